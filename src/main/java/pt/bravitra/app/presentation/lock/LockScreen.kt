/*
 * Gates the app behind a PIN or biometric unlock and then either returns to the previous screen or
 * rebuilds the stack at home, handing any app link to the link handler first. Content collects
 * three view model flows in separate LaunchedEffects: biometric state starts unlock attempts,
 * continue events drive navigation, and PIN recovery events push the email screen. LockView
 * callbacks launch suspend view model calls in a coroutine scope tied to the composition. One
 * BiometricPrompt is remembered, and its success callback submits the PIN through the view model.
 */
package pt.bravitra.app.presentation.lock

import android.net.Uri
import androidx.biometric.BiometricPrompt
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import cafe.adriel.voyager.hilt.getScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import app.home.HomeTab
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import app.presentation.lock.LockView
import app.presentation.lock.WeltaNexViewModel
import app.ui.decoration.getSecondToLastItem
import pt.bravitra.app.presentation.base.BraviTraScreen
import pt.bravitra.app.presentation.base.navigations.AppLinkHandler
import pt.bravitra.app.presentation.base.navigations.EmptyPathFoundException
import pt.bravitra.app.presentation.base.navigations.InvalidSchemeInAppLinkHandlerException
import pt.bravitra.app.presentation.lock.preLock.PreLockScreen
import pt.bravitra.app.presentation.main.MainActivity
import pt.bravitra.app.presentation.main.MainScreen
import pt.bravitra.app.presentation.quaroLor.email.QuaroLorEmailScreen
import app.sms.openBiometricSettings
import java.util.concurrent.Executor

@Parcelize
data class LockScreen(
    private val link: String? = null,
) : BraviTraScreen() {
    @Composable
    override fun Content() {
        // The cast throws ClassCastException if the screen is hosted by another activity; the
        // activity is later used as the FragmentActivity that owns the prompt and as the context
        // for opening biometric settings.
        val context = LocalContext.current as MainActivity

        val viewModel =
            getScreenModel<WeltaNexViewModel>()

        val navigator = LocalNavigator.currentOrThrow
        val state by viewModel.uiState.collectAsState()

        val coroutineScope = rememberCoroutineScope()

        // With no keys, remember keeps the same BiometricPrompt across recompositions, so it keeps
        // the executor and coroutine scope captured at first composition.
        val authenticationCallback =
            remember {
                buildController(
                    executor = ContextCompat.getMainExecutor(context),
                    context = context,
                    viewModel = viewModel,
                    scope = coroutineScope,
                )
            }

        LaunchedEffect(viewModel) {
            // distinctUntilChanged drops repeats, so an unlock attempt runs only when the value
            // changes. A true value for which authenticateBiometric also returns true goes
            // straight to unlock. Every other value, including null and false, goes to the
            // coachmark check and stops there while the coachmark should show.
            viewModel.biometricState.distinctUntilChanged().collect {
                if (it == true) {
                    if (viewModel.authenticateBiometric()) {
                        attemptUnlock(viewModel, authenticationCallback)
                        return@collect
                    }
                }

                if (viewModel.shouldShowCoachmark()) {
                    return@collect
                }
                viewModel.dismissCoachmark()
                attemptUnlock(viewModel, authenticationCallback)
            }
        }

        LaunchedEffect(viewModel) {
            viewModel.continueEvents.collectLatest {
                // getSecondToLastItem is only called when the stack holds at least two screens.
                val previousItem =
                    if (navigator.size > 1) navigator.getSecondToLastItem() else null

                // For the stack [MainScreen, LockScreen], this pops back to MainScreen. For
                // [PreLockScreen, LockScreen] or a lone LockScreen, the stack is replaced with the
                // home tab.
                if (navigator.size > 1 && previousItem !is PreLockScreen) {
                    navigator.pop()
                } else {
                    if (link == null) {
                        navigator.replaceAll(MainScreen(HomeTab.key))
                    } else {
                        // The link is handed off before the stack is rebuilt, so the link target
                        // sees the unlocked state. A link the handler refuses opens only the home.
                        try {
                            // Only these two handler exceptions are swallowed; any other exception
                            // thrown while handling the link escapes the collector and skips the
                            // stack rebuild.
                            AppLinkHandler.handle(Uri.parse(link))
                        } catch (e: InvalidSchemeInAppLinkHandlerException) {
                        } catch (e: EmptyPathFoundException) {
                        }
                        navigator.replaceAll(MainScreen(HomeTab.key))
                    }
                }
            }
        }

        LaunchedEffect(viewModel) {
            // collectLatest cancels navigation for an earlier event if a new one arrives before it
            // finishes.
            viewModel.recoverPinEvents.collectLatest { uiData ->
                navigator.push(QuaroLorEmailScreen(uiData.maskedEmail))
            }
        }

        LockView(
            state = state,
            onDigitAction = { input -> coroutineScope.launch { viewModel.setPinInput(input) } },
            onBackspaceAction = { coroutineScope.launch { viewModel.refreshPinInput() } },
            onConfirmAction = {
                coroutineScope.launch {
                    // When PIN entry is disabled, confirming continues past the PIN instead of
                    // attempting an unlock.
                    if (viewModel.isPinEntryEnabled()) {
                        attemptUnlock(viewModel, authenticationCallback)
                    } else {
                        viewModel.continueAfterPin()
                    }
                }
            },
            onForgotPasswordAction = {
                coroutineScope.launch {
                    viewModel.recoverPin()
                }
            },
            onAcceptBiometricsAction = {
                coroutineScope.launch {
                    // When biometrics are unavailable, system settings are opened and the enabled
                    // flag is left unchanged.
                    if (viewModel.isBiometricAvailable()) {
                        viewModel.setBiometricEnabled(true)
                        attemptUnlock(viewModel, authenticationCallback)
                    } else {
                        openBiometricSettings(context)
                    }
                }
            },
            onRejectBiometricsAction = {
                coroutineScope.launch {
                    viewModel.setBiometricEnabled(false)
                }
            },
        )
    }

    // Shows the biometric prompt when possible, otherwise falls back to processing the entered PIN.
    private suspend fun attemptUnlock(
        viewModel: WeltaNexViewModel,
        authenticationCallback: BiometricPrompt,
    ) {
        // The prompt is shown only when biometrics are available and authenticateBiometric returns
        // true; getBiometricResult supplies what is passed to authenticate.
        if (viewModel.isBiometricAvailable()) {
            if (viewModel.authenticateBiometric()) {
                authenticationCallback.authenticate(viewModel.getBiometricResult())
                return
            }
        }

        if (viewModel.isBiometricAvailable()) {
            if (viewModel.authenticateBiometric()) return
        }

        // Reached only when availability or authenticateBiometric returns false at the checks
        // above.
        viewModel.startProcessing()
    }

    private fun buildController(
        executor: Executor,
        context: FragmentActivity,
        viewModel: WeltaNexViewModel,
        scope: CoroutineScope,
    ): BiometricPrompt =
        BiometricPrompt(
            context,
            executor,
            object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    super.onAuthenticationSucceeded(result)
                    // Only success is overridden, so errors and failed attempts fall to the
                    // callback's default empty handlers. submitPin suspends, so it is launched in
                    // the composition scope.
                    scope.launch {
                        viewModel.submitPin()
                    }
                }
            },
        )
}
