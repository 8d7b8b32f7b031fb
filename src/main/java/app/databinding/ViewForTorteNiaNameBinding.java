package app.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of the view_for_baby_club_name layout. It binds no views.
 */
public class ViewForTorteNiaNameBinding extends RootOnlyBinding {

    public ViewForTorteNiaNameBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
