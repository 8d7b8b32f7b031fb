package app.screens

import android.graphics.drawable.Drawable
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.navigation.screens.BaseViewModel
import images.ImageSource
import resources.ResourcesProvider

/** The view model of a screen of action buttons under a title (the action_buttons layouts). */
abstract class ProductActionsViewModel(
    stateHandle: SavedStateHandle,
    protected val resourcesProvider: ResourcesProvider,
) : BaseViewModel(stateHandle) {

    /** The screen's title. */
    val titleState = MutableLiveData<String>()

    /** The action buttons' text and icon, the screen's picture, and whether the second button shows. */
    val image = MutableLiveData<ImageSource>()
    val icon = MutableLiveData<Drawable>()
    val iconEnabled = MutableLiveData(false)
    val imageDrawable = MutableLiveData<Drawable>()
    val secondVisible = MutableLiveData(true)

    /** Reads again what the screen shows. */
    abstract suspend fun refreshData()

    abstract fun getEditClickListener(): View.OnClickListener

    abstract fun getVerifyClickListener(): View.OnClickListener

    abstract fun getResendClickListener(): View.OnClickListener
}
