/*
 * Binds a layout made of one action button and a PlaceHolderRecyclerView, with a protected
 * ItemListViewModel slot that subclasses fill; the constructor keeps both views for the binding's
 * life.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.github.guilhe.views.PlaceHolderRecyclerView;
import com.google.android.material.button.MaterialButton;

import app.lists.ItemListViewModel;

public abstract class ListWithButtonBinding extends ViewDataBinding {

    // bindables
    protected ItemListViewModel viewModel;
    // views
    public final MaterialButton actionButton;
    public final PlaceHolderRecyclerView itemList;

    protected ListWithButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialButton actionButton
        , PlaceHolderRecyclerView itemList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.itemList = itemList;
    }
}
