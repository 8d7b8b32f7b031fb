/*
 * Relies wholly on RootOnlyBinding, which maps the root alone, takes no variables and binds
 * nothing on rebind.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of the onboarding_card_tutorial_activity layout.
 */
public class OnboardingCardTutorialActivityBinding extends RootOnlyBinding {

    public OnboardingCardTutorialActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
