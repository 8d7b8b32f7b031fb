package app.signup

import app.presentation.summarydata.SummaryData

/** The card number that has no account behind it, as its summary shows it. */
data class SignUpAssociateMelneRiaCardNotRegisteredState(val summaryData: SummaryData)
