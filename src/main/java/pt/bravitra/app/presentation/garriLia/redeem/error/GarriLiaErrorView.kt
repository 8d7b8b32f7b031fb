package pt.bravitra.app.presentation.garriLia.redeem.error

import androidx.compose.runtime.Composable
import presentation.jalnevel.error.JalneVelErrorView

/** A refused level reward (already redeemed, step not reached): the games' error view with the backend's reason. */
@Composable
fun GarriLiaErrorScreen(errorMessage: String, buttonOnClick: () -> Unit) = JalneVelErrorView(errorMessage, buttonOnClick)
