/*
 * Static setter that puts the given SimpleDateFormat into the dateFormat field of
 * ProductDetailViewModel.
 */
package app.productdetail2;

import java.text.SimpleDateFormat;

import pt.bravitra.app.presentation.common.product.ProductDetailViewModel;

public abstract class ProductDetailViewModelDateFormatInjector {
    public static void injectDateFormat(ProductDetailViewModel injectable, SimpleDateFormat dateFormat) {
        injectable.dateFormat = dateFormat;
    }
}
