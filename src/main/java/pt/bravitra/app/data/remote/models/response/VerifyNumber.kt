/*
 * Holds a numeric statusId, a message and consents that default to Consent(). status maps statusId
 * onto the Status enum each time it is read, so reading it can throw.
 */
package pt.bravitra.app.data.remote.models.response

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class VerifyNumber(
    val statusId: Int,
    val message: String,
    val consents: Consent = Consent()
) : Parcelable {
    val status: Status get() = Status.fromId(statusId)

    enum class Status(val id: Int) {
        USER_NOT_REGISTERED(404),
        USER_WITH_OUTDATED_CONSENT(220),
        USER_REGISTERED(200);

        companion object {
            /**
             * Matches only 404, 220 and 200. Any other id, for example 500, throws
             * IllegalArgumentException.
             */
            fun fromId(id: Int): Status {
                return when (id) {
                    USER_NOT_REGISTERED.id -> USER_NOT_REGISTERED
                    USER_WITH_OUTDATED_CONSENT.id -> USER_WITH_OUTDATED_CONSENT
                    USER_REGISTERED.id -> USER_REGISTERED
                    else -> throw IllegalArgumentException("Invalid status id")
                }
            }
        }
    }
}
