/*
 * Declares one bind call that receives a NewProductsActivity instance.
 */
package app.products;

import pt.bravitra.app.presentation.newproducts.NewProductsActivity;

public interface NewProductsView {
    public void bind(NewProductsActivity m);
}
