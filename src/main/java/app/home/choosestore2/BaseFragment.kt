package app.home.choosestore2

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelProvider
import app.databinding.MapBinding
import app.di.Injection
import app.di2.Drawables
import app.di2.LayoutResources
import app.di2.StringRes
import app.lists.ItemListViewModel
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import pt.bravitra.app.data.remote.models.response.Store
import storelist.StoreRepositoryProvider
import app.navigation.screens.BaseFragment as BindingFragment

/**
 * The map page of the store chooser, in the manner of Hilt's generated fragment bases: its view
 * model comes from the app's component. The stores the chooser shows are markers on the map; the
 * card under it shows the one tapped (at first the user's store, or else the first), opens it when
 * tapped, and its button makes it the user's store.
 */
internal abstract class BaseFragment<ViewModel : ItemListViewModel> : BindingFragment<MapBinding, ViewModel>(), GeneratedComponentManager<Any> {

    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override val layoutResId: Int
        get() = LayoutResources.FRAGMENT_STORE_MAP

    /** Makes [store] the user's store. */
    abstract fun onStoreSelected(store: Store)

    /** Loads the stores, nearest [lng] first when it is known. */
    abstract fun searchNearLocation(lng: LatLng?)

    /** Opens [store]'s details. */
    abstract fun navigateToStore(store: Store)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (this as ChooseStoreFragment).cache = (generatedComponent() as Injection).component.appCache
    }

    override fun setupView(binding: MapBinding, viewModel: ViewModel) {
        var shown: Store? = null
        val card = binding.mapContainer
        fun show(store: Store?) {
            shown = store
            card.setStore(store)
        }
        card.setTitle(getString(StringRes.chooseStoreTitle))
        card.root.setOnClickListener { shown?.let(::navigateToStore) }
        card.actionButton.setOnClickListener { shown?.let(::onStoreSelected) }

        // The map draws on a device; its lifecycle follows the page's view.
        binding.mapView.onCreate(null)
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> binding.mapView.onResume()
                Lifecycle.Event.ON_PAUSE -> binding.mapView.onPause()
                Lifecycle.Event.ON_DESTROY -> binding.mapView.onDestroy()
                else -> Unit
            }
        })
        StoreRepositoryProvider.storeRepository.observe(viewLifecycleOwner) { (stores, _) ->
            show(stores.firstOrNull { it.isChosen } ?: stores.firstOrNull())
            binding.mapView.getMapAsync { map ->
                map.clear()
                stores.forEach { store ->
                    map.addMarker(
                        MarkerOptions()
                            .position(LatLng(store.coordinates.lat, store.coordinates.lng))
                            .icon(BitmapDescriptorFactory.fromResource(Drawables.storeMarker))
                    )?.tag = store
                }
                map.setOnMarkerClickListener { marker -> show(marker.tag as Store); false }
            }
        }
        // The stores near the location the chooser's list found, when it found one.
        searchNearLocation(StoreRepositoryProvider.storeRepository.value?.second)
    }
}
