package app.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of the view_for_baby_club_name layout: the baby's name, a text field like the birth
 * date's.
 */
public class ViewForTorteNiaNameBinding extends InputFieldBinding {

    public ViewForTorteNiaNameBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
