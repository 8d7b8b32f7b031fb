/*
 * Base activity that drives screen changes from its view model's event stream. onCreate picks the
 * transition object, applies its opening animation pair, then starts collecting the view model's
 * events while the activity is at least started, handing each one to onNavigationEvent. Subclasses
 * override that method for the events they handle. Any event that reaches the default is recorded
 * to Crashlytics and the activity is closed. finish applies the closing animation pair from the
 * same transition object.
 */
package app.navigation3

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.dimens.MediumDimens
import app.log.Logger
import app.session.SessionTracker
import app.decoration.BaseItemDecoration
import com.google.firebase.crashlytics.FirebaseCrashlytics
import events.NavigationEvent

abstract class NavigationActivity : AppCompatActivity() {
    protected abstract val navigationViewModel: NavigationViewModel

    /**
     * Set in onCreate and read by finish, so finish must not run before onCreate has assigned it.
     */
    private lateinit var activityTransition: BaseItemDecoration

    private data class NavigationEventNotExpectedException(override val message: String) : Exception()

    private fun reportUnexpectedEvent(navigationEvent: NavigationEvent) {
        FirebaseCrashlytics.getInstance()
            .recordException(
                NavigationEventNotExpectedException(
                    "${navigationEvent::class.java.name} not expected in activity ${this::class.java.name}"
                )
            )
        finish()
    }

    /**
     * Default for every event a subclass does not handle; an override that calls super gets the
     * same report-and-finish behaviour.
     */
    open fun onNavigationEvent(navigationEvent: NavigationEvent) {
        reportUnexpectedEvent(navigationEvent)
    }

    protected open fun createActivityTransition(): BaseItemDecoration {
        return MediumDimens()
    }

    fun Intent.getParcelableExtraCompat(key: String, clazz: Class<out Parcelable>): Parcelable? {
        // API 33 and up use the class-checked overload, while older releases fall back to the
        // untyped, deprecated one.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getParcelableExtra(key, clazz)
        } else {
            @Suppress("DEPRECATION")
            getParcelableExtra(key)
        }
    }

    open fun collectNavigationEvents() {
        // Collection pauses while the activity is below STARTED and resumes on restart, so no
        // event is handled while it is stopped.
        lifecycleScope.launchWhenStarted {
                navigationViewModel
                    .events
                    .collect { navigationEvent ->
                        onNavigationEvent(navigationEvent)
                    }
        }
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish so the closing pair replaces the default exit animation.
        overridePendingTransition(
            activityTransition.finishEnterAnimation(),
            activityTransition.finishExitAnimation()
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        activityTransition = createActivityTransition()
        overridePendingTransition(activityTransition.startEnterAnimation(), activityTransition.startExitAnimation())
        super.onCreate(savedInstanceState)
        Logger.logVerbose("Creating: ${this::class.java.simpleName}")
        collectNavigationEvents()
    }

    override fun onStart() {
        super.onStart()
        SessionTracker.start(applicationContext)
    }
}
