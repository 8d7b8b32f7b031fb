/*
 * Passes the activity_onboarding_success layout's binding component and root view to
 * RootOnlyBinding, adding nothing of its own.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of the activity_onboarding_success layout.
 */
public class ActivityOnboardingSuccessBinding extends RootOnlyBinding {

    public ActivityOnboardingSuccessBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
