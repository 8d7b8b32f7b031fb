/*
 * Builds a new TakeAwayOrderListViewModel on each call from the saved-state handle, resources and
 * take-away repository passed in. It keeps no instance of its own, so reuse is up to the caller.
 */
package app.presentation.takeaway;

import androidx.lifecycle.SavedStateHandle;

import resources.ResourcesProvider;
import app.session.TakeAwayRepository;

import pt.bravitra.app.presentation.takeaway.orders.list.TakeAwayOrderListViewModel;
import dagger.internal.Factory;

public abstract class TakeAwayOrderListViewModelModule implements Factory {
   public static TakeAwayOrderListViewModel provideViewModel(SavedStateHandle handle, ResourcesProvider resources, TakeAwayRepository takeAwayRepository) {
      return new TakeAwayOrderListViewModel(handle, resources, takeAwayRepository);
   }
}
