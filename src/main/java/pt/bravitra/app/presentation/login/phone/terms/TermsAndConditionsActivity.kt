package pt.bravitra.app.presentation.login.phone.terms

import app.decoration.BaseItemDecoration
import app.dimens.MediumDimens
import pt.bravitra.app.R

class TermsAndConditionsActivity : TermsAndConditionsActivityBase() {
    // Only when extras are present and no transition is requested does the screen use its own look.
    override fun createLayoutConfig(): BaseItemDecoration? {
        return intent.extras.takeIf {
            it?.getBoolean("EXTRA_FOR_TRANSITION") == false
        }?.run { MediumDimens() } ?: super.createLayoutConfig()
    }

    /**
     * Uses the same condition as createLayoutConfig, so the background and dimensions switch
     * together. Missing extras fall back to the parent.
     */
    override fun getBackgroundResId(): Int {
        return intent.extras.takeIf {
            it?.getBoolean("EXTRA_FOR_TRANSITION") == false
        }?.run { R.drawable.terms_background } ?: super.getBackgroundResId()
    }
}
