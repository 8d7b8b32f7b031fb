package app.flyer.di;

import androidx.lifecycle.w0_2;

import app.resources.ResourcesProvider;
import app.session.CatalogManager;
import app.session.ShoppingListManager;

import pt.bravitra.app.presentation.flyer.FlyerViewModel;

import rh.a_2;

public abstract class FlyerViewModelFactory implements a_2 {

    public static FlyerViewModel create(
            w0_2 savedStateHandle,
            ResourcesProvider resourcesProvider,
            ShoppingListManager shoppingListManager,
            CatalogManager catalogManager
    ) {
        // Builds a new FlyerViewModel on each call; arguments pass through in order, unchecked.
        return new FlyerViewModel(savedStateHandle, resourcesProvider, shoppingListManager, catalogManager);
    }
}
