package app.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding of the electronic invoice status screen: the list of its resume rows.
 */
public abstract class ElectronicInvoiceStatusBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    protected ElectronicInvoiceStatusBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
