/*
 * Hosts the app's Compose UI in a single activity. Its Voyager navigator starts either from a
 * screen list carried in the launching intent or from a MainScreen for a tab key, which falls back
 * to the home tab. Companion helpers build those intents and start the activity. After each
 * composition the navigator's stack is copied into a process-wide state flow, so
 * startLockedScreens can rebuild the current stack with a LockScreen on top. The activity also
 * registers result launchers: scanned contents reach callers through resultFlow, and a cancelled
 * or finished activity result sets the view model's biometrics flag.
 */
package pt.bravitra.app.presentation.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.hardware.SensorManager
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.lifecycle.lifecycleScope
import barcode.requestCameraAndScan
import com.google.zxing.integration.android.IntentIntegrator
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.CurrentScreen
import cafe.adriel.voyager.navigator.Navigator
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import presentation.designsystem.utils.OnTopNavigator
import presentation.utils.resultReceivers.registerSmsReceiver
import app.di2.StringRes
import tabs.MainTab
import app.designsystem.foundation.AppTheme as BraviTraTheme
import widgets.UiWidgets
import pt.bravitra.app.presentation.account.loggedAccount.settings.notifications.CommunicationPreferencesScreen
import pt.bravitra.app.presentation.base.BraviTraScreen
import pt.bravitra.app.presentation.base.navigations.AppLinkHandler
import pt.bravitra.app.presentation.card.CardScreen
import pt.bravitra.app.presentation.landing.walkthrough.AppWalkthroughtScreen
import pt.bravitra.app.presentation.lock.LockScreen
import pt.bravitra.app.presentation.lock.preLock.PreLockScreen
import pt.bravitra.app.presentation.signInSignUp.inputNumber.InputNumberScreen

class MainActivity : MainActivityBase() {

    private val viewModel: MainActivityViewModel by viewModels()

    override val navigationViewModel get() = viewModel

    /**
     * Any result code other than RESULT_CANCELED, such as RESULT_OK or a custom code, counts as
     * success and passes true; only a cancel passes false.
     */
    val galleryLauncher by lazy {
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode != Activity.RESULT_CANCELED) lifecycleScope.launch { viewModel.updateBiometrics(true) }
            else lifecycleScope.launch { viewModel.updateBiometrics(false) }
        } }

    /**
     * The permission outcome is ignored here, so callers cannot learn from this launcher whether
     * the permission was granted.
     */
    val permissionLauncher by lazy {
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { }
    }

    /**
     * Holds the latest scanned contents until resultFlow consumes it; null means nothing is
     * pending.
     */
    private val resultState = MutableStateFlow<String?>(null)
    // Each delivered result is cleared again so it is handled only once
    val resultFlow: Flow<String> get() = resultState.onEach { resultState.emit(null) }.filterNotNull()
    /**
     * Registered in a property initializer, so it exists before the activity starts. Contents that
     * come back null leave nothing for resultFlow to emit, because that flow drops nulls.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val intentResult = IntentIntegrator.parseActivityResult(result.resultCode, result.data)
        if (intentResult != null) {
            resultState.value = intentResult.contents
        }
    }

    /**
     * Only starts the camera scan; the scanned text arrives later through resultFlow, not as this
     * function's return value.
     */
    suspend fun awaitResult() {
        requestCameraAndScan(this, resultLauncher)
    }

    /**
     * A shared flow with no replay, so events the SMS receiver emits while nobody is collecting
     * are not kept.
     */
    val eventChannel = MutableSharedFlow<Any?>()

    /**
     * Not assigned in this class, so it must be set before showDialog is called, or the lateinit
     * access throws.
     */
    lateinit var uiWidgets: UiWidgets
    lateinit var sensorManager: SensorManager

    val scannerLauncher by lazy { registerSmsReceiver(this,eventChannel) }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Reading the lazy properties forces their registerForActivityResult calls during
        // onCreate. Registering later, after the activity has started, would throw.
        galleryLauncher
        permissionLauncher
        scannerLauncher

        // When the intent carries this extra, its value is parsed as a URI and handed to
        // AppLinkHandler.
        val triggerUrl = intent.getStringExtra("SHAKE_GAME_INTENT")
        if (triggerUrl != null) {
            lifecycleScope.launch {
                AppLinkHandler.handle(Uri.parse(triggerUrl))
            }
        }

        sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager

        // Used only when no screen list was passed; a missing extra falls back to the home tab.
        val tabKey = intent.getStringExtra(EXTRA_FOR_TAB_KEY) ?: MainTab.HOME.key
        // Null when the intent has no screen list. Each parcelable is cast to Screen, so an item
        // of another type throws ClassCastException.
        val screensList: List<Screen>? = intent.extras?.getParcelableArray(EXTRA_FOR_SCREEN_LIST_KEY)?.map { it as Screen }

        viewModel.logAuthErrors()

        lifecycleScope.launch{ viewModel.updateJalneVelWidget(applicationContext) }
        lifecycleScope.launch{ viewModel.observeUserConsents() }

        setContent {
            BraviTraTheme {
                // A passed screen list wins over the tab key. For example, no list with tabKey
                // "home" gives a single MainScreen("home").
                val screens = rememberSaveable(screensList, tabKey) {
                    screensList ?: listOf(MainScreen(tabKey))
                }
                // The on-top layer (bottom sheets, prompts) is drawn by OnTopNavigator's host, above the screens.
                OnTopNavigator { onTopNavigator ->
                    Surface(modifier = Modifier.fillMaxSize(), color = BraviTraTheme.colors.surface.color) {
                        // Back is allowed unless the current screen is a BraviTraScreen whose
                        // canExit() returns false. The content block copies the stack into
                        // sharedTabsState after each composition.
                        Navigator(
                            screens = screens,
                            onBackPressed = { screen -> (screen as? BraviTraScreen)?.canExit() ?: true },
                            key = "MAIN",
                            content = { navigator ->
                                val items = navigator.items
                                SideEffect { sharedTabsState.value = items }
                                CurrentScreen()
                            }
                        )
                    }
                }
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A new intent with no data or no path gives null, which never matches the refresh path.
        val data = intent?.data?.path
        if(data == getString(StringRes.refresh_user_path)){
            viewModel.refreshUser()
        }
    }

    companion object {

        private const val EXTRA_FOR_TAB_KEY = "EXTRA_FOR_TAB_KEY"
        private const val EXTRA_FOR_SCREEN_LIST_KEY = "EXTRA_FOR_SCREEN_LIST_KEY"

        /**
         * Lives in the companion, so it is shared by all instances and outlives an activity
         * recreation in the same process. It stays empty until the first composition.
         */
        private val sharedTabsState = MutableStateFlow<List<Screen>>(emptyList())
        val tabsFlow: StateFlow<List<Screen>> get() = sharedTabsState

        fun startDefaultTab(activity: ComponentActivity) {
            activity.startActivity(createTabIntent(activity, MainTab.HOME.key))
        }

        // The other screens open the home under these names.
        fun start(activity: ComponentActivity) = startDefaultTab(activity)

        fun launch(activity: ComponentActivity) = startDefaultTab(activity)

        fun navigateToHome(activity: ComponentActivity) = startDefaultTab(activity)

        /**
         * Copies the current stack and appends a LockScreen; for example, [MainScreen("home")]
         * becomes [MainScreen("home"), LockScreen()]. Passing true stops createScreensIntent from
         * adding flags, so NEW_TASK and CLEAR_TASK are added here instead, which also lets a
         * non-activity context start it.
         */
        fun startLockedScreens(context: Context) {
            tabsFlow.value.toMutableList().apply{
                add(LockScreen())
            }.also { screens ->
                context.startActivity(createScreensIntent(context, screens, true).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                })
            }
        }

        /**
         * Passing true adds no task flags, so the new instance opens on top of the current task
         * rather than replacing it.
         */
        fun startInputNumber(activity: ComponentActivity){
            activity.startActivity(createScreensIntent(activity, listOf(InputNumberScreen()), true))
        }

        fun startWalkthrough(activity: ComponentActivity){
            // The walkthrough sits above the number input, so going back from it reaches
            // InputNumberScreen.
            activity.startActivity(createScreensIntent(activity, listOf(InputNumberScreen(),AppWalkthroughtScreen()), true))
        }

        fun startCommunicationPreferences(activity: ComponentActivity) {
            activity.startActivity(createScreensIntent(activity, listOf(CommunicationPreferencesScreen()), true))
        }

        fun startCardScreen(activity: ComponentActivity) {
            activity.startActivity(createScreensIntent(activity, listOf(CardScreen()), true))
       }

        fun startLinkLock(activity: Activity, link: String){
            activity.startActivity(createScreensIntent(activity, listOf(LockScreen(link)), true))
        }

        fun startPreLock(activity: Activity){
            activity.startActivity(createScreensIntent(activity, listOf(PreLockScreen()), true))
        }

        /**
         * Always clears the task, so the chosen tab becomes the only content of a fresh task.
         */
        fun createTabIntent(context: Context, tabKey: String): Intent = Intent(context, MainActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .putExtra(EXTRA_FOR_TAB_KEY, tabKey)

        /**
         * The flag controls only whether NEW_TASK and CLEAR_TASK are added; with the default false
         * they are.
         */
        fun createScreensIntent(context: Context, screensList: List<Screen>, withoutAnimation: Boolean = false): Intent = Intent(context, MainActivity::class.java)
            .apply {
                if (!withoutAnimation)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
            .putExtras(
                Bundle().apply {
                    // Each screen is cast to Parcelable to fit in the bundle, so a screen that
                    // does not implement it throws here.
                    putParcelableArray(EXTRA_FOR_SCREEN_LIST_KEY, screensList.map{(it as Parcelable)}.toTypedArray())
                }
            )
    }

    /**
     * Passes this activity as the context for the dialog; the buttons are nullable and are
     * forwarded unchanged.
     */
    fun showDialog(
        title : String,
        message: String,
        positiveButton: String?,
        negativeButton: String?,
        callback: UiWidgets.DialogCallback
    ){
        uiWidgets.showDialog(this,title,message, positiveButton, negativeButton, callback)
    }
}
