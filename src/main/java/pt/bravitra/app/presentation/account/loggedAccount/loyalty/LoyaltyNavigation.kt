package pt.bravitra.app.presentation.account.loggedAccount.loyalty

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

/**
 * Always sets the extra, so a normal launch passes an explicit false.
 */
fun AppCompatActivity.startLoyaltyActivity(isFromPushNotification: Boolean = false) = startActivity(
    Intent(this, LoyaltyActivity::class.java).putExtra("EXTRA_FOR_PUSH_NOTIFICATION", isFromPushNotification)
)

/**
 * The programme of a user whose primary card is a MelneRia card: the loyalty screen.
 */
fun AppCompatActivity.startFlow() = startLoyaltyActivity()
