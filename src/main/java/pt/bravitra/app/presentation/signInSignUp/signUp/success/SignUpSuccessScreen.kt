package pt.bravitra.app.presentation.signInSignUp.signUp.success

import androidx.compose.runtime.Composable
import app.home.HomeTab
import app.signup.success.SignUpSuccessView
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import kotlinx.parcelize.Parcelize
import pt.bravitra.app.presentation.base.BraviTraScreen
import pt.bravitra.app.presentation.main.MainScreen

/** The end of sign-up: confirming opens the home, with nothing of the sign-up flow to go back to. */
@Parcelize
class SignUpSuccessScreen : BraviTraScreen() {

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        SignUpSuccessView(confirmAction = { navigator.replaceAll(MainScreen(HomeTab.key)) })
    }
}
