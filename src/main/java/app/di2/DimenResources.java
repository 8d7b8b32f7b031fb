package app.di2;

import pt.bravitra.app.R;

/**
 * Holds plurals ids with type byte 0x11, which is decimal 17. Entry indices run 0x0000 to 0x0011
 * with no gaps, giving eighteen fields. Each field name equals its value in hex.
 */
public abstract class DimenResources
{
    public static int DIMEN_7F110000 = 0x7f110000;
    public static int DIMEN_7F110001 = 0x7f110001;
    public static int DIMEN_7F110002 = 0x7f110002;
    public static int DIMEN_7F110003 = 0x7f110003;
    public static int DIMEN_7F110004 = 0x7f110004;
    public static int DIMEN_7F110005 = 0x7f110005;
    public static int DIMEN_7F110006 = 0x7f110006;
    public static int DIMEN_7F110007 = 0x7f110007;
    public static int DIMEN_7F110008 = 0x7f110008;
    public static int DIMEN_7F110009 = 0x7f110009;
    public static int DIMEN_7F11000A = 0x7f11000a;
    public static int DIMEN_7F11000B = 0x7f11000b;
    public static int DIMEN_7F11000C = 0x7f11000c;
    public static int DIMEN_7F11000D = 0x7f11000d;
    public static int DIMEN_7F11000E = 0x7f11000e;
    public static int DIMEN_7F11000F = 0x7f11000f;
    public static int DIMEN_7F110010 = 0x7f110010;
    public static int DIMEN_7F110011 = 0x7f110011;

    /**
     * The quantity strings the code names (pinned to numbers of this class in
     * res/values/public.xml), and the two map heights, which are dimensions.
     */
    public static int couponsCountPlural = R.plurals.coupons_count_plural;
    public static int couponsFlagTwoPlural = R.plurals.coupons_flag_two_plural;
    public static int couponsPlural = R.plurals.coupons_plural;
    public static int couponsVirtualPlural = R.plurals.coupons_virtual_plural;
    public static int expiringSoon = R.plurals.expiring_soon;
    public static int expiringToday = R.plurals.expiring_today;
    public static int expiringTomorrow = R.plurals.expiring_tomorrow;
    public static int hoursRemainingPlural = R.plurals.hours_remaining_plural;
    public static int MAP_HEIGHT_LARGE = R.dimen.map_height_large;
    public static int MAP_HEIGHT_SMALL = R.dimen.map_height_small;
    public static int usableCouponsPlural = R.plurals.usable_coupons_plural;
}
