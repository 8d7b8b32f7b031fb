/*
 * Tracks an expand or collapse animation for the activity: it sets isAnimating while the animation
 * runs, flips isExpanded when it ends, and shows the title only in the expanded state.
 */
package pt.bravitra.app.presentation.shoppinglist

import android.animation.Animator
import android.view.View
import app.databinding.ShoppingListBinding

class ExpandAnimationListener(private val activity: ShoppingListActivity, private val binding: ShoppingListBinding): Animator.AnimatorListener {
    override fun onAnimationStart(animation: android.animation.Animator){
        activity.isAnimating = true

        // isExpanded has not flipped yet here, so the title is hidden only when collapsing.
        if (activity.isExpanded) {
            binding.titleView.visibility = View.GONE
        }
    }

    override fun onAnimationEnd(animation: Animator) {

        activity.isAnimating = false
        // flip the expanded state, the title is shown again once expanded
        activity.isExpanded = !activity.isExpanded

        if (activity.isExpanded) {
            binding.titleView.visibility = View.VISIBLE
        }
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
