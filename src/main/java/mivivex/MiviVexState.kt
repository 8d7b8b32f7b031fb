/*
 * Holds the banner's text, optional raw Lottie resource and its width-to-height ratio, and
 * optional button. Companion factories build it either from string and raw resources or from a
 * remote JalneVelBanner.
 */
package mivivex

import androidx.annotation.RawRes
import resources.ResourcesProvider
import designsystem.simplebutton.SimpleButtonState
import pt.bravitra.app.R
import pt.bravitra.app.data.remote.models.response.jalneVel.JalneVelBanner

/**
 * Defaults mean no text, no animation (id 0), a square ratio and no button.
 */
data class MiviVexState(
    val text: String = "",
    @RawRes val lottieResId: Int = 0,
    val lottieRatio: Float = 1f,
    val simpleButtonState: SimpleButtonState? = null
) {
    companion object {
        /**
         * Text and button title are read through the provider's context, so it must be able to
         * resolve strings.
         */
        fun fromResources(resourcesProvider: ResourcesProvider) =
            MiviVexState(
                text = resourcesProvider.ctx.getString(R.string.message_not_shake),
                lottieResId = R.raw.lottie_not_shake,
                lottieRatio = 0.7638889f,
                simpleButtonState = SimpleButtonState(
                    title = resourcesProvider.ctx.getString(R.string.label_not_shake)
                )
            )

        /** The glory game's invitation, for a user who takes no part in it yet. */
        fun promoCode(resourcesProvider: ResourcesProvider) =
            MiviVexState(text = resourcesProvider.ctx.getString(R.string.glory_game_promo_title))

        /**
         * The ratio keeps its default of 1, so the animation is as wide as it is tall; a null or
         * empty buttonLabel yields no button.
         */
        fun fromJalneVel(jalneVelBanner: JalneVelBanner) =
            MiviVexState(
                text = jalneVelBanner.title,
                lottieResId = R.raw.lottie_shake_game,
                simpleButtonState = if (!jalneVelBanner.buttonLabel.isNullOrEmpty())
                    SimpleButtonState(
                        title = jalneVelBanner.buttonLabel
                    ) else null
            )
    }
}
