/*
 * Maps provisory cards to resume row items in list order, keeping each card's masked number and
 * passing true as the extra argument only for the first card.
 */
package app.loyaltycard.resume

import pt.bravitra.app.data.local.models.loyaltyCard.MelneRiaCardProvisory
import pt.bravitra.app.presentation.home.loyaltycard.loyaltycard.resume.OnboardingResumeInfoRowItem

internal fun List<MelneRiaCardProvisory>.toResumeRowItems() =
    mapIndexed { index, card ->
        if (index == 0) {
            OnboardingResumeInfoRowItem(
                card.maskedCardNumber,
                true,
            )
        } else {
            OnboardingResumeInfoRowItem(
                card.maskedCardNumber,
            )
        }
    }
