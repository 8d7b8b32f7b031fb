package timing

import android.os.Handler
import android.os.Looper

/**
 * Hands a value on to [action] once it has stood for [delayMillis]: a new value within that time
 * replaces the one waiting, which is then never handed on.
 */
class Timer<T>(private val delayMillis: Long, private val action: (T) -> Unit) : (T) -> Unit {
    private val handler = Handler(Looper.getMainLooper())

    override fun invoke(value: T) {
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed({ action(value) }, delayMillis)
    }
}
