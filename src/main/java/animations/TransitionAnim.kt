package animations

import app.di2.Dimens

/** The pair of animations played when a screen closes, as overridePendingTransition takes them. */
open class TransitionAnim(val enterAnim: Int, val exitAnim: Int)

/** The close of a screen whose flow moved on. */
class FlowTransitionAnim : TransitionAnim(Dimens.mediumStart, Dimens.mediumEnd)
