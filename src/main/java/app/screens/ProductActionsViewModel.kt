package app.screens

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.navigation.screens.BaseViewModel
import resources.ResourcesProvider

/** The view model of a screen of action buttons under a title (the action_buttons layouts). */
abstract class ProductActionsViewModel(
    stateHandle: SavedStateHandle,
    protected val resourcesProvider: ResourcesProvider,
) : BaseViewModel(stateHandle) {

    /** The screen's title. */
    val titleState = MutableLiveData<String>()

    /** Reads again what the screen shows. */
    abstract suspend fun refreshData()

    abstract fun getEditClickListener(): View.OnClickListener

    abstract fun getVerifyClickListener(): View.OnClickListener

    abstract fun getResendClickListener(): View.OnClickListener
}
