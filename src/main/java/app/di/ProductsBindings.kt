/*
 * Builds the product screens' ViewModels on demand. productsViewModels maps each class to a lambda
 * that takes a SavedStateHandle and calls a factory, module or constructor with the AppComponent's
 * catalog and shopping-list managers. For NewProductsViewModel and ProductDetailViewModel, the
 * lambda then passes the new instance a date format through a setter inside also, so the caller
 * receives the view model only after the format is set. listDateFormat creates a new
 * SimpleDateFormat on every call, so each of those view models holds its own formatter, because
 * that class is not thread-safe to share. ProductsInjection sets fields on three screens and
 * leaves the rest empty.
 */
package app.di

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.flyer.di.FlyerActivityFieldInjector
import app.flyer.di.FlyerActivityInjector
import app.flyer.di.FlyerViewModelFactory
import app.presentation.productlist.ProductListFragment
import app.presentation.productlist.ProductListFragmentBinder
import app.presentation.productlist.ProductListFragmentInjector
import app.presentation.productlist.ProductListViewModelModule
import app.presentation.tailored.TailoredForYouActivityInjector
import app.presentation.tailored.TailoredForYouViewModelModule
import app.productdetail2.ProductDetailActivityFieldInjector
import app.productdetail2.ProductDetailActivityInjector
import app.productdetail2.ProductDetailViewModelDateFormatInjector
import app.productdetail2.ProductDetailViewModelFactory
import app.products.NewProductsDateFormatSetter
import app.products.NewProductsView
import app.products.NewProductsViewModelFactory
import java.text.SimpleDateFormat
import search.SearchBottomSheetInjector
import search.SearchProductsInjector
import java.util.Locale
import pt.bravitra.app.presentation.common.product.ProductDetailActivity
import pt.bravitra.app.presentation.common.product.ProductDetailViewModel
import pt.bravitra.app.presentation.common.product.list.ProductListFragmentViewModel
import pt.bravitra.app.presentation.common.search.SearchBottomSheetActivity
import pt.bravitra.app.presentation.common.search.SearchProductsActivity
import pt.bravitra.app.presentation.common.search.SearchProductsViewModel
import pt.bravitra.app.presentation.flyer.FlyerActivity
import pt.bravitra.app.presentation.flyer.FlyerViewModel
import pt.bravitra.app.presentation.home.tailored.TailoredForYouActivity
import pt.bravitra.app.presentation.home.tailored.TailoredForYouViewModel
import pt.bravitra.app.presentation.newproducts.NewProductsActivity
import pt.bravitra.app.presentation.newproducts.NewProductsViewModel

/** Products (search, product detail, new products, tailored for you, flyers): their view models and the injection of their activities and fragments. */
internal val AppComponent.productsViewModels: Map<Class<out ViewModel>, (SavedStateHandle) -> ViewModel>
    get() = mapOf(
        FlyerViewModel::class.java to { handle -> FlyerViewModelFactory.create(handle, resourcesProvider, shoppingListManager, catalogManager) },
        NewProductsViewModel::class.java to { handle ->
            NewProductsViewModelFactory.provideViewModel(handle, resourcesProvider, catalogManager, shoppingListManager)
                .also { NewProductsDateFormatSetter.setDateFormat(it, listDateFormat()) }
        },
        ProductDetailViewModel::class.java to { handle ->
            ProductDetailViewModelFactory.createViewModel(handle, resourcesProvider, shoppingListManager, catalogManager)
                .also { ProductDetailViewModelDateFormatInjector.injectDateFormat(it, listDateFormat()) }
        },
        ProductListFragmentViewModel::class.java to { handle ->
            ProductListViewModelModule.provideProductListViewModel(handle, resourcesProvider, shoppingListManager, catalogManager)
        },
        SearchProductsViewModel::class.java to { handle ->
            SearchProductsViewModel(handle, resourcesProvider, catalogManager, catalogService, recentSearches, shoppingListManager)
        },
        TailoredForYouViewModel::class.java to { handle ->
            TailoredForYouViewModelModule.provideTailoredForYouViewModel(handle, resourcesProvider, shoppingListManager, catalogManager)
        },
    )

/** The date the shopping list stamps on what goes on it: local time with its zone offset. */
private fun listDateFormat() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault())

/** Implemented by the activity and fragment components: the injections of these screens. */
interface ProductsInjection : Injection,
    FlyerActivityInjector,
    NewProductsView,
    ProductDetailActivityInjector,
    ProductListFragmentInjector,
    SearchBottomSheetInjector,
    SearchProductsInjector,
    TailoredForYouActivityInjector {
    // The flyer activity receives homeLoader and trackerDispatcher, each through its own
    // FlyerActivityFieldInjector call. Its view model is built separately by FlyerViewModelFactory
    // without either of them.
    override fun inject(target: FlyerActivity) {
        FlyerActivityFieldInjector.injectHomeLoader(target, component.homeLoader)
        FlyerActivityFieldInjector.injectTrackerDispatcher(target, component.trackerDispatcher)
    }

    // NewProductsActivity needs nothing here, because its date format goes to the view model, not
    // the activity.
    override fun bind(m: NewProductsActivity) {}

    // Passes the component's appCache into the product detail activity. The method name
    // injectMembers comes from ProductDetailActivityInjector.
    override fun injectMembers(injectable: ProductDetailActivity) {
        ProductDetailActivityFieldInjector.injectField(injectable, component.appCache)
    }

    // Hands the fragment the component's appCache through ProductListFragmentBinder. The
    // fragment's view model itself comes from ProductListViewModelModule through
    // productsViewModels.
    override fun inject(fragment: ProductListFragment) {
        ProductListFragmentBinder.injectViewModel(fragment, component.appCache)
    }

    // The search bottom sheet receives no fields.
    override fun inject(activity: SearchBottomSheetActivity) {}

    // The search products activity gets nothing injected, and its view model takes catalogService
    // and recentSearches from the map entry.
    override fun inject(activity: SearchProductsActivity) {}

    // TailoredForYouActivity gets no fields here.
    override fun inject(fragment: TailoredForYouActivity) {}
}
