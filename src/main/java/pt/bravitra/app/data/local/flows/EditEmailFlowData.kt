package pt.bravitra.app.data.local.flows

import kotlinx.parcelize.Parcelize

/**
 * Flow data class for editing the email.
 *
 * @param email Current email.
 */
@Parcelize
data class EditEmailFlowData(
    var email: String? = "",
) : FlowData
