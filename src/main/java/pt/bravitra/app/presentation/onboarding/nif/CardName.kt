package pt.bravitra.app.presentation.onboarding.nif

import pt.bravitra.app.data.local.models.loyaltyCard.MelneRiaCardProvisory

/** A card as the resume names it: by its masked number. */
internal val MelneRiaCardProvisory.name: String get() = maskedCardNumber
