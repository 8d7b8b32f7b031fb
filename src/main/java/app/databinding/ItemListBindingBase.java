package app.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import app.binding.views.ItemClickCallback;
import java.util.List;

/**
 * Base binding of a purchase's item rows: the items, how many to show and a click listener.
 */
public abstract class ItemListBindingBase extends ViewDataBinding {

    protected List mItems;
    protected Integer mQuantity;
    protected ItemClickCallback mListener;

    protected ItemListBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItems(List items);

    public abstract void setQuantity(Integer quantity);

    public abstract void setListener(ItemClickCallback listener);
}
