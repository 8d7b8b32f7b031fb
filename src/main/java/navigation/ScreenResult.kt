package navigation

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * The result a view model hands back for its screen: the screen that shows it observes [results],
 * sets the code and intent as its activity result and finishes.
 */
object ScreenResult {

    private val resultData = MutableLiveData<Pair<Int, Intent>?>(null)
    val results: LiveData<Pair<Int, Intent>?> = resultData

    fun finishWithIntent(intent: Intent, resultCode: Int = Activity.RESULT_OK) {
        resultData.value = resultCode to intent
    }

    /** Taken by the screen that finished with it, so the next screen starts without one. */
    fun consume(): Pair<Int, Intent>? = resultData.value.also { resultData.value = null }
}
