package app.loyaltycard.resume

/** What a button of a resume row asks for: to invite someone to the card, or to edit the row's value. */
enum class ResumeAction {
    INVITE,
    EDIT,
}
