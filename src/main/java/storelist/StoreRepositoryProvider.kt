package storelist

import androidx.lifecycle.MutableLiveData
import com.google.android.gms.maps.model.LatLng
import pt.bravitra.app.data.remote.models.response.Store

/** The stores on show in the store chooser and the location they are sorted from: its view model sets them, its pages show them. */
object StoreRepositoryProvider {
    val storeRepository = MutableLiveData<Pair<List<Store>, LatLng?>>()
}
