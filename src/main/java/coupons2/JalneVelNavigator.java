package coupons2;

import navigation.ScreenNavigator;
import pt.bravitra.app.presentation.jalneVel.JalneVelScreen;
import pt.bravitra.app.presentation.jalneVel.intro.JalneVelIntroScreen;

public abstract class JalneVelNavigator {

    public static final void navigate(CouponsViewModel $this$navigate, ScreenNavigator navigator) {

        navigateToScreen($this$navigate, navigator);
    }

    private static final void navigateToScreen(CouponsViewModel $this$navigateToScreen, ScreenNavigator $this) {
        // With the coachmark visible, the game screen opens directly; otherwise the intro screen
        // is shown.
        if ($this$navigateToScreen.isCoachmarkVisible()) {
            $this.show(new JalneVelScreen());
        } else {
            $this.show(new JalneVelIntroScreen());
        }
    }
}
