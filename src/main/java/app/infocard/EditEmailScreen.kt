package app.infocard

import app.navigation.screens.Screen

/** The form that changes the account's e-mail. */
object EditEmailScreen : Screen("editEmail", null)
