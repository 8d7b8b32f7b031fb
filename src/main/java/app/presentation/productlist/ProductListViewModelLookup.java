package app.presentation.productlist;

import di.Injectable;
import lookup.ClassLookup;

public abstract class ProductListViewModelLookup implements Injectable {
  public static String lookupClass() {
    // A non-String lookup result throws ClassCastException at this cast.
    return (String) ClassLookup.find(ProductListViewModelNames.getClassName());
  }
}
