package cardstatus

import android.app.Activity
import android.content.Intent
import pt.bravitra.app.data.remote.models.response.LoyaltyCard
import pt.bravitra.app.presentation.home.loyaltycard.status.CardRegistrationStatusActivity

/** Opens the status of the card just registered: [message] (its number, or the text of a card that waits) and its [status]. */
fun Activity.showLoyaltyCardStatus(message: String, status: LoyaltyCard.MelneRiaStatus?, showAddButton: Boolean = false) {
    startActivity(
        Intent(this, CardRegistrationStatusActivity::class.java)
            .putExtra(CardRegistrationStatusActivity.EXTRA_MESSAGE, message)
            .putExtra(CardRegistrationStatusActivity.EXTRA_STATUS, status)
            .putExtra(CardRegistrationStatusActivity.EXTRA_ADD_BUTTON, showAddButton),
    )
}
