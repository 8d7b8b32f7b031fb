/*
 * Injects a SimpleDateFormat into a NewProductsViewModel by writing its dateFormat field directly,
 * without going through any setter.
 */
package app.products;

import java.text.SimpleDateFormat;

import pt.bravitra.app.presentation.newproducts.NewProductsViewModel;

public abstract class NewProductsDateFormatSetter {
    public static void setDateFormat(NewProductsViewModel items, SimpleDateFormat dateFormat) {
        items.dateFormat = dateFormat;
    }
}
