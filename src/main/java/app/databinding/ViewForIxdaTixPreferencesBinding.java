package app.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of the view_for_wine_club_preferences layout. It binds no views.
 */
public class ViewForIxdaTixPreferencesBinding extends RootOnlyBinding {

    public ViewForIxdaTixPreferencesBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
