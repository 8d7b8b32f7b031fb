package hm

import androidx.compose.runtime.Composable
import presentation.jalnevel.error.JalneVelErrorView

/** The shake game's error, as its activity shows it: the error's text, and a button back to the app. */
@Composable
fun ErrorScreen(message: String?, onOpenMain: () -> Unit) = JalneVelErrorView(message = message, onContinueClick = onOpenMain)
