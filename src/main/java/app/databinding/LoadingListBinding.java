/*
 * Exposes the list and its three empty-state views and keeps a LoadingViewModel in a protected
 * field. No setter is declared for that model, so only a subclass or same-package code can assign
 * it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.github.guilhe.views.PlaceHolderRecyclerView;
import tabs.LoadingViewModel;

/**
 * Base binding of the pending associations list: its placeholder list with an empty-state
 * icon, title and message, bound to a LoadingViewModel.
 */
public abstract class LoadingListBinding extends ViewDataBinding {
    public final TextView messageText;
    public final ImageView iconImage;
    public final TextView titleText;
    /**
     * A PlaceHolderRecyclerView from an outside library, not a plain RecyclerView.
     */
    public final PlaceHolderRecyclerView placeholderList;

    protected LoadingViewModel mViewModel;

    protected LoadingListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView messageText
            , ImageView iconImage
            , TextView titleText
            , PlaceHolderRecyclerView placeholderList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageText = messageText;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.placeholderList = placeholderList;
    }
}
