/*
 * Bundles the reel numbers, title, link button state and two subtitle lines for one banner.
 */
package app.presentation.raffleBanner

import app.presentation.linkbutton.LinkButtonState

data class SpinReelsLottieBannerState(
    val spinReelsState: SpinReelsState,
    val title: String,
    val linkButtonState: LinkButtonState,
    val subtitle: String,
    val subtitleSecondLine: String
)
