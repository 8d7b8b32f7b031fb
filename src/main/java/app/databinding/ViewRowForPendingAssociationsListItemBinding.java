package app.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of the view_row_for_pending_associations_list_item layout. It binds no views.
 */
public class ViewRowForPendingAssociationsListItemBinding extends RootOnlyBinding {

    public ViewRowForPendingAssociationsListItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
