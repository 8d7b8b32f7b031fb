/*
 * Registers the walkthrough and take-away store detail ViewModels as lambdas keyed by class, each
 * taking a SavedStateHandle. The store detail view model goes through
 * TakeAwayStoreDetailViewModelFactory with appCache and pickupStoreRepository.
 * OldTakeAwayInjection sets the store detail activity's cache, which is the only field this file
 * assigns.
 */
package app.di

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.takeaway2.TakeAwayStoreDetailView
import app.takeaway2.TakeAwayStoreDetailViewModelFactory
import pt.bravitra.app.presentation.landing.walkthrough.AppWalkThroughViewModel
import pt.bravitra.app.presentation.takeaway.pickupstore.detail.TakeAwayStoreDetailActivity
import pt.bravitra.app.presentation.takeaway.pickupstore.detail.TakeAwayStoreDetailViewModel
import pt.bravitra.app.presentation.takeaway.walkthrough.TakeAwayWalkThroughViewModel

/** The older take-away and walkthrough screens: their view models and the injection of their activities. */
internal val AppComponent.oldTakeAwayViewModels: Map<Class<out ViewModel>, (SavedStateHandle) -> ViewModel>
    get() = mapOf(
        AppWalkThroughViewModel::class.java to { handle -> AppWalkThroughViewModel(handle, resourcesProvider, coachmarkManager) },
        TakeAwayStoreDetailViewModel::class.java to { handle ->
            TakeAwayStoreDetailViewModelFactory.provideViewModel(handle, resourcesProvider, appCache, pickupStoreRepository)
        },
        TakeAwayWalkThroughViewModel::class.java to { handle -> TakeAwayWalkThroughViewModel(handle, resourcesProvider, coachmarkManager) },
    )

/** Implemented by the activity components: the injections of these screens. */
interface OldTakeAwayInjection : Injection, TakeAwayStoreDetailView {
    // Assigns the component's appCache to the activity's cache property, so the activity must be
    // bound before it reads cache. The map entry for its view model is handed the same appCache
    // property.
    override fun bind(m: TakeAwayStoreDetailActivity) {
        m.cache = component.appCache
    }
}
