package app.di2;

import pt.bravitra.app.R;

/**
 * Holds quantity string ids by the names the code uses.
 */
public abstract class PluralsRes
{
    public static int COUPONS_PLURAL = R.plurals.coupons_plural;
    public static int VIRTUAL_PLURAL = R.plurals.virtual_plural;
}
