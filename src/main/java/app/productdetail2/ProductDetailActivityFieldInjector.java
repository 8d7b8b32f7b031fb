/*
 * Static setter that puts the shared AppCache into the cache field of ProductDetailActivity.
 */
package app.productdetail2;

import app.session.AppCache;

import pt.bravitra.app.presentation.common.product.ProductDetailActivity;

public abstract class ProductDetailActivityFieldInjector {
    public static void injectField(ProductDetailActivity injectable, AppCache cache) {
        injectable.cache = cache;
    }
}
