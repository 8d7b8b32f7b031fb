package start

import android.app.Activity
import android.content.Intent
import android.content.ContentProvider
import android.content.pm.PackageManager
import android.os.Looper
import backend.BackendServer
import com.facebook.FacebookSdk
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowChoreographer
import pt.bravitra.app.R
import pt.bravitra.app.presentation.landing.splash.SplashActivity
import pt.bravitra.app.presentation.main.MainActivity
import java.io.File
import java.time.Duration

/**
 * README's start: the stand-in server on this machine, then the app as Android starts it (its
 * application and content providers, then its launcher activity and each activity that one starts),
 * until it settles. What the last screen shows is left in target/start (screen.png, screen.txt).
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    @Test
    fun `a new user is brought from the splash to the walkthrough`() {
        BackendServer.start()
        val activity = AppHost.launch(SplashActivity::class.java)
        ScreenDump.write(activity, File("target/start"))

        val shown = ScreenDump.texts(activity)
        assertTrue(shown.toString(), activity is MainActivity && activity.getString(R.string.walkthrough_page1_title) in shown.map { it.trim() })
    }
}

/** What Android does around an app that Robolectric leaves to the test. */
object AppHost {
    /** Creates the manifest's content providers (Android does before the first activity), starts
     *  [first], then each activity started in turn, until nothing new happens for a second (a
     *  minute at most). */
    fun launch(first: Class<out Activity>, intent: Intent? = null): Activity {
        val app = RuntimeEnvironment.getApplication()
        // A device names the app's process after its package; WorkManager runs work (the app's
        // token refresh among it) only in that process.
        app.applicationInfo.processName = app.packageName
        // Android's own last handler (a crash ends the app); crash reporters hand on to it.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> throw e }
        // Frames come as the clock moves, as on a device (a running animation would never let the
        // main looper be idle otherwise).
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        // The social SDK's app id and client token, which the maker's build would give it.
        FacebookSdk.setApplicationId("0")
        FacebookSdk.setClientToken("0")
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty().sortedByDescending { it.initOrder }.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.setupContentProvider(Class.forName(it.name) as Class<ContentProvider>, it.authority)
        }
        // A device gives each activity its display (the take-away menu measures it).
        System.setProperty("robolectric.createActivityContexts", "true")
        var activity: Activity = (if (intent == null) Robolectric.buildActivity(first) else Robolectric.buildActivity(first, intent)).setup().get()
        var quiet = 0
        val end = System.currentTimeMillis() + 60_000
        while (quiet < 10 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
            val next = shadowOf(app).nextStartedActivity
            if (next == null) { quiet++; continue }
            quiet = 0
            // An intent for another app (a web page, a store) leaves the app where it is.
            val name = next.component?.className ?: app.packageManager.resolveActivity(next, 0)?.activityInfo?.name
            if (name == null) { println("[start] not for this app: $next"); continue }
            @Suppress("UNCHECKED_CAST")
            activity = Robolectric.buildActivity(Class.forName(name) as Class<Activity>, next).setup().get()
        }
        return activity
    }
}
