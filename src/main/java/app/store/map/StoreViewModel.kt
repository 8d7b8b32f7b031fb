package app.store.map

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.di2.StringRes
import app.navigation.screens.BaseViewModel
import app.session.AppCache
import pt.bravitra.app.data.remote.models.response.Store
import resources.ResourcesProvider

/**
 * The detail of the store that the one who opened it left in [cache]: its name and address, open
 * (green) or closed (red), and the button that makes it the user's store through [selectStore].
 */
abstract class StoreViewModel(
    stateHandle: SavedStateHandle,
    protected val resourcesProvider: ResourcesProvider,
    cache: AppCache,
) : BaseViewModel(stateHandle) {

    val store: LiveData<Store?> = MutableLiveData(cache.getStore())

    val statusColor: LiveData<Int> =
        MutableLiveData(if (cache.getStore()?.isOpen == true) android.R.color.holo_green_dark else android.R.color.holo_red_dark)

    val buttonText: LiveData<String> = MutableLiveData(resourcesProvider.getString(StringRes.chooseStoreTitle))

    val buttonClick = View.OnClickListener { store.value?.let(::selectStore) }

    abstract fun selectStore(store: Store)
}
