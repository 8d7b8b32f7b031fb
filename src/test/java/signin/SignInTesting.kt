package signin

import android.app.Application
import android.os.Looper
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import app.auth.OAuthTokenRepository
import app.di.AppComponent
import app.di.signInScreenModels
import backend.BackendServer
import cafe.adriel.voyager.core.model.ScreenModel
import com.facebook.FacebookSdk
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pt.bravitra.app.data.workers.OAuthRefreshWorker
import java.io.OutputStream
import java.io.PrintStream
import java.util.concurrent.CopyOnWriteArrayList

/** The app's component against the backend stand-in, and what the stand-in "sends" (its log). */
object SignInTesting {
    private val log = CopyOnWriteArrayList<String>()
    private var phones = 0

    fun component(): AppComponent {
        captureBackendLog()
        BackendServer.start()
        startSocialSdk()
        val app = RuntimeEnvironment.getApplication()
        // The application's own component where it holds one (activities are injected from it).
        val component = (app as? GeneratedComponentManager<*>)?.generatedComponent() as? AppComponent ?: AppComponent(app)
        return component.also { refreshTokensThroughWorker(app, it) }
    }

    /**
     * The token refresh as BraviTraApp's start hands it on: WorkManager makes the app's refresh
     * worker, the tokens follow its work, and a refresh asked for is enqueued.
     */
    private fun refreshTokensThroughWorker(app: Application, component: AppComponent) {
        val tokens = component.oAuthTokenRepository
        // WorkManager runs work only in the process named after the package, as a device names it.
        app.applicationInfo.processName = app.packageName
        // WorkManager's instance outlives the application of an earlier test in this JVM; this
        // test's process gets its own, made as WorkManager makes one on first use.
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, Configuration.Builder().setWorkerFactory(component.hiltWorkerFactory).build()))
        CoroutineScope(Dispatchers.Main).launch {
            tokens.workInfoLiveData = OAuthRefreshWorker.observeWorkInfo(app)
            tokens.observeRefreshWork(app)
        }
        CoroutineScope(Dispatchers.Default).launch {
            tokens.getState().collect { state ->
                if (state == OAuthTokenRepository.RefreshState.NEEDS_REFRESH) {
                    OAuthRefreshWorker.enqueue(app)
                    tokens.getState().value = OAuthTokenRepository.RefreshState.REFRESHING
                }
            }
        }
    }

    /** The component's ScreenModel of [type], made as a screen asks for it. */
    fun <T : ScreenModel> AppComponent.screenModel(type: Class<T>): T = type.cast(signInScreenModels.getValue(type)())

    /** A mobile number the stand-in has not seen in this run. */
    fun newPhoneDigits(): String = "96" + (System.nanoTime() % 1_000_000).toString().padStart(6, '0') + (phones++ % 10)

    /** The last SMS code the stand-in sent to [phone]. */
    fun smsCode(phone: String): String =
        log.mapNotNull { Regex("SMS to \\Q$phone\\E: your code is (\\d+)").find(it)?.groupValues?.get(1) }.last()

    /** The last PIN recovery code the stand-in e-mailed to [email]. */
    fun recoveryCode(email: String): String =
        log.mapNotNull { Regex("E-mail to \\Q$email\\E: your PIN recovery code is (\\S+)").find(it)?.groupValues?.get(1) }.last()

    /** The last e-mail confirmation link the stand-in sent to [email]. */
    fun confirmationLink(email: String): String =
        log.mapNotNull { Regex("E-mail to \\Q$email\\E: confirm it at (\\S+)").find(it)?.groupValues?.get(1) }.last()

    /**
     * Runs [block] off the main thread while the main looper turns, so that what the view models
     * start on the main dispatcher runs as it would in the app.
     */
    fun <T> await(timeoutMillis: Long = 30_000, block: suspend CoroutineScope.() -> T): T {
        val result = CoroutineScope(Dispatchers.IO).async(block = block)
        val end = System.currentTimeMillis() + timeoutMillis
        while (!result.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            check(System.currentTimeMillis() < end) { "Timed out" }
            Thread.sleep(5)
        }
        return runBlocking { result.await() }
    }

    /** The social SDK's event logger needs the SDK started, as the app's start does; here it sends nothing. */
    @Suppress("DEPRECATION")
    private fun startSocialSdk() {
        FacebookSdk.setApplicationId("0")
        FacebookSdk.setClientToken("0")
        FacebookSdk.setAutoInitEnabled(false)
        FacebookSdk.setAutoLogAppEventsEnabled(false)
        FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication())
    }

    /** Keeps what the stand-in logs from now on, for [smsCode], [recoveryCode] and [confirmationLink]. */
    @Synchronized
    fun captureBackendLog() {
        if (System.err is LogTee) return
        System.setErr(LogTee(System.err))
    }

    private class LogTee(private val target: PrintStream) : PrintStream(OutputStream.nullOutputStream(), true) {
        override fun println(x: String?) {
            x?.let { log += it }
            target.println(x)
        }
    }
}
