package accumulator

import pt.bravitra.app.presentation.main.MainActivity

/** The accumulated balance lives on the loyalty card, so its details are the card screen. */
fun openAccumulatorScreen(activity: MainActivity) = MainActivity.startCardScreen(activity)
