package pt.bravitra.app.presentation.home.loyaltycard.loyaltycard.resume

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/** One card the user may pick in a resume row: its masked number, and whether it is the one picked. */
@Parcelize
@JsonClass(generateAdapter = true)
data class OnboardingResumeInfoRowItem(
    val label: String,
    var selected: Boolean = false,
) : Parcelable
