package pt.bravitra.app.data.remote.models.response.garriLia

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * rewards defaults to an empty list when the JSON omits it.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class GarriLiaStatus(
	val currentStep: Int,
	val currentPoints: Int,
	val rewards: List<MelraNorReward> = emptyList(),
) : Parcelable
