package app.coupons

import android.graphics.Bitmap
import api.RemoteService
import app.cache.UserKey
import data.cache.FlowCachedValue
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import pt.bravitra.app.data.remote.models.request.ValidateEmailOnAccountRequest
import pt.bravitra.app.data.remote.models.user.User
import java.io.ByteArrayOutputStream
import java.time.LocalDate

/**
 * The signed-in user's profile. Every update is sent to the server first and kept here only once
 * the server has taken it.
 */
class UserProfileAgent(
    private val service: RemoteService,
    localDataProvider: UserKey,
) : FlowCachedValue<Unit, User>(localDataProvider = localDataProvider) {

    // Durations in seconds (15 minutes, 7 days)
    override val staleTime = 900L
    override val expiryTime = 604_800L

    override val fromNetwork: suspend (Unit) -> User = { service.getProfile() }

    suspend fun saveProfile(profile: User) = save(Unit, profile)

    suspend fun sync() {
        refresh(Unit)
    }

    /** Drops only the copy kept in memory; the next read loads it again. */
    suspend fun clearCache() = memoryDataProvider.clear()

    fun hasProfile(): Boolean = memoryDataProvider.hasValue() || runBlocking { store?.load() != null }

    suspend fun updateBirthDate(date: LocalDate?) = update { it.copy(birthDateString = date?.toString()) }

    /** With sync, the profile is read back from the server after the change. */
    suspend fun updatePhone(phone: String, sync: Boolean) {
        update { it.copy(phoneNumber = phone) }
        if (sync) refresh(Unit)
    }

    suspend fun updateName(firstName: String, lastName: String) =
        update { it.copy(firstName = firstName, lastName = lastName) }

    /** A new e-mail address is confirmed by the user from the message the server sends to it. */
    suspend fun updateAddress(address: String) {
        service.validateAndSendEmailOnAccount(ValidateEmailOnAccountRequest(address))
        refresh(Unit)
    }

    suspend fun updateAvatar(avatar: Bitmap) {
        val bytes = ByteArrayOutputStream().also { avatar.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            .toByteArray()
        val part = MultipartBody.Part.createFormData(
            "file", "avatar.jpg", bytes.toRequestBody("image/jpeg".toMediaType())
        )
        val url = service.uploadPhoto(part).url
        save(Unit, fetch(Unit).copy(pictureUrl = url))
    }

    suspend fun deleteAvatar() {
        service.deletePhoto()
        save(Unit, fetch(Unit).copy(pictureUrl = ""))
    }

    private suspend fun update(change: (User) -> User) {
        val profile = change(fetch(Unit))
        service.updateProfile(profile)
        save(Unit, profile)
    }
}
