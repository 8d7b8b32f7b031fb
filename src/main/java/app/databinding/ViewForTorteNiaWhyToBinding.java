package app.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of the view_for_baby_club_why_to layout. It binds no views.
 */
public class ViewForTorteNiaWhyToBinding extends RootOnlyBinding {

    public ViewForTorteNiaWhyToBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
