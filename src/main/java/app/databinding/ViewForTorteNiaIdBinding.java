package app.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of the view_for_baby_club_id layout. It binds no views.
 */
public class ViewForTorteNiaIdBinding extends RootOnlyBinding {

    public ViewForTorteNiaIdBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
