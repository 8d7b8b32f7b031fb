package pt.bravitra.app.data.local.flows

import kotlinx.parcelize.Parcelize
import pt.bravitra.app.data.remote.models.response.Consent
import pt.bravitra.app.data.local.models.loyaltyCard.MelneRiaCardProvisory
import pt.bravitra.app.data.remote.models.response.LoyaltyCard
import pt.bravitra.app.presentation.home.loyaltycard.loyaltycard.resume.OnboardingResumeInfoRow

/**
 * Flow data of joining the loyalty programme: the user's phone, e-mail, NIF, consent and name, the
 * cards found for them (and whether they hold one or share it with guests), and once a card is
 * chosen its status and the resume row that shows it; the user whose card must be linked first,
 * and the PIN chosen (or that step skipped).
 */
@Parcelize
data class OnboardingFlowData(
    var phoneNumber: String = "",
    val countryCode: String = "",
    val email: String = "",
    var nif: String = "",
    val consent: Consent? = null,
    val hasLoyaltyCard: Boolean = false,
    val prideRel: List<MelneRiaCardProvisory> = emptyList(),
    var firstName: String = "",
    var lastName: String = "",
    val userHasGuests: Boolean = false,
    val hasCard: Boolean = false,
    val cards: List<MelneRiaCardProvisory> = emptyList(),
    var melneRiaStatus: LoyaltyCard.MelneRiaStatus? = null,
    var resumeInfoRow: OnboardingResumeInfoRow? = null,
    var needsPrivacyPolicy: Boolean = false,
    var otherUserData: PhoneFlowData? = null,
    var pin: String = "",
    var pinSkipped: Boolean = false,
) : FlowData
