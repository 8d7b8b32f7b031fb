package pt.bravitra.app.presentation.flyer

import pt.bravitra.app.presentation.main.MainActivity

/** A home flyer: its PDF when it has one, else the flyer screen. */
fun openFlyer(activity: MainActivity, flyerId: Int, url: String?) = activity.startFlyer(flyerId, url)
