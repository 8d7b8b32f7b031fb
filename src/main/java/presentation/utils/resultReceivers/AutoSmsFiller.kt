/*
 * Connects the SMS User Consent flow to a screen. While the composable is shown, it listens for
 * the consent broadcast, asks Play services to watch for one incoming SMS, and passes every String
 * that arrives on the activity's event channel to setCode. registerSmsReceiver builds the
 * activity-result callback that reads the approved SMS text and emits its 4-digit code into a
 * shared flow. It calls registerForActivityResult, so it must run before the activity is started.
 */
package presentation.utils.resultReceivers

import android.app.Activity
import android.content.IntentFilter
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.auth.api.phone.SmsRetriever
import pt.bravitra.app.presentation.base.BraviTraScreen
import pt.bravitra.app.presentation.main.MainActivity
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filterIsInstance

@Composable
fun BraviTraScreen.AutoSmsFiller(activity: MainActivity, setCode: suspend (String) -> Unit){
    // Keyed on Unit, collection starts once when the composable enters composition and is
    // cancelled when it leaves; non-String events on the channel are skipped.
    LaunchedEffect(Unit) {
        activity.eventChannel.filterIsInstance<String>().collect {
            setCode(it)
        }
    }
    // The receiver is registered before the consent request starts so the broadcast can be caught,
    // and onDispose unregisters that same instance.
    DisposableEffect(activity) {
        val receiver = SmsRetrievedReceiver(activity)
        // Only senders holding SmsRetriever.SEND_PERMISSION can deliver to it, and it is exported
        // so that Play services can deliver to it from outside the app.
        ContextCompat.registerReceiver(
            activity,
            receiver,
            IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
            SmsRetriever.SEND_PERMISSION,
            null,
            ContextCompat.RECEIVER_EXPORTED
        )
        // A null sender number lets an SMS from any sender trigger the consent prompt.
        SmsRetriever.getClient(activity).startSmsUserConsent(null)
        onDispose {
            activity.unregisterReceiver(receiver)
        }
    }
}

internal fun registerSmsReceiver(activity: MainActivity, codeResultState: MutableSharedFlow<Any?>) =
    activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()){ result ->
        if (result.resultCode == Activity.RESULT_OK && result.data != null) {
            val message = result.data!!.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
            message?.let {
                // The first standalone 4-digit group in the SMS text is emitted as the code
                val regex = Regex("(?<!\\d)\\d{4}(?!\\d)")
                // For example, "Code 1234, ref 56789" emits only "1234".
                regex.find(it)?.let {
                    // emit is a suspending call, so it runs in the activity's lifecycle scope
                    // rather than in this callback.
                    activity.lifecycleScope.launch {
                        codeResultState.emit(it.value)
                    }
                }
            }
        }
    }
