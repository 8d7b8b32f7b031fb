/*
 * Abstract base for the binding of a layout with a single placeholder-capable recycler view and a
 * SharedWithViewModel variable. It only stores the list reference it is given and leaves variable
 * binding to subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.github.guilhe.views.PlaceHolderRecyclerView;

import pt.bravitra.app.presentation.shoppinglist.shared.SharedWithViewModel;

public abstract class PlaceHolderListBinding extends ViewDataBinding {

    // views
    public final PlaceHolderRecyclerView list;
    // variables
    protected SharedWithViewModel mViewModel;

    protected PlaceHolderListBinding(Object bindingComponent, View root, int localFieldCount
        , PlaceHolderRecyclerView list
    ) {
        super(bindingComponent, root, localFieldCount);
        this.list = list;
    }
}
