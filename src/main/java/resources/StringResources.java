package resources;

import pt.bravitra.app.R;

/**
 * Holds string ids by the names the code uses, and the raw id of the sign-up animation.
 */
public abstract class StringResources
{
    public static int purchaseDetail = R.string.purchase_detail;
    public static int purchaseDetailSlideOnTop = R.string.purchase_detail_slide_on_top;
    public static int signUpRegisterAnimation = R.raw.sign_up_register_animation;
    public static int title_offers_for_you = R.string.title_offers_for_you;
}
