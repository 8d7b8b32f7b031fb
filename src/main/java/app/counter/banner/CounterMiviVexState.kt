/*
 * Builds the banner state from two snapshots of the same points status: the one already shown and
 * the current one. When the points have grown, the banner presents the gain; otherwise it presents
 * the current total. The plural title, the button label and the reel value are chosen to match
 * whichever case applies.
 */
package app.counter.banner

import pt.bravitra.app.R
import resources.ResourcesProvider
import app.presentation.raffleBanner.SpinReelsState
import designsystem.simplebutton.SimpleButtonState
import pt.bravitra.app.data.remote.models.response.qualaVik.QualaVikStatus

/**
 * UI state for CounterMiviVex. A lottieResId of 0 hides the animation.
 */
data class CounterMiviVexState(
    val title: String,
    val subTitle: String?,
    val spinReelsState: SpinReelsState,
    val lottieResId: Int,
    val lottieRatio: Float,
    val simpleButtonState: SimpleButtonState,
) {
    companion object Factory {
        fun create(
            shownWinterDrawStatus: QualaVikStatus,
            currentWinterDrawStatus: QualaVikStatus,
            resourcesProvider: ResourcesProvider,
        ): CounterMiviVexState {
            // These are declared without values so that the compiler checks that both branches
            // assign all three.
            val title: String
            val simpleButtonState: SimpleButtonState
            val spinReelsState: SpinReelsState

            // Only a strict increase counts as a gain, and equal or lower current points fall
            // through to the total. For example, shown 5 and current 8 give added = 3, while shown
            // 8 and current 6 display 6.
            if (currentWinterDrawStatus.currentPoints > shownWinterDrawStatus.currentPoints) {
                val added = currentWinterDrawStatus.currentPoints - shownWinterDrawStatus.currentPoints
                simpleButtonState = SimpleButtonState(
                    title = resourcesProvider.getString(R.string.counter_banner_button_added),
                )
                spinReelsState = SpinReelsState(
                    restoreValue = added,
                    prevValue = 3,
                )

                title = resourcesProvider.getQuantityString(R.plurals.counter_banner_title_added, added)
            } else {
                title = resourcesProvider.getQuantityString(
                    R.plurals.counter_banner_title_current,
                    currentWinterDrawStatus.currentPoints,
                )

                simpleButtonState = SimpleButtonState(
                    title = resourcesProvider.getString(R.string.counter_banner_button_current),
                )

                spinReelsState = SpinReelsState(
                    restoreValue = currentWinterDrawStatus.currentPoints,
                    prevValue = 3,
                )
            }

            // The subtitle is always null and the animation resource is always set, so every
            // banner built here shows the animation at a fixed width ratio and has no subtitle.
            return CounterMiviVexState(
                title = title,
                subTitle = null,
                spinReelsState = spinReelsState,
                lottieResId = R.raw.counter_banner_animation,
                lottieRatio = 0.7638889f,
                simpleButtonState = simpleButtonState,
            )
        }
    }
}
