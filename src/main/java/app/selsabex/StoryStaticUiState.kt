/*
 * Holds the UI state of one static story page, built from banner models with durations turned from
 * seconds into milliseconds and endStory marking the last item of a list. Derived properties turn
 * elapsedTime into alphas, a progress bar width and a finished flag through computeFadeProgress,
 * which splits the timeline into 300 ms steps. updateAnimateConfig rewrites animateConfig from the
 * neighbouring stories, and because animateConfig is a var constructor property it takes part in
 * copy and equality.
 */
package app.selsabex

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.designsystem.bottomsheet.BottomSheetState
import dimens.AppDimens
import kotlin.math.max
import kotlin.math.min
import pt.bravitra.app.data.local.models.banners.CommunicationBanner
import pt.bravitra.app.data.local.models.banners.CommunicationBannerStory

data class StoryStaticUiState(
    val isNew: Boolean = false,
    val extraInfo: BottomSheetState? = null,
    val ctaTitle: String?,
    val link: String?,
    val durationInMilliseconds: Long,
    val storyTitle: String,
    val backgroundImageUrl: String? = null,
    val elapsedTime: Float = 0f,
    val endStory: Boolean = false,
    val darkOverlay: Boolean = true,
    var animateConfig: StaticStoryAnimationConfig = StaticStoryAnimationConfig()
) {
    companion object {
        fun fromStoryList(
            communicationBannerStoryList: List<CommunicationBannerStory>
        ): List<StoryStaticUiState> {
            // Only the item at index total - 1 gets endStory; an empty list maps to an empty list.
            val total = communicationBannerStoryList.size
            return communicationBannerStoryList.mapIndexed { index, item ->
                fromCommunicationBannerStory(item, isLast = index == total - 1)
            }
        }

        /**
         * Same mapping as fromCommunicationBannerStory except that isNew is taken from the banner
         * here.
         */
        fun fromCommunicationBanner(communicationBanner: CommunicationBanner, isLast: Boolean): StoryStaticUiState {
            return StoryStaticUiState(
                isNew = communicationBanner.isNew,
                extraInfo = communicationBanner.story.extraInfo?.let { extraInfo ->
                    BottomSheetState(
                        title = extraInfo.title,
                        description = extraInfo.description,
                        note = extraInfo.note,
                        positiveButtonTitle = communicationBanner.story.action?.label
                    )
                },
                ctaTitle = communicationBanner.story.action?.label,
                durationInMilliseconds = communicationBanner.story.durationInSeconds * 1000L,
                storyTitle = communicationBanner.story.title,
                backgroundImageUrl = communicationBanner.story.image,
                link = communicationBanner.story.action?.path,
                endStory = isLast,
                darkOverlay = true,
                animateConfig = StaticStoryAnimationConfig(
                    animateImageIn = true,
                    animateButtonIn = true,
                    animateButtonOut = false
                )
            )
        }

        fun fromCommunicationBannerStory(
            communicationBannerStory: CommunicationBannerStory,
            isLast: Boolean,
        ): StoryStaticUiState {
            return StoryStaticUiState(
                extraInfo = communicationBannerStory.extraInfo?.let { extraInfo ->
                    BottomSheetState(
                        title = extraInfo.title,
                        description = extraInfo.description,
                        note = extraInfo.note,
                        positiveButtonTitle = communicationBannerStory.action?.label
                    )
                },
                ctaTitle = communicationBannerStory.action?.label,
                durationInMilliseconds = communicationBannerStory.durationInSeconds * 1000L,
                storyTitle = communicationBannerStory.title,
                backgroundImageUrl = communicationBannerStory.image,
                link = communicationBannerStory.action?.path,
                endStory = isLast,
                darkOverlay = true,
                animateConfig = StaticStoryAnimationConfig(
                    animateImageIn = true,
                    animateButtonIn = true,
                    animateButtonOut = false
                )
            )
        }
    }

    /**
     * Step index 2 fades in between 600 and 900 ms when animateButtonIn is set, and when
     * animateButtonOut is set fades out between duration - 900 and duration - 600.
     */
    val progressAlpha
        get() = computeFadeProgress(
            elapsedTime,
            durationInMilliseconds,
            2,
            animateConfig.animateButtonIn,
            animateConfig.animateButtonOut
        )

    /**
     * Fades in between 300 and 600 ms and out between duration - 600 and duration - 300.
     */
    val fadeAlpha
        get() = computeFadeProgress(elapsedTime, durationInMilliseconds, 1, true, true)

    /**
     * Full width for the first 300 ms, easing down to zero width by 600 ms, and zero after that.
     */
    val progressBarWidth: Dp get() = AppDimens.progressBarMaxWidth * (1f - computeFadeProgress(elapsedTime, durationInMilliseconds, 1))
    val isFinished get() = elapsedTime >= durationInMilliseconds

    /**
     * A missing neighbour counts as a null image or label: with prev null the image animates in,
     * and the button animates in whenever this story has a CTA label.
     */
    fun updateAnimateConfig(prev: StoryStaticUiState?, next: StoryStaticUiState?) {
        this.animateConfig = StaticStoryAnimationConfig(
            animateImageIn = prev?.backgroundImageUrl == null,
            animateButtonIn = prev?.ctaTitle != this.ctaTitle,
            animateButtonOut = this.ctaTitle != next?.ctaTitle
        )
    }

    // Eased 0..1 value for a 300 ms step delayed by index steps, fading in at the start and/or out before the end
    private fun computeFadeProgress(elapsed: Float, duration: Long, index: Int, fadeIn: Boolean = true, fadeOut: Boolean = false): Float {
        // Fade-in branches are tested first, so they win when a short duration makes both windows
        // overlap. With index 1 and elapsed 450, the fade-in input is (450 - 300) / 300 = 0.5.
        // With duration 5000 and elapsed 4550, the fade-out input is (5000 - 4550 - 300) / 300 =
        // 0.5. max and min keep the result within 0..1.
        return max(0f, min(1f,
            when {
                fadeIn && elapsed < index * 300 -> 0f
                fadeIn && elapsed < (index + 1) * 300 -> FastOutSlowInEasing.transform((elapsed - index * 300) / 300f)
                fadeOut && elapsed > duration - (index + 1) * 300 -> FastOutSlowInEasing.transform((duration - elapsed - index * 300) / 300f)
                else -> 1f
            }))
    }
}
