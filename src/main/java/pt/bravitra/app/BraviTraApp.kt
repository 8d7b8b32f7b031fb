/*
 * The application class sets up app-wide behaviour when the process starts. It tracks the last
 * resumed activity through its own lifecycle callbacks and uses it to decide whether a
 * changed-consents check should open the terms prompt. onCreate launches long-lived coroutines.
 * They enqueue an OAuth refresh worker when the token state asks for it, pass error events to
 * handleError, hand navigation events to DestinationLauncher, listen for remote config updates and
 * open locked screens on lock events. The lateinit properties must be assigned before those
 * coroutines and the WorkManager configuration read them, or access throws.
 */
package pt.bravitra.app

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.hilt.work.HiltWorkerFactory
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.Configuration
import app.auth.OAuthTokenRepository
import base.BaseApplication
import coil.Coil
import coil.ImageLoader
import app.binding.RemoteConfigConnector
import dagger.hilt.android.HiltAndroidApp
import errors.ErrorEvents
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import lock.LockManager
import app.log.Logger
import navigation.NavigationEvents
import pt.bravitra.app.utils.lifecycle.AppLifeCycleOwner as ApplicationLifecycleObserver
import pt.bravitra.app.data.managers.NullRefreshTokenException
import pt.bravitra.app.data.remote.exceptions.InvalidGrantException
import pt.bravitra.app.data.remote.exceptions.VersionControlException
import pt.bravitra.app.data.workers.OAuthRefreshWorker
import pt.bravitra.app.presentation.base.navigations.DestinationLauncher
import pt.bravitra.app.presentation.home.choosestore.ChooseStoreActivity
import pt.bravitra.app.presentation.main.MainActivity
import pt.bravitra.app.presentation.shoppinglist.ShoppingListActivity
import pt.bravitra.app.presentation.termsAndConditions.TermsAndConditionsPromptActivity
import core.result.Result
import app.session.ConsentsManager
import app.session.GeneralConfigRepository
import app.session.SessionManager
import app.session.JalneVelCoupons
import app.session.UserProfileRepository
import app.navigation2.restartAppFromApplication
import app.extensions.startVersionControl
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import messages.MessageDisplay

@HiltAndroidApp
class BraviTraApp : BaseApplication(), Application.ActivityLifecycleCallbacks, Configuration.Provider {

    /**
     * checkConsents compares these canonical names against the resumed activity's canonicalName,
     * so the prompt can only appear while one of these three screens is in front.
     */
    companion object {
        // Screens on which the application itself shows the terms prompt
        fun getRestrictedActivities(): List<String?> =
            listOf(MainActivity::class.java.canonicalName, ShoppingListActivity::class.java.canonicalName, ChooseStoreActivity::class.java.canonicalName)
    }

    /**
     * This becomes true only when consents are confirmed to be current. Until then, every
     * post-resume runs the check again, so failures and outdated consents are retried on the next
     * resume.
     */
    private var consentsChecked = false
    /**
     * This is written only in onActivityResumed and is never cleared on pause or destroy.
     */
    var currentActivity: Activity? = null
        private set

    lateinit var generalConfigRepository: GeneralConfigRepository
    lateinit var jalneVelCoupons: JalneVelCoupons
    lateinit var remoteConfigConnector: RemoteConfigConnector
    lateinit var oAuthTokensAgent: OAuthTokenRepository
    lateinit var sessionManager: SessionManager
    lateinit var consentsManager: ConsentsManager
    lateinit var userManager: UserProfileRepository
    lateinit var hiltWorkerFactory: HiltWorkerFactory

    /**
     * The configuration is rebuilt on each read from hiltWorkerFactory, so that property has to be
     * set before WorkManager requests it.
     */
    override val workManagerConfiguration: Configuration get() = Configuration.Builder().setWorkerFactory(hiltWorkerFactory).build()

    private fun initImageLoader() {
        Coil.setImageLoader(ImageLoader.Builder(applicationContext).build())
    }

    private fun checkConsents() {
        // Each call creates a new main-thread scope that is not tied to any lifecycle, so
        // overlapping resumes can run several checks at once.
        CoroutineScope(SupervisorJob() + Dispatchers.Main).launch(SupervisorJob()) {
            if (userManager.hasUserProfile()) {
                // Success(true) ends the check as current. Success(false) falls out of the when to
                // the prompt branch. Failure and any other result return without setting
                // consentsChecked.
                when (val result = consentsManager.hasConsentChanged()) {
                    is Result.Success -> {
                        if (result.getOrNull()) {// INFO: The user consents are in the latest version
                            Logger.logVerbose("User consents are in latest version")
                            consentsChecked = true

                            return@launch
                        }
                    }

                    is Result.Failure -> {
                        Logger.logDebug("Unable to check if consents were updated")
                        return@launch
                    }

                    else -> return@launch
                }

                // INFO: User consents are not in the latest version
                Logger.logVerbose("User consents are not in latest version")
                val currentScreen = currentActivity?.javaClass?.canonicalName

                Logger.logVerbose("wtf: $currentScreen")
                // On any other screen nothing is shown and consentsChecked stays false. The check
                // repeats on later resumes until a restricted screen is in front.
                if (getRestrictedActivities().contains(currentScreen)) {
                    when (val consentsResult = consentsManager.fetchConsents()) {
                        is Result.Success -> {
                            TermsAndConditionsPromptActivity.startFromApplication(this@BraviTraApp, consentsResult.getOrNull())
                        }

                        is Result.Failure -> {
                            Logger.logWarningThrowable(consentsResult.getExceptionOrNull())
                        }

                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * Every error is logged. Only these three exception types trigger a restart or version
     * control, and all others are logged only.
     */
    fun handleError(error: Throwable?) {
        Logger.logWarningThrowable(error)
        when (error) {
            is NullRefreshTokenException,
            is InvalidGrantException -> restartAppFromApplication()
            is VersionControlException -> startVersionControl()
        }
    }

    /**
     * Post-resume runs after onActivityResumed, so currentActivity already points at this activity
     * when checkConsents reads it.
     */
    override fun onActivityPostResumed(activity: Activity) {
        super.onActivityPostResumed(activity)
        if (!consentsChecked) {
            checkConsents()
        }
    }


    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityDestroyed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onCreate() {
        super.onCreate()
        MessageDisplay.context = this
        consentsChecked = false
        // Callbacks are registered here, before any activity resumes, so the first resume is
        // tracked.
        registerActivityLifecycleCallbacks(this)
        initImageLoader()
        val applicationScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
        ProcessLifecycleOwner.Companion.get().lifecycle.addObserver(ApplicationLifecycleObserver())

        GlobalScope.launch {
            // workInfoLiveData is assigned before observeRefreshWork runs, because both calls are
            // sequential inside one coroutine.
            oAuthTokensAgent.workInfoLiveData = OAuthRefreshWorker.observeWorkInfo(applicationContext)
            oAuthTokensAgent.observeRefreshWork(applicationContext)
        }

        GlobalScope.launch {
            oAuthTokensAgent.getState().collect { state ->
                Logger.tag("refreshToken").logVerbose("Current state: $state")
                if (state == OAuthTokenRepository.RefreshState.NEEDS_REFRESH) {
                    OAuthRefreshWorker.enqueue(applicationContext)
                    // Moving the state to REFRESHING after enqueueing means a later return to
                    // NEEDS_REFRESH is a new value, so it enqueues the worker again.
                    oAuthTokensAgent.getState().value = OAuthTokenRepository.RefreshState.REFRESHING
                }
            }
        }

        GlobalScope.launch {
            // Null values, meaning no current error, are skipped. Each error is handled, then
            // after 1000 ms it is dismissed with null so the stream goes back to its empty state.
            ErrorEvents.errors().filterNotNull().collect { error ->
                handleError(error)
                delay(1000)
                ErrorEvents.dismiss(null)
            }
        }

        GlobalScope.launch {
            // collectLatest cancels a launch still in progress if a newer destination arrives
            // first.
            NavigationEvents.navigations().collectLatest { destination ->
                DestinationLauncher.launch(destination, this@BraviTraApp)
            }
        }

        // This is the only coroutine using applicationScope, which runs on the Default dispatcher
        // instead of GlobalScope.
        applicationScope.launch {
            remoteConfigConnector.listenForUpdates()
        }

        GlobalScope.launch {
            // The lock manager is started before its events are collected in the same coroutine.
            LockManager.start(applicationContext)

            // Repeated equal modes are dropped. 0L means no lock, so the sequence 0, 5, 5, 0, 5
            // opens locked screens twice, at the first 5 and the last 5, and only when a user
            // profile exists.
            LockManager.events().distinctUntilChanged().collect { lockMode ->
                if (userManager.hasUserProfile()) {
                    Logger.logVerbose("Lock event detected")
                    if (lockMode != 0L) {
                        Logger.logVerbose("Lock event authorized")
                        MainActivity.startLockedScreens(applicationContext)
                    }
                }
            }
        }
    }

    override fun onTerminate() {
        // Unregistering mirrors the registration in onCreate, so this class stops receiving
        // activity callbacks.
        unregisterActivityLifecycleCallbacks(this)
        super.onTerminate()
    }
}
