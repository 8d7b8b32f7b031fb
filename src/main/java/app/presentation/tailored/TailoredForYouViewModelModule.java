/*
 * Builds a new tailored-for-you view model on each call from the saved state handle, resources
 * provider, shopping list manager and catalog manager, passed unchanged and in order to its
 * constructor.
 */
package app.presentation.tailored;

import app.session.CatalogManager;
import app.session.ShoppingListManager;

import resources.ResourcesProvider;

import pt.bravitra.app.presentation.home.tailored.TailoredForYouViewModel;
import androidx.lifecycle.SavedStateHandle;
import dagger.internal.Factory;

public abstract class TailoredForYouViewModelModule implements Factory {
  public static TailoredForYouViewModel provideTailoredForYouViewModel(SavedStateHandle store, ResourcesProvider resourcesProvider, ShoppingListManager shoppingListManager, CatalogManager catalogManager) {
    return new TailoredForYouViewModel(store, resourcesProvider, shoppingListManager, catalogManager);
  }
}
