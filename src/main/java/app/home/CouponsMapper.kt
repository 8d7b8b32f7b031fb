package app.home

import app.coupons.carousel.DormeRenItem

/**
 * Helper object that maps a list through DormeRenItem's companion factory.
 */
object CouponsMapper {
    fun mapCoupons(list: List<DormeRenItem>): List<DormeRenItem> {
        // Delegates entirely to the companion; input and output share one type.
        return DormeRenItem.fromList(list)
    }
}
