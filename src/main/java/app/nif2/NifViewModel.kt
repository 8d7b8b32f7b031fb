package app.nif2

import android.graphics.drawable.Drawable
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.navigation.screens.BaseViewModel
import images.ImageSource
import kotlinx.coroutines.launch

/**
 * View model of the tax number form (activity_nif): the field starts from [initialNif], the retry
 * button puts that back, and the submit button hands the typed number to [submitNif]; what fails
 * shows as the field's error, and the screen hears [Saved] once it is kept.
 */
abstract class NifViewModel(stateHandle: SavedStateHandle, private val initialNif: String) : BaseViewModel(stateHandle) {

    object Saved

    val nifInputLive = MutableLiveData(initialNif)

    val imageDataLive: LiveData<ImageSource> = MutableLiveData(ImageSource())

    val iconDataLive: LiveData<Drawable?> = MutableLiveData(null)

    val textInputLive: LiveData<Boolean> = nifInputLive.map { it.isNotBlank() }

    val buttonEnabledLive: LiveData<Boolean> = MutableLiveData(true)

    val helperLive: LiveData<String> = MutableLiveData("")

    val isErrorEnabledLive: LiveData<Boolean> = error.map { it != null }

    val errorLabelLive: LiveData<String?> = error

    val enabledLive: LiveData<Boolean> = loading.map { !it }

    val submitClickListener = View.OnClickListener { submit() }

    val retryClickListener = View.OnClickListener { nifInputLive.value = initialNif }

    fun hasInitialTextValue() = initialNif.isNotEmpty()

    /** Keeps the typed tax number; throws what the server says is wrong with it. */
    protected abstract suspend fun submitNif(nif: String)

    fun submit() {
        viewModelScope.launch {
            runWithLoading(true) {
                try {
                    showError("", false)
                    submitNif(nifInputLive.value.orEmpty().trim())
                    sendEvent(Saved)
                } catch (e: Throwable) {
                    handleError(e)
                }
            }
        }
    }
}
