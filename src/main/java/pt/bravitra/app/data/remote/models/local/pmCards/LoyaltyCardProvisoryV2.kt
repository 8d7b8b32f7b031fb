package pt.bravitra.app.data.remote.models.local.pmCards

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * A card the user may link, known only by its masked and hashed numbers.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class LoyaltyCardProvisoryV2(
    val maskedCardNumber: String = "",
    val hashedCardNumber: String = "",
) : Parcelable
