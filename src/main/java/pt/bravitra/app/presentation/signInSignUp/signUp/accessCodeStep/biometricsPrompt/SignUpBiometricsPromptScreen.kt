/*
 * Shows a bottom sheet that the user can't dismiss, asking whether to turn on biometric sign-in;
 * its content comes from the biometrics screen model's state. The negative button saves biometrics
 * as disabled, then pops the sheet. The positive button saves them as enabled and pops, unless
 * biometrics are unavailable. In that case it opens the system biometric settings and leaves the
 * sheet showing. Each handler runs in a composition-scoped coroutine, so the setting is saved
 * before the pop.
 */
package pt.bravitra.app.presentation.signInSignUp.signUp.accessCodeStep.biometricsPrompt

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import biometrics.BiometricsModel
import app.sms.openBiometricSettings
import app.designsystem.bottomsheet.BottomSheetFullButtons
import cafe.adriel.voyager.hilt.getScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import pt.bravitra.app.presentation.base.BraviTraScreen
import pt.bravitra.app.presentation.main.MainActivity

@Parcelize
class SignUpBiometricsPromptScreen : BraviTraScreen() {
    @Composable
    override fun Content() {
        // The cast throws if the hosting context is not MainActivity; the activity is needed to
        // open the settings screen.
        val activity = LocalContext.current as MainActivity
        val screenModel = getScreenModel<BiometricsModel>()
        val navigator = LocalNavigator.currentOrThrow
        val coroutineScope = rememberCoroutineScope()
        BottomSheetFullButtons(
            screenModel.state,
            true,
            isDismissible = false,
            onNegativeClick = {
                coroutineScope.launch {
                    screenModel.setBiometricsEnabled(false)
                    navigator.pop()
                }
            },
            onPositiveClick = {
                coroutineScope.launch {
                    // Without biometrics available the user is sent to the system settings
                    if (!screenModel.isBiometricsAvailable()) {
                        // No pop here, so the same prompt is still shown when the user returns
                        // from settings.
                        openBiometricSettings(activity)
                    } else {
                        screenModel.setBiometricsEnabled(true)
                        navigator.pop()
                    }
                }
            }
        )
    }
}
