package pt.bravitra.app.presentation.account.loggedAccount.profile

import android.graphics.Bitmap
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.navigation.screens.BaseViewModel
import app.session.UserProfileRepository
import coil.transform.CircleCropTransformation
import coil.transform.Transformation
import core.result.Result
import events.NavigationDestination
import kotlinx.coroutines.launch
import notifier.ProfileEvents
import pt.bravitra.app.data.remote.models.user.User

/**
 * The signed-in user's profile: name, phone, birth date, tax number, e-mail and photo, each
 * opening its own editor; it follows the stored profile and reads it again from the server
 * whenever an editor tells it the profile changed.
 */
class ProfileViewModel(
    stateHandle: SavedStateHandle,
    private val userProfileRepository: UserProfileRepository,
) : BaseViewModel(stateHandle) {

    /** Where the profile's parts lead; the data is the value the editor starts from. */
    enum class Destination : NavigationDestination { PHOTO, EMAIL, NIF, BIRTH_DATE }

    val user: LiveData<User?> = userProfileRepository.observeUserProfile().toLiveData()

    val email: LiveData<String> = user.map { it?.email.orEmpty() }

    val avatarUrl: LiveData<String> = user.map { it?.pictureUrl.orEmpty() }

    val avatarOptions: LiveData<Transformation> = MutableLiveData(CircleCropTransformation())

    val editable: LiveData<Boolean> = MutableLiveData(false)

    /** The photo leads to a picture to upload, or for a user who has one, to the choice of a new one or none. */
    val arrowClick = View.OnClickListener { navigate(Destination.PHOTO, user.value?.pictureUrl.orEmpty()) }

    val headerClick = View.OnClickListener { navigate(Destination.EMAIL, user.value?.email.orEmpty()) }

    val footerClick = View.OnClickListener { navigate(Destination.NIF, user.value?.nif.orEmpty()) }

    val contentClick = View.OnClickListener { navigate(Destination.BIRTH_DATE) }

    /** The name and the phone number are shown only. */
    val firstCardClick: View.OnClickListener? = null

    val secondCardClick: View.OnClickListener? = null

    init {
        viewModelScope.launch { ProfileEvents.events.collect { refresh() } }
        refresh()
    }

    fun refresh() {
        viewModelScope.launch {
            runWithLoading(user.value == null) {
                (userProfileRepository.syncUserProfile() as? Result.Failure)?.let { handleError(it.error) }
            }
        }
    }

    fun updatePhoto(photo: Bitmap) {
        viewModelScope.launch {
            runWithLoading(true) {
                (userProfileRepository.updateAvatar(photo) as? Result.Failure)?.let { handleError(it.error) }
            }
        }
    }

    fun deletePhoto() {
        viewModelScope.launch {
            runWithLoading(true) {
                (userProfileRepository.deleteAvatar() as? Result.Failure)?.let { handleError(it.error) }
            }
        }
    }
}
