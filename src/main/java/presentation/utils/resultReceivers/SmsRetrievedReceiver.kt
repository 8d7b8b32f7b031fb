/*
 * Handles the SMS Retriever broadcast. When its status is success, it launches the consent intent
 * the broadcast carries through the activity's scannerLauncher, so the user can approve sharing
 * the message. Exceptions from that launch are recorded in Crashlytics and not rethrown.
 */
package presentation.utils.resultReceivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.firebase.crashlytics.FirebaseCrashlytics
import pt.bravitra.app.presentation.main.MainActivity

class SmsRetrievedReceiver(private val activity: MainActivity) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
            intent.extras?.let {
                val status = it.get(SmsRetriever.EXTRA_STATUS) as Status
                // Timeouts and other non-success statuses are ignored, so no consent prompt
                // appears.
                if (status.statusCode == CommonStatusCodes.SUCCESS) {
                    val smsIntent: Intent? = it.getParcelable(SmsRetriever.EXTRA_CONSENT_INTENT)
                    // A null consent intent makes the !! throw, and that exception is caught and
                    // recorded in the same way as a failing launch.
                    try {
                        activity.scannerLauncher.launch(smsIntent!!)
                    } catch (e: Exception) {
                        FirebaseCrashlytics.getInstance().let { instance -> instance.recordException(e) }
                    }
                }
            }
        }
    }
}
