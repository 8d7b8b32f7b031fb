package screens

import app.navigation.screens.Screen

/** The home of the baby club. */
object BabyClubHomeScreen : Screen("babyClubHome", null)

/** Leaves the screen for the one it was opened over. */
object CloseScreen : Screen("close", null)
