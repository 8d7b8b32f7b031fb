package pt.bravitra.app.presentation.jalneVel.error

import pt.bravitra.app.presentation.jalneVel.JalneVelBaseActivity

/** Base of the shake game's error screen: the game's activity base. */
abstract class JalneVelErrorBaseActivity : JalneVelBaseActivity()
