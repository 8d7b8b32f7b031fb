package signup.associate.nonmember

import app.presentation.summarydata.SummaryData

/** The card being joined, whose holder is not a member, as its summary shows it. */
data class AssociateNonMemberState(val summaryData: SummaryData)
