package account

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.di.AppComponent
import app.di.accountViewModels
import backend.BackendServer
import com.facebook.FacebookSdk
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pt.bravitra.app.data.remote.models.user.User

/** The app's component against the backend stand-in, signed in, and its account view models. */
object AccountTesting {

    fun component(): AppComponent {
        BackendServer.start()
        startSocialSdk()
        return AppComponent(RuntimeEnvironment.getApplication())
    }

    /** The social SDK's event logger needs the SDK started, as the app's start does; here it sends nothing. */
    @Suppress("DEPRECATION")
    fun startSocialSdk() {
        FacebookSdk.setApplicationId("0")
        FacebookSdk.setClientToken("0")
        FacebookSdk.setAutoInitEnabled(false)
        FacebookSdk.setAutoLogAppEventsEnabled(false)
        FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication())
    }

    /** Signs [phone] in with [pin], as the PIN screen does. */
    fun AppComponent.signIn(phone: String = "+351912345678", pin: String = "123456"): User =
        runBlocking { loginSession.login(phone, pin, null).getOrThrow() }

    /** The view model the app makes for a screen opened with [extras]. */
    fun <T : ViewModel> AppComponent.viewModel(type: Class<T>, vararg extras: Pair<String, Any?>): T =
        type.cast(accountViewModels.getValue(type)(SavedStateHandle(mapOf(*extras))))

    /** Turns the main looper until [liveData] holds a value that passes [done]; that value. */
    fun <T> await(liveData: LiveData<T>, timeoutMillis: Long = 20_000, done: (T) -> Boolean = { it != null }): T {
        val observer = androidx.lifecycle.Observer<T> {}
        liveData.observeForever(observer)
        try {
            val end = System.currentTimeMillis() + timeoutMillis
            while (true) {
                shadowOf(Looper.getMainLooper()).idle()
                liveData.value?.let { if (done(it)) return it }
                check(System.currentTimeMillis() < end) { "Timed out; last value ${liveData.value}" }
                Thread.sleep(5)
            }
        } finally {
            liveData.removeObserver(observer)
        }
    }
}
