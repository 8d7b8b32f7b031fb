/*
 * Maps each shopping-list view model class to a factory that takes a SavedStateHandle and builds
 * the view model from AppComponent properties. Every read of listsViewModels builds a new map, and
 * every call builds a new view model. ShoppingListViewModel is made through ShoppingListModule,
 * and the other three are made through their constructors. ListsInjection inherits three injector
 * interfaces and gives default bodies, so an activity component gets these injections by
 * implementing it.
 */
package app.di

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.ui.placeholder.ShoppingListActivityInjector
import app.ui.placeholder.ShoppingListModule
import app.ui.placeholder.ShoppingListPresenterBinder
import manualsort.ManualSortShoppingListActivityInjector
import pt.bravitra.app.presentation.shoppinglist.ShoppingListActivity
import pt.bravitra.app.presentation.shoppinglist.ShoppingListViewModel
import pt.bravitra.app.presentation.shoppinglist.manualsort.ManualSortShoppingListActivity
import pt.bravitra.app.presentation.shoppinglist.manualsort.ManualSortShoppingListViewModel
import pt.bravitra.app.presentation.shoppinglist.mylists.ShoppingListsActivity
import pt.bravitra.app.presentation.shoppinglist.mylists.ShoppingListsActivityInjector
import pt.bravitra.app.presentation.shoppinglist.mylists.ShoppingListsViewModel
import pt.bravitra.app.presentation.shoppinglist.shared.SharedWithViewModel
import shoppinglists.ShoppingListsInjector

/** Shopping lists (the list, the user's lists, manual sort, sharing): their view models and the injection of their activities. */
internal val AppComponent.listsViewModels: Map<Class<out ViewModel>, (SavedStateHandle) -> ViewModel>
    get() = mapOf(
        ShoppingListViewModel::class.java to { handle ->
            ShoppingListModule.provideShoppingListViewModel(handle, resourcesProvider, shoppingListManager, catalogManager, userProfileRepository, coachmarkManager, homeLoader)
        },
        ShoppingListsViewModel::class.java to { handle -> ShoppingListsViewModel(handle, shoppingListService, shoppingListManager) },
        ManualSortShoppingListViewModel::class.java to { handle -> ManualSortShoppingListViewModel(handle, shoppingListManager) },
        SharedWithViewModel::class.java to { handle -> SharedWithViewModel(handle, shoppingListService, shoppingListManager) },
    )

/** Implemented by the activity components: the injections of the shopping list screens. */
interface ListsInjection : Injection, ShoppingListActivityInjector, ShoppingListsInjector, ManualSortShoppingListActivityInjector {
    // Hands the activity and component.homeLoader to ShoppingListPresenterBinder.setPresenter,
    // which sets up the presenter. The expression body returns that call's result.
    override fun injectInto(shoppingListActivity: ShoppingListActivity) =
        ShoppingListPresenterBinder.setPresenter(shoppingListActivity, component.homeLoader)

    // One of two injectActivity overloads; the parameter type picks this one for
    // ShoppingListsActivity, which gets component.pinStore.
    override fun injectActivity(activity: ShoppingListsActivity) =
        ShoppingListsActivityInjector.injectDependency(activity, component.pinStore)

    // The ManualSortShoppingListActivity overload has an empty body, so this activity gets no
    // fields from here.
    override fun injectActivity(activity: ManualSortShoppingListActivity) {}
}
