package pt.bravitra.app.presentation.home.loyaltycard.loyaltycard.resume

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A row of the card resume screens: the card (label and number, or the cards to pick from), the
 * warnings or error its status gives, and what the user may do with it. A card of the user's own
 * (its right icon shown) may have members invited; any other card first needs its owner's
 * privacy policy accepted; a row with cards to pick from, or one marked editable, may be edited.
 */
@Parcelize
data class OnboardingResumeInfoRow(
    val title: String = "",
    val infoValue: String = "",
    val info: String = "",
    val infoLabel: String = "",
    val options: List<OnboardingResumeInfoRowItem> = emptyList(),
    val showUnapprovedWarning: Boolean = false,
    val showUnknownCardError: Boolean = false,
    val showUnknownOwnerError: Boolean = false,
    val errorMessage: String = "",
    val rightIconVisible: Boolean = false,
    val copyEnabled: Boolean = false,
    var userHasGuests: Boolean = false,
    val editable: Boolean = false,
) : Parcelable {

    val canInvite: Boolean get() = rightIconVisible

    val canEdit: Boolean get() = editable || options.isNotEmpty()

    val selectedOption: Int get() = options.indexOfFirst { it.selected }

    val needsPrivacyPolicy: Boolean get() = !rightIconVisible

    /** A row that names what was found ([name], as its value) under [title], with [subtitle] as its info. */
    constructor(title: String, name: String?, subtitle: String) : this(title = title, infoValue = name.orEmpty(), info = subtitle)

    fun updateGuests(hasGuests: Boolean) {
        userHasGuests = hasGuests
    }

    companion object {
        fun create(title: String, cards: List<OnboardingResumeInfoRowItem>, info: String) =
            OnboardingResumeInfoRow(title = title, options = cards, info = info)
    }
}
