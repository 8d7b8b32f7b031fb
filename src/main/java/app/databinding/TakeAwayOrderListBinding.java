package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.github.guilhe.views.PlaceHolderRecyclerView;

import pt.bravitra.app.presentation.takeaway.orders.list.TakeAwayOrderListViewModel;

/**
 * Layout para las listas de pedidos take-away.
 *
 * Layout para as listas de encomendas take-away.
 */
public abstract class TakeAwayOrderListBinding extends ViewDataBinding {

    // bindables
    protected TakeAwayOrderListViewModel viewModel;
    // views
    public final PlaceHolderRecyclerView orderList;

    /**
     * Only the order list is exposed. The view model field is left for a subclass to bind.
     */
    protected TakeAwayOrderListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , PlaceHolderRecyclerView orderList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.orderList = orderList;
    }
}
