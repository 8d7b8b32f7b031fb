package app.coupons;

import java.util.stream.Collectors;

import pt.bravitra.app.data.local.models.coupons.Coupon;
import pt.bravitra.app.data.local.models.coupons.CouponsList;

/**
 * Filter for coupons to hide unknown coupon types and statuses
 */
public abstract class CouponFilter {

    /**
     * Filters a CouponsList to show only known coupons
     * 
     * @param data The CouponsList to filter
     * @return A new CouponsList with only known coupons
     */
    public static final CouponsList filter(CouponsList data) {
        return filterKnownCoupons(data);
    }

    /**
     * Keeps a coupon only when both state and type are known; either UNKNOWN drops it. An empty
     * list yields an empty list.
     */
    private static CouponsList filterKnownCoupons(CouponsList data) {
        // The other two fields are kept from data, so only the coupon list is replaced.
        return data.copy(
            data.getCoupons().stream()
                .filter(coupon -> coupon.getState() != Coupon.CouponStatus.UNKNOWN &&
                                coupon.getType() != Coupon.CouponType.UNKNOWN)
                .collect(Collectors.toList()),
            data.getCardBalance(), data.getAccumulator());
    }
}
