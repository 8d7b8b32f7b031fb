package inputform

import android.graphics.drawable.Drawable
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import app.navigation.screens.BaseViewModel
import images.ImageSource

/**
 * The view model of a one-field form (activity_phone): the text typed, the texts around it, the
 * error shown, its buttons' look and what they do, which each form gives. The action button is
 * enabled once something is typed.
 */
abstract class InputFormViewModel(stateHandle: SavedStateHandle) : BaseViewModel(stateHandle) {
    val inputText = MutableLiveData("")
    val title = MutableLiveData<String>()
    val hint = MutableLiveData<String>()
    val infoText = MutableLiveData<String>()
    val labelVisible = MutableLiveData(true)
    val toolbarImageVisible = MutableLiveData(true)
    val buttonVisible = MutableLiveData(true)
    val errorText: LiveData<String?> get() = error
    val errorEnabled: LiveData<Boolean> = error.map { it != null }
    val actionButtonImage = MutableLiveData<ImageSource>()
    val actionButtonIcon = MutableLiveData<Drawable>()
    val actionButtonIconVisible = MutableLiveData(false)
    val actionButtonEnabled: LiveData<Boolean> = inputText.map { !it.isNullOrEmpty() }

    abstract val onButtonClick: View.OnClickListener
    abstract val onActionButtonClick: View.OnClickListener
}
