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
) : Parcelable {
	val level: Int get() = currentStep
	val progress: Int get() = currentPoints

	/** The reward of the level reached, if that level holds one. */
	val reward: MelraNorReward? get() = rewards.firstOrNull { it.step == currentStep }

	/** A level with a reward holds the player until it is redeemed; the move on is then complete. */
	val isTransition: Boolean get() = reward != null
	val isTransitionComplete: Boolean get() = reward?.isRedeemed == true
	val canRedeem: Boolean get() = isTransition && !isTransitionComplete
}
