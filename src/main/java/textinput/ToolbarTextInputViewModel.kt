package textinput

import android.graphics.drawable.Drawable
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.navigation.screens.BaseViewModel
import images.ImageSource
import kotlinx.coroutines.launch

/**
 * View model of a screen of one text field under a subtitle, with an action button (the
 * activity_email layout): the button, enabled once the field holds text, submits the text; what
 * fails shows as the field's error.
 */
abstract class ToolbarTextInputViewModel(stateHandle: SavedStateHandle) : BaseViewModel(stateHandle) {

    val input = MutableLiveData("")

    val subtitle = MutableLiveData("")

    val buttonImage: LiveData<ImageSource> = MutableLiveData(ImageSource())

    val buttonDrawable: LiveData<Drawable?> = MutableLiveData(null)

    /** The binding hands this to ButtonStyler.style as the button's visibility: the button shows. */
    val buttonSelected: LiveData<Boolean> = MutableLiveData(true)

    val buttonEnabled: LiveData<Boolean> = MediatorLiveData<Boolean>().apply { addSource(input) { value = it.isNotBlank() } }

    val errorEnabled: LiveData<Boolean> = error.map { it != null }

    val toolbarShown: LiveData<Boolean> = MutableLiveData(true)

    val onActionClick = View.OnClickListener { submit() }

    /** Does what the screen is for with the typed [text]; a failure shows as the field's error. */
    protected abstract suspend fun submit(text: String)

    fun submit() {
        viewModelScope.launch {
            runWithLoading(true) {
                try {
                    showError("", false)
                    submit(input.value.orEmpty().trim())
                } catch (e: Throwable) {
                    handleError(e)
                }
            }
        }
    }
}
