package app.loyaltycard.resume

import android.graphics.drawable.Drawable
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.navigation.screens.BaseViewModel
import images.ImageSource

/**
 * The view model of a virtual card step under a toolbar (activity_onboarding_resume): its texts,
 * its action button's look, whether its inputs and the stamp card switch show, and what its
 * buttons do, which each step gives.
 */
abstract class ToolbarViewModel(stateHandle: SavedStateHandle) : BaseViewModel(stateHandle) {
    val title = MutableLiveData<String>()
    val subtitle = MutableLiveData<String>()
    val buttonImage = MutableLiveData<ImageSource>()
    val buttonDrawable = MutableLiveData<Drawable>()
    val buttonEnabled = MutableLiveData(true)
    val enableStampCardVisible = MutableLiveData(false)
    val inputViewsVisible = MutableLiveData(true)
    open val isActionButtonVisible: Boolean = true

    abstract val actionClickListener: View.OnClickListener
    abstract val enableStampCardClickListener: View.OnClickListener
    abstract val imageButtonClickListener: View.OnClickListener
}
