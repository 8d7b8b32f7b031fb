package app.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of the bottomsheet_for_badge_disclaimer layout. It binds no views.
 */
public class BottomsheetForBadgeDisclaimerBinding extends RootOnlyBinding {

    public BottomsheetForBadgeDisclaimerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
