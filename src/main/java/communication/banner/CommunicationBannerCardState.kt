/*
 * Flattens a CommunicationBanner into the state a banner card is drawn from: image and title come
 * from its preview, the link button pairs preview.ctaTitle with the shared Drawables.bannerLink
 * icon, and isNew, isDismissible and id are copied across unchanged.
 */
package communication.banner

import app.di2.Drawables
import pt.bravitra.app.data.local.models.banners.CommunicationBanner
import app.presentation.linkbutton.LinkButtonState

data class CommunicationBannerCardState(
    val image: String,
    val title: String,
    val isNew: Boolean,
    val linkButtonState: LinkButtonState,
    val isDismissible: Boolean,
    val id: Int
) {
    companion object Factory {
        /**
         * The id is kept as is, since appear and dismiss events report it back.
         */
        fun create(communicationBanner: CommunicationBanner): CommunicationBannerCardState {
            return CommunicationBannerCardState(
                image = communicationBanner.preview.image,
                title = communicationBanner.preview.title,
                isNew = communicationBanner.isNew,
                linkButtonState = LinkButtonState(
                    title = communicationBanner.preview.ctaTitle,
                    icon = Drawables.bannerLink
                ),
                isDismissible = communicationBanner.isDismissible,
                id = communicationBanner.id
            )
        }
    }
}
