/*
 * Chooses the next screen from the coupons view model's coachmark visibility and pushes it onto
 * the given Voyager navigator. When the coachmark is visible the main JalneVel screen is pushed;
 * otherwise its intro screen is.
 */
package coupons2;

import cafe.adriel.voyager.navigator.Navigator;
import pt.bravitra.app.presentation.jalneVel.JalneVelScreen;
import pt.bravitra.app.presentation.jalneVel.intro.JalneVelIntroScreen;

public abstract class JalneVelNavigator {

    public static final void navigate(CouponsViewModel $this$navigate, Navigator navigator) {

        navigateToScreen($this$navigate, navigator);
    }

    private static final void navigateToScreen(CouponsViewModel $this$navigateToScreen, Navigator $this) {
        if ($this$navigateToScreen.isCoachmarkVisible()) {
            $this.push(new JalneVelScreen());
        } else {
            $this.push(new JalneVelIntroScreen());
        }
    }
}
