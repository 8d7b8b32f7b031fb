package app.store

import android.graphics.drawable.Drawable
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.navigation.screens.BaseViewModel
import images.ImageSource
import kotlinx.coroutines.launch
import pt.bravitra.app.R
import resources.ResourcesProvider

/**
 * View model of a one-field form (the checkout form layouts): the field's text is [title], its
 * label the one [inputConfig] names, and the button under it, enabled once the field holds text,
 * saves it; once saved the screen hears [Saved].
 */
abstract class StoreViewModel(
    stateHandle: SavedStateHandle,
    protected val resourcesProvider: ResourcesProvider,
) : BaseViewModel(stateHandle) {

    /** What the field takes and the string resource of its label. */
    abstract fun inputConfig(): ImageSource

    /** Keeps the field's value; a failure shows as the screen's error. */
    abstract suspend fun save()

    object Saved

    val title = MutableLiveData("")

    /** The button's word: it confirms the field, as the tax-number editor's does. */
    val image: LiveData<ImageSource> = MutableLiveData(ImageSource().apply { setLabel(R.string.confirm) })

    val label: LiveData<String> by lazy { MutableLiveData(resourcesProvider.getString(inputConfig().title)) }

    val icon: LiveData<Drawable?> = MutableLiveData(null)

    val visible: LiveData<Boolean> = MutableLiveData(true)

    val enabled = MediatorLiveData<Boolean>().apply { addSource(title) { value = it.isNotBlank() } }

    val toolbarHidden: LiveData<Boolean> = MutableLiveData(false)

    val buttonClickListener = View.OnClickListener { submit() }

    fun isLabelVisible() = true

    fun saveEnabled(): MutableLiveData<Boolean> = enabled

    fun inputValue(): MutableLiveData<String> = title

    fun submit() {
        viewModelScope.launch {
            runWithLoading(true) {
                try {
                    save()
                    sendEvent(Saved)
                } catch (e: Throwable) {
                    handleError(e)
                }
            }
        }
    }
}
