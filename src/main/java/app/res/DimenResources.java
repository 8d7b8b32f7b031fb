/*
 * Exposes five R.dimen ids as static int fields, so code can reach the quantity margins, with or
 * without a unit, and the summary margins through one class.
 */
package app.res;

import pt.bravitra.app.R;

/**
 * Holds dimension ids by the names the code uses.
 */
public abstract class DimenResources
{
    public static int quantity_margin_with_unit = R.dimen.quantity_margin_with_unit;
    public static int quantity_margin_without_unit = R.dimen.quantity_margin_without_unit;
    public static int summary_default_margin = R.dimen.summary_default_margin;
    public static int summary_empty_margin = R.dimen.summary_empty_margin;
    public static int summary_expanded_margin = R.dimen.summary_expanded_margin;
}
