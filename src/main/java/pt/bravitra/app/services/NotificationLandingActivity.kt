package pt.bravitra.app.services

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.ComponentActivity
import app.pushnotification.NotificationLandingActivityInjector
import app.session.PrefsManager
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Where a notification without a target lands: its error is shown and the app opens at its start,
 * for a user who has a session; without one, nothing more opens.
 */
class NotificationLandingActivity : ComponentActivity(), GeneratedComponentManager<Any> {

    lateinit var prefsManager: PrefsManager

    private val componentManager by lazy { ActivityComponentManager(this) }

    init {
        addOnContextAvailableListener { (generatedComponent() as NotificationLandingActivityInjector).injectMembers(this) }
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent.getStringExtra(EXTRA_ERROR)?.let { Toast.makeText(this, it, Toast.LENGTH_SHORT).show() }
        if (prefsManager.hasStoredSession()) {
            startActivity(packageManager.getLaunchIntentForPackage(packageName)!!.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        }
        finish()
    }

    companion object {
        const val EXTRA_ERROR = "error"
    }
}
