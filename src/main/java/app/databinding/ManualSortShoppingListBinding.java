package app.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;

/**
 * Base binding of the shopping list manual sort screen: the list and its save button.
 */
public abstract class ManualSortShoppingListBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final MaterialButton sortButton;

    protected ManualSortShoppingListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView recyclerView
            , MaterialButton sortButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.sortButton = sortButton;
    }
}
