package app.home

import accumulator.openAccumulatorScreen
import cafe.adriel.voyager.navigator.Navigator
import pt.bravitra.app.presentation.jalneVel.JalneVelScreen
import pt.bravitra.app.presentation.jalneVel.intro.JalneVelIntroScreen
import pt.bravitra.app.presentation.main.MainActivity

/** The shake game banner of the coupons carousel: the game when its coachmark is on, else its intro. */
fun openCoupons(viewModel: HomeViewModel, navigator: Navigator) {
    if (viewModel.isCoachmarkVisible()) {
        navigator.push(JalneVelScreen())
    } else {
        navigator.push(JalneVelIntroScreen())
    }
}

/** The accumulated balance banner's link. */
fun openPrimaryShortcut(activity: MainActivity) = openAccumulatorScreen(activity)

/** The fuel discounts banner: they are kept on the loyalty card, so the card screen. */
fun openSecondaryShortcut(activity: MainActivity) = MainActivity.startCardScreen(activity)
