/*
 * Carries a first and last name with a list of LoyaltyCardProvisoryV2 entries; the defaults let
 * PmCardsResponseJsonAdapter build it when JSON omits keys.
 */
package pt.bravitra.app.data.remote.models.response.authenticationv2

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import pt.bravitra.app.data.remote.models.local.pmCards.LoyaltyCardProvisoryV2

@Parcelize
@JsonClass(generateAdapter = true)
class PmCardsResponse (
    val firstName: String = "",
    val lastName: String = "",
    val pmCards: List<LoyaltyCardProvisoryV2> = listOf()
) : Parcelable {
}
