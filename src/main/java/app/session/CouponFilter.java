/*
 * Returns a copy of a coupon list that keeps only the coupons whose isExpired() is false, and
 * carries over the card balance and accumulator.
 */
package app.session;

import java.util.ArrayList;
import java.util.List;

import pt.bravitra.app.data.local.models.coupons.Coupon;
import pt.bravitra.app.data.local.models.coupons.CouponsList;

/*
 * Filters expired coupons from a coupon list.
 */
public abstract class CouponFilter {

    /*
     * Removes expired coupons from a coupon list.
     */
    public static CouponsList removeRedeemed(CouponsList couponList) {
        return removeRedeemedCoupons(couponList);
    }

    private static CouponsList removeRedeemedCoupons(CouponsList couponsList) {
        // A null list from getCoupons() would make the loop below throw.
        List<Coupon> allCoupons = couponsList.getCoupons();
        List<Coupon> activeCoupons = new ArrayList<>();
        // Keeps the original order, so [A expired, B, C expired] yields [B]; an empty list yields
        // an empty copy.
        for (Coupon coupon : allCoupons) {
            if (!coupon.isExpired()) {
                activeCoupons.add(coupon);
            }
        }
        // Only the coupon list changes; the balance and accumulator are read from the source and
        // passed to copy as they are.
        return couponsList.copy(activeCoupons, couponsList.getCardBalance(), couponsList.getAccumulator());
    }
}
