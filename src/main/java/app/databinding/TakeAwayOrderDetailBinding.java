package app.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding of the take-away order detail screen: the list of the order's rows.
 */
public abstract class TakeAwayOrderDetailBinding extends ViewDataBinding {
    public final RecyclerView orderList;

    protected TakeAwayOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView orderList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.orderList = orderList;
    }
}
