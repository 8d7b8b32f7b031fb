package screens

import app.navigation.screens.Screen

/** The e-mail sent screen, which follows a change of the account's e-mail. */
object EmailSentScreen : Screen("emailSent", null)
