package app.takeaway3;

import androidx.lifecycle.w0_2;

import app.session.ProductRepository;
import app.session.TrackerDispatcher;

import inject.Injectable;

import pt.bravitra.app.presentation.takeaway.products.detail.TakeAwayProductDetailViewModel;

import resources.ResourcesProvider;

/*
 * Creates take-away product detail view model instances.
 */
public abstract class TakeAwayProductDetailViewModelFactory implements Injectable {

    /*
     * Creates a new take-away product detail view model.
     */
    public static TakeAwayProductDetailViewModel create(w0_2 savedState,
                                                        ResourcesProvider resourcesProvider,
                                                        TrackerDispatcher trackerDispatcher,
                                                        ProductRepository productRepository) {
        // Creates a new view model on every call. The w0_2 state, the resources provider, the
        // tracker and the product repository are passed through unchanged, in constructor order.
        return new TakeAwayProductDetailViewModel(savedState, resourcesProvider,
                trackerDispatcher, productRepository);
    }
}
