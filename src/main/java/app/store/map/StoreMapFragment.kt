/*
 * Shows one store's opening schedule and a static map pin for it. The store arrives through
 * AppCache: bindStore takes it once, fills the schedule list and requests the map. The later
 * onMapReady callback places the marker from the saved store value. The MapView inside the binding
 * gets create, resume, pause, low-memory and destroy forwarded from the matching fragment
 * callbacks.
 */
package app.store.map

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import app.databinding.LoyaltyCardDetailBinding
import app.di2.Drawables
import app.di2.LayoutResources
import app.di2.StringResources
import app.dimens.MediumDimens
import app.navigation.screens.BaseScreenFragment
import app.session.AppCache
import app.ui.decor.InsetDividerDecoration
import app.navigation.screens.BaseViewModel
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions
import kotlinx.coroutines.launch
import pt.bravitra.app.data.remote.models.response.Store

abstract class StoreMapFragment : BaseScreenFragment(), OnMapReadyCallback {
    /**
     * Must be set before bindStore runs, otherwise reading this lateinit property throws.
     */
    lateinit var cache: AppCache
    override fun getLayoutId() = LayoutResources.storeMap

    override fun createViewModel() = MediumDimens()
    override fun bindViewModel(binding: ViewDataBinding, viewModel: BaseViewModel) {
        bindStore(
            binding as LoyaltyCardDetailBinding,
            viewModel as StoreViewModel
        )
    }
    override fun isContentReady() = true
    /**
     * Set only when the cache held a store at bind time, which is why onMapReady checks
     * isInitialized before using it.
     */
    private lateinit var store: Store

    protected open fun bindStore(binding: LoyaltyCardDetailBinding, viewModel: StoreViewModel) {
        // When the cache has no store, the schedule list gets no adapter and the map later shows
        // no marker.
        cache.getStore()?.let {
            store = it
            val scheduleList = binding.scheduleList
            scheduleList.addItemDecoration(InsetDividerDecoration(this, 16))
            // Row clicks do nothing because the click lambda is empty.
            val adapter = StoreScheduleAdapter { }
            // Items are pushed from a coroutine tied to the fragment's lifecycle scope, so the
            // update is cancelled if that scope ends first.
            lifecycleScope.launch {
                adapter.updateItems(store.schedules)
            }
            scheduleList.adapter = adapter
        }

        // The map is requested even without a store, and its callback arrives later and reads the
        // store field set above.
        binding.mapView.getMapAsync(this)
        // Clearing makes the cache a one-time handoff: a later bind finds null and leaves out both
        // the schedule and the marker.
        cache.clearStore()
    }

    override fun onMapReady(map: GoogleMap) {
        with(map) {
            setMapStyle(
                MapStyleOptions.loadRawResourceStyle(
                    this@StoreMapFragment,
                    StringResources.mapStyle,
                )
            )
            // Every control and gesture is switched off, so the map acts as a fixed preview the
            // user cannot move.
            with(uiSettings) {
                isCompassEnabled = false
                isMapToolbarEnabled = false
                isZoomControlsEnabled = false
                isMyLocationButtonEnabled = false
                isScrollGesturesEnabled = false
                isZoomGesturesEnabled = false
                isTiltGesturesEnabled = false
                isRotateGesturesEnabled = false
            }
            if (::store.isInitialized) {
                MarkerOptions().apply {
                    position(LatLng(store.coordinates.lat, store.coordinates.lng))
                    icon(BitmapDescriptorFactory.fromResource(Drawables.storeMarker))
                    addMarker(this)

                    // Here position reads back the LatLng set above, so the camera centers on the
                    // marker at zoom 15.
                    moveCamera(CameraUpdateFactory.newLatLngZoom(position, 15f))
                }
            }
        }
    }

    /**
     * MapView must receive its host's lifecycle calls; create is forwarded after the superclass
     * has run and gets the same saved-state bundle.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        (binding as LoyaltyCardDetailBinding).mapView.onCreate(bundle)
    }

    /**
     * The map view is torn down before the superclass destroy runs.
     */
    override fun onDestroy() {
        (binding as LoyaltyCardDetailBinding).mapView.onDestroy()
        super.onDestroy()
    }

    override fun onLowMemory() {
        (binding as LoyaltyCardDetailBinding).mapView.onLowMemory();
        super.onLowMemory()
    }

    override fun onPause() {
        (binding as LoyaltyCardDetailBinding).mapView.onPause();
        super.onPause()
    }
    override fun onResume() {
        (binding as LoyaltyCardDetailBinding).mapView.onResume();
        super.onResume()
    }
}
