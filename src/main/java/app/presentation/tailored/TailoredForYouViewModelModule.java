package app.presentation.tailored;

import androidx.lifecycle.w0_2;

import app.session.CatalogManager;
import app.session.ShoppingListManager;

import app.resources.ResourcesProvider;

import pt.bravitra.app.presentation.home.tailored.TailoredForYouViewModel;

public abstract class TailoredForYouViewModelModule implements rh.a_2 {
  /**
   * Builds a new view model on each call; arguments are passed through in constructor order.
   */
  public static TailoredForYouViewModel provideTailoredForYouViewModel(w0_2 store, ResourcesProvider resourcesProvider, ShoppingListManager shoppingListManager, CatalogManager catalogManager) {
    return new TailoredForYouViewModel(store, resourcesProvider, shoppingListManager, catalogManager);
  }
}
