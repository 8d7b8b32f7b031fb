/*
 * A Compose screen for editing communication preferences. It collects the view model's loading and
 * state flows, passes them to the view, and launches the view model's calls in a coroutine scope
 * when the user acts. Leaving the screen, by the back button or the exit guard, opens a
 * confirmation dialog while there are unsaved changes. Otherwise it pops the navigator or closes
 * the activity. The screen holds no data, so parcelling writes and reads a single int.
 */
package pt.bravitra.app.presentation.account.loggedAccount.settings.notifications

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import app.communications.CommunicationPreferencesViewModel
import app.communications.CommunicationPreferencesView
import cafe.adriel.voyager.hilt.getScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow
import dialog.ConfirmationDialog
import kotlinx.coroutines.launch
import pt.bravitra.app.presentation.base.BraviTraScreen
import pt.bravitra.app.presentation.main.MainActivity
import app.di2.StringRes

class CommunicationPreferencesScreen : BraviTraScreen() {

    @Composable
    override fun Content() {
        val viewModel = getScreenModel<CommunicationPreferencesViewModel>()
        val navigator = LocalNavigator.currentOrThrow
        // The screen must be hosted in MainActivity, because this cast fails for any other
        // context.
        val activity = LocalContext.current as MainActivity
        val coroutineScope = rememberCoroutineScope()

        val isLoading by viewModel.loadingFlow.collectAsState()
        val state by viewModel.stateFlow.collectAsState()
        // A Unit key makes this effect run once when the screen enters composition, so the guard
        // is registered only once.
        LaunchedEffect(Unit) {
            // The guard makes the same three-way choice as the back button, and the lambda returns
            // false on every path.
            setExitGuard {
                if (viewModel.hasUnsavedChanges()) {
                    showBackAndExitPopup(activity, navigator)
                } else if (navigator.size == 1) {
                    activity.finish()
                } else {
                    navigator.pop()
                }
                false
            }
        }

        CommunicationPreferencesView(
            state = state,
            onBackClick = {
                if (viewModel.hasUnsavedChanges()) {
                    showBackAndExitPopup(activity, navigator)
                } else if (navigator.size == 1) {
                    activity.finish()
                } else {
                    navigator.pop()
                }
            },
            // Preference changes are ignored while loading
            onItemClick = remember<(String) -> Unit>(isLoading) {
                if (!isLoading) {
                    { id ->
                        coroutineScope.launch {
                            viewModel.selectType(id)
                        }
                    }
                } else {
                    { }
                }
            },
            onBottomSheetConfirm = {
                coroutineScope.launch {
                    viewModel.disableSelectedType()
                }
            },
            onButtonClick = {
                coroutineScope.launch {
                    viewModel.saveChanges()
                }
            },
            onBottomSheetDismiss = {
                coroutineScope.launch {
                    viewModel.dismissDialog()
                }
            }
        )
    }

    /**
     * The dialog is built from string resources. Only a positive result leaves the screen; a
     * negative one keeps the screen and its edits.
     */
    private fun showBackAndExitPopup(
        activity: MainActivity,
        navigator: Navigator
    ) {
        activity.showDialog(
            activity.getString(StringRes.unsavedChangesTitle),
            activity.getString(StringRes.unsavedChangesMessage),
            activity.getString(StringRes.unsavedChangesPositive),
            activity.getString(StringRes.unsavedChangesNegative),
            object : ConfirmationDialog.Listener {
                override fun onResult(leave: Boolean) {
                    if (leave) {
                        // With one screen left there is nothing beneath to pop back to, so the
                        // activity is finished instead.
                        if (navigator.size == 1) {
                            activity.finish()
                        } else {
                            navigator.pop()
                        }
                    }
                }
            }
        )
    }

    /**
     * The parcel holds no file descriptors, so no content flags are reported.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Nothing about the screen needs saving. The int written here is read back and discarded
        // in createFromParcel, so both sides consume the same bytes.
        out.writeInt(1)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, which is how Android's Parcelable
         * machinery finds the creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CommunicationPreferencesScreen> = ScreenCreator()
    }

    class ScreenCreator : Parcelable.Creator<CommunicationPreferencesScreen> {
        override fun createFromParcel(parcel: Parcel): CommunicationPreferencesScreen {
            parcel.readInt()
            return CommunicationPreferencesScreen()
        }

        override fun newArray(size: Int): Array<CommunicationPreferencesScreen?> {
            return arrayOfNulls(size)
        }
    }
}
