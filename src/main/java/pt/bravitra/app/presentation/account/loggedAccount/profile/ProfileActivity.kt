/*
 * A profile screen that turns the view model's navigation events into editors. The e-mail and tax
 * number editors return through one launcher, and any result from it makes the view model refresh.
 * The photo goes through a content picker, and the chosen image is decoded and uploaded. The birth
 * date editor opens with no result to wait for, and errors show as toasts.
 */
package pt.bravitra.app.presentation.account.loggedAccount.profile

import android.graphics.BitmapFactory
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.databinding.ViewDataBinding
import app.di2.LayoutResources
import app.email.edit.launchEditEmail
import app.navigation.openEditBirthDate
import app.navigation.screens.BaseViewModel
import app.nif.openEditNif
import app.singletons.collectEvents
import app.ui.decoration.ToastHelper
import pt.bravitra.app.R
import pt.bravitra.app.presentation.account.loggedAccount.profile.ProfileViewModel.Destination

/**
 * The user's profile; each part opens its editor, and the profile is read again when one closes.
 */
class ProfileActivity : ProfileActivityBase() {

    private val profileViewModel by viewModels<ProfileViewModel>()

    /**
     * Registered while the activity is constructed, as result launchers must be before it starts;
     * every result code refreshes the profile, a cancel included.
     */
    private val editorLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        profileViewModel.refresh()
    }

    /**
     * A null uri from a cancelled picker, a stream that will not open, or an image that fails to
     * decode each stop the chain, so no upload happens.
     */
    private val photoLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { contentResolver.openInputStream(it)?.use(BitmapFactory::decodeStream) }
            ?.let { profileViewModel.updatePhoto(it) }
    }

    override fun getViewModel(): ProfileViewModel = profileViewModel

    override fun getLayoutId() = LayoutResources.ACTIVITY_PROFILE

    override fun getTitleRes() = R.string.profile_opt_title

    override fun hasBackNavigation() = true

    override fun bindViewModel(binding: ViewDataBinding, viewModel: BaseViewModel) {
        profileViewModel.error.observe(this) { message -> message?.let { ToastHelper(this).showOnMainThread(it) } }
        collectEvents(profileViewModel) { (destination, data) ->
            when (destination) {
                // The data is the current picture URL. When it is empty the picker opens at once;
                // otherwise a dialog offers to choose a new photo or delete the current one.
                Destination.PHOTO -> if ((data as String).isEmpty()) photoLauncher.launch("image/*") else
                    AlertDialog.Builder(this)
                        .setPositiveButton(R.string.profile_photo_choose) { _, _ -> photoLauncher.launch("image/*") }
                        .setNeutralButton(R.string.profile_photo_delete) { _, _ -> profileViewModel.deletePhoto() }
                        .show()
                Destination.EMAIL -> editorLauncher.launchEditEmail(this, data as String)
                Destination.NIF -> editorLauncher.openEditNif(this, data as String)
                // Opened without editorLauncher, so returning from it does not refresh through
                // that launcher's callback.
                Destination.BIRTH_DATE -> openEditBirthDate()
            }
        }
    }
}
