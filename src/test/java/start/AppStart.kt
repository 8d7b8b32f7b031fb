package start

import android.app.Activity
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.BatteryManager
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo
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
    /** Starts the app's process, then [first] (by [intent] if given), then each activity started
     *  in turn, until nothing new happens for a second (a minute at most). */
    fun launch(first: Class<out Activity>, intent: Intent? = null): Activity {
        startProcess()
        return follow((if (intent == null) Robolectric.buildActivity(first) else Robolectric.buildActivity(first, intent)).setup().also { task += it }.get())
    }

    /** Follows the app from [start], each screen drawn as a device's frame draws it (Compose lays out
     *  what it shows as it draws), until [shows] holds of the screen on top (a minute at most). */
    fun followUntil(start: Activity, shows: (Activity) -> Boolean): Activity {
        var activity = start
        val end = System.currentTimeMillis() + 60_000
        while (!shows(activity) && System.currentTimeMillis() < end) {
            activity = follow(activity)
            ScreenDump.draw(activity)
        }
        return activity
    }

    /** The activities of the app's task, as Android keeps them. */
    private val task = ArrayList<ActivityController<out Activity>>()

    /** The app's process on a device: its name, its content providers (created before any
     *  activity or receiver runs), and the device's state around it. */
    fun startProcess() {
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
        // A device's battery and network, which WorkManager's constraints read (the shake game
        // widget's update waits on both).
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 100).putExtra(BatteryManager.EXTRA_SCALE, 100))
        val network = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        shadowOf(network).setNetworkCapabilities(network.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        })
        // A device gives each activity its display (the take-away menu measures it).
        System.setProperty("robolectric.createActivityContexts", "true")
    }

    /** Starts each activity that [start] (or one it started) starts in turn, until nothing new
     *  happens for a second (a minute at most); returns the last. */
    fun follow(start: Activity): Activity {
        val app = RuntimeEnvironment.getApplication()
        var activity = start
        var quiet = 0
        val end = System.currentTimeMillis() + 60_000
        val started = ArrayDeque<Intent>()
        while (quiet < 10 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
            // Robolectric hands the latest start first; Android starts them in the order they came.
            started += generateSequence { shadowOf(app).nextStartedActivity }.toList().asReversed()
            val next = started.removeFirstOrNull()
            if (next == null) { quiet++; continue }
            quiet = 0
            // An intent for another app (a web page, a store) leaves the app where it is.
            val name = next.component?.className ?: app.packageManager.resolveActivity(next, 0)?.activityInfo?.name
            if (name == null) { println("[start] not for this app: $next"); continue }
            // A new task ends the activities of the old one (their view models and calls with them).
            if (next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) task.removeAll { runCatching { it.pause().stop() }; it.destroy(); true }
            @Suppress("UNCHECKED_CAST")
            activity = Robolectric.buildActivity(Class.forName(name) as Class<Activity>, next).setup().also { task += it }.get()
        }
        return activity
    }
}
