package app.productdetail2;

import pt.bravitra.app.presentation.common.product.ProductDetailActivity;

/**
 * Implemented by injection code to fill a ProductDetailActivity's fields.
 */
public interface ProductDetailActivityInjector {
   /**
    * Injects members into the supplied Object.
    */
   void injectMembers(ProductDetailActivity injectable);
}
