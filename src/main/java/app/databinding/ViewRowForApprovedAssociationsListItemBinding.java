package app.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of the view_row_for_approved_associations_list_item layout. It binds no views.
 */
public class ViewRowForApprovedAssociationsListItemBinding extends RootOnlyBinding {

    public ViewRowForApprovedAssociationsListItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
