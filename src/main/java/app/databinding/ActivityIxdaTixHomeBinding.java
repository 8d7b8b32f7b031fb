package app.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of the activity_wine_club_home layout. It binds no views.
 */
public class ActivityIxdaTixHomeBinding extends RootOnlyBinding {

    public ActivityIxdaTixHomeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
