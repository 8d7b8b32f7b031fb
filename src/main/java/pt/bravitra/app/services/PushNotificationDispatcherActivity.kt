package pt.bravitra.app.services

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import app.di2.LayoutResources
import app.pushnotification.PushNotificationDispatcherActivityInjector
import app.session.AppCache
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import androidx.appcompat.app.AppCompatActivity

/**
 * Opened by a tapped push notification: hands its target ("goto") and id to the app's start, which
 * routes it as a link once the session allows; a notification without a target lands on
 * [NotificationLandingActivity].
 */
class PushNotificationDispatcherActivity : AppCompatActivity(), GeneratedComponentManager<Any> {

    lateinit var appCache: AppCache

    private val componentManager by lazy { ActivityComponentManager(this) }

    init {
        addOnContextAvailableListener { (generatedComponent() as PushNotificationDispatcherActivityInjector).injectMembers(this) }
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    private val viewModel: PushNotificationDispatcherViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutResources.ACTIVITY_PUSH_NOTIFICATION_DISPATCHER)
        val target = viewModel.target(intent.getStringExtra(GOTO))
        val next = if (target == null) {
            Intent(this, NotificationLandingActivity::class.java).putExtra(NotificationLandingActivity.EXTRA_ERROR, viewModel.error.value)
        } else {
            // The launcher (the splash) reads these extras and opens the link once signed in and unlocked.
            packageManager.getLaunchIntentForPackage(packageName)!!.putExtra(GOTO, target)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        intent.getStringExtra(NOTIFICATION_ID)?.let { next.putExtra(NOTIFICATION_ID, it) }
        startActivity(next)
        finish()
    }

    companion object {
        const val GOTO = "goto"
        const val NOTIFICATION_ID = "notificationId"
    }
}
