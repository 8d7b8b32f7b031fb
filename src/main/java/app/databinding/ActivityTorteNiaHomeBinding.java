package app.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of the activity_baby_club_home layout. It binds no views.
 */
public class ActivityTorteNiaHomeBinding extends RootOnlyBinding {

    public ActivityTorteNiaHomeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
