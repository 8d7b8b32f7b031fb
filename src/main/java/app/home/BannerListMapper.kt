package app.home

import communication.banner.CommunicationBannerCardState
import pt.bravitra.app.data.local.models.banners.CommunicationBanner

/**
 * Helper object to map CommunicationBanner list to CommunicationBannerCardState list.
 */
object BannerListMapper {
    fun mapBanners(list: List<CommunicationBanner>): List<CommunicationBannerCardState> {
        // Output keeps the input order and size; an empty list gives an empty list.
        return list.map { banner ->
            CommunicationBannerCardState.create(banner)
        }
    }
}
