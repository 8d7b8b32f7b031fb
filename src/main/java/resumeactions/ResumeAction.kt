package resumeactions

/** What a row of a card resume screen asks for: inviting members to the card, or editing the card picked. */
enum class ResumeAction { INVITE, EDIT }
