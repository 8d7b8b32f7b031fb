package start

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.di.AppComponent
import backend.BackendServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import pt.bravitra.app.BraviTraApp
import pt.bravitra.app.R
import pt.bravitra.app.presentation.landing.splash.SplashActivity
import pt.bravitra.app.presentation.widgets.JalneVelWidgetReceiver
import java.time.Duration

/** The shake game's home-screen widget (job 39) for a user who played today: the app's start
 *  updates it through its worker, and its tap opens the game behind the PIN. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShakeWidgetStart {
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun idle() = repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }

    @Test
    fun `the widget shows the played game locked, and its tap opens the game behind the PIN`() {
        BackendServer.start()
        val app = RuntimeEnvironment.getApplication() as BraviTraApp
        val component = app.generatedComponent() as AppComponent
        runBlocking {
            component.loginSession.login("+351912345678", "123456", null).getOrThrow()
            component.jalneVelService.redeemPrize(ompdCardId = "2900000000018", segmentCode = "SHAKE-1")
        }
        AppHost.startProcess()
        // The user puts the widget on the home screen: the launcher binds it and Android asks the
        // receiver for its first look.
        val receiver = ComponentName(app, JalneVelWidgetReceiver::class.java)
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        widgets.addInstalledProvider(AppWidgetProviderInfo().apply { provider = receiver })
        widgets.bindAppWidgetId(1, receiver)
        app.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(receiver).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(1)))
        idle()

        // The splash syncs the user's data before it opens the home, whose start updates the widget.
        val locked = listOf("Jogo bloqueado", "Volta amanhã para jogar de novo.")
        fun shown() = views(widgets.getViewFor(1))
        fun shownTexts() = shown().mapNotNull { (it as? TextView)?.text?.toString() }
        var main = AppHost.follow(Robolectric.buildActivity(SplashActivity::class.java).setup().get())
        val end = System.currentTimeMillis() + 60_000
        while (shownTexts() != locked && System.currentTimeMillis() < end) main = AppHost.follow(main)
        assertEquals(locked, shownTexts())

        shown().single { it.hasOnClickListeners() }.performClick()
        val lock = AppHost.follow(main)
        assertTrue(ScreenDump.texts(lock).toString(), "Introduz o teu PIN" in ScreenDump.texts(lock))
        "123456".forEach { digit ->
            ScreenDump.nodes(lock).first { node -> node.config.getOrNull(SemanticsActions.OnClick) != null && node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "$digit" } }
                .config[SemanticsActions.OnClick].action!!.invoke()
            idle()
        }
        // The game's screen (its exit sheet among it) is open.
        assertTrue(ScreenDump.texts(lock).toString(), lock.getString(R.string.exit_protection_title) in ScreenDump.texts(lock))
    }
}
