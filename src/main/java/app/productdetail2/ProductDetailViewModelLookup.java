package app.productdetail2;

import kotlin.jvm.internal.Reflection;
import inject.Injectable;

public abstract class ProductDetailViewModelLookup implements Injectable {
    public static String lookupClassName() {
        // Throws ClassCastException if the lookup result is not a String.
        return (String) Reflection.lookup(ProductDetailViewModelName.getClassName());
   }
}
