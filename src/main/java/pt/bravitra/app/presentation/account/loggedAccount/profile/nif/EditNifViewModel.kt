package pt.bravitra.app.presentation.account.loggedAccount.profile.nif

import androidx.lifecycle.SavedStateHandle
import app.nif2.NifViewModel
import app.session.NifRepository
import app.session.UserProfileRepository

/** Changes the account's tax number: the server checks it and keeps it, and the profile is read again. */
class EditNifViewModel(
    stateHandle: SavedStateHandle,
    private val nifRepository: NifRepository,
    private val userProfileRepository: UserProfileRepository,
) : NifViewModel(stateHandle, stateHandle.get<String>("EXTRA_FOR_NIF").orEmpty()) {

    override suspend fun submitNif(nif: String) {
        nifRepository.submitNif(nif)
        userProfileRepository.syncUserProfile()
    }
}
