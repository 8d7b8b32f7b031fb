/*
 * A RootOnlyBinding with only its constructor: just the root is mapped, and every setVariable call
 * returns false.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of the onboarding_other_user_card_tutorial_activity layout.
 */
public class OnboardingOtherUserCardTutorialActivityBinding extends RootOnlyBinding {

    public OnboardingOtherUserCardTutorialActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
