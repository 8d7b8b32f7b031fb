/*
 * Builds a PurchaseListViewModel from saved state, resources, savings and purchases repositories,
 * passed straight to its constructor.
 */
package purchases;

import androidx.lifecycle.SavedStateHandle;

import pt.bravitra.app.presentation.purchases.list.PurchaseListViewModel;

import resources.ResourcesProvider;

import session.PurchasesRepository;
import app.session.SavingsRepository;
import dagger.internal.Factory;

public abstract class PurchaseListViewModelFactory implements Factory {
	/**
	 * Argument order matters: savings comes before purchases here and in the constructor, and each
	 * call makes a new instance.
	 */
	public static PurchaseListViewModel create(SavedStateHandle savedStateHandle, ResourcesProvider resourcesProvider, SavingsRepository savingsRepository, PurchasesRepository purchasesRepository) {
		return new PurchaseListViewModel(savedStateHandle, resourcesProvider, savingsRepository, purchasesRepository);
	}
}
