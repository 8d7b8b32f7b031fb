package app.presentation.clubs

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color

/**
 * The welcome of a club just joined: the card with its title and text, the club's coupon when it
 * gives one, its site, and the header image over the club's colour; the rest is what each club's
 * welcome adds.
 */
data class ClubSuccessViewState(
    val title: String,
    val description: String = "",
    val couponName: String? = null,
    val couponValue: String? = null,
    @DrawableRes val couponIcon: Int = 0,
    val url: String = "",
    val imageUrl: Any? = null,
    val backgroundColor: Color = Color.Transparent,
    val firstParagraph: String? = null,
    val secondParagraph: String? = null,
    val footerText: String = "",
    val code: String = "",
    val logoColor: Color = Color.Unspecified,
    val buttonLabel: String = "",
    val closeButtonLabel: String = "",
    val newsletterDescription: String = "",
    @DrawableRes val successIcon: Int = 0,
    val clubName: String = "",
)
