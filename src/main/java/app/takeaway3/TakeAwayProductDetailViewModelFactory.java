package app.takeaway3;

import app.session.ProductRepository;
import app.session.TrackerDispatcher;

import dagger.internal.Factory;

import pt.bravitra.app.presentation.takeaway.products.detail.TakeAwayProductDetailViewModel;

import resources.ResourcesProvider;
import androidx.lifecycle.SavedStateHandle;

/*
 * Creates take-away product detail view model instances.
 */
public abstract class TakeAwayProductDetailViewModelFactory implements Factory {

    /*
     * Creates a new take-away product detail view model.
     */
    public static TakeAwayProductDetailViewModel create(SavedStateHandle savedState,
                                                        ResourcesProvider resourcesProvider,
                                                        TrackerDispatcher trackerDispatcher,
                                                        ProductRepository productRepository) {
        // Creates a new view model on every call. The SavedStateHandle state, the resources provider, the
        // tracker and the product repository are passed through unchanged, in constructor order.
        return new TakeAwayProductDetailViewModel(savedState, resourcesProvider,
                trackerDispatcher, productRepository);
    }
}
