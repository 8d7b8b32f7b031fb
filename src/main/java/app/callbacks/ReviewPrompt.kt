/*
 * Review Action backed by a two-button dialog. execute posts to LiveData, and the activity-bound
 * observer shows the dialog. The right button starts the Play review flow, and the left button
 * just cancels. A single in-flight flag serializes review requests.
 */
package app.callbacks

import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ComponentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.databinding.ButtonRowBindingBase
import app.log.Logger
import com.google.android.play.core.review.ReviewManager
import androidx.lifecycle.MutableLiveData

class ReviewPrompt(
    private val context: ComponentActivity,
    private val reviewManager: ReviewManager,
) : Action {

    private var reviewInFlight = false
    private val liveEvents = MutableLiveData<Unit>()

    val events: LiveData<Unit> = liveEvents
    private val dialog: AlertDialog

    init {
        // liveEvents starts with no value, so the observer fires only after a post, once dialog is
        // assigned, and only while the activity is at least started; cancel-then-show keeps a
        // single dialog visible.
        events.observe(context as LifecycleOwner) {
            dialog.cancel()
            dialog.show()
        }

        // Non-cancelable, so the dialog closes only through a button.
        dialog = AlertDialog.Builder(context).setCancelable(false).create().also { dialog ->
            ButtonRowBindingBase.inflate(LayoutInflater.from(dialog.context)).also { binding ->
                binding.buttonLeft.setOnClickListener { dialog.cancel() }
                binding.buttonRight.setOnClickListener { requestReview() }
                dialog.setView(binding.root)
            }
        }
    }

    /**
     * postValue lets execute be called from any thread; posts made before delivery collapse into
     * one show.
     */
    override fun execute() = liveEvents.postValue(Unit)

    fun requestReview() {
        // Ignores repeat taps until the current flow finishes; both completion branches reset the
        // flag.
        if (!reviewInFlight) {
            reviewInFlight = true
            dialog.cancel()
            reviewManager.requestReviewFlow().addOnCompleteListener { t ->
                if (t.isSuccessful) {
                    val info = t.result
                    // The flag is reset when the launch completes, whether or not it succeeded.
                    reviewManager.launchReviewFlow(context, info).addOnCompleteListener { reviewInFlight = false }
                } else {
                    Logger.logErrorThrowable(t.exception)
                    reviewInFlight = false
                }
            }
        }
    }
}
