package model

/** The store whose communication banners are cached. */
data class BannerKey(val id: Int)
