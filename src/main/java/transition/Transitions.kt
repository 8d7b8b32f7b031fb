package transition

import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup

object Transitions {
    /** Animates the next layout change of [view]'s parent (or of the view, without one). */
    fun beginDelayed(view: View) {
        TransitionManager.beginDelayedTransition((view.parent as? ViewGroup) ?: view as? ViewGroup ?: return)
    }
}
