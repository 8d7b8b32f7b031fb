package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.card.MaterialCardView;

/**
 * Base binding of the wine club "why join" card: title in a card that expands, with its
 * click handler.
 */
public abstract class IxdaTixActionsBinding extends ViewDataBinding {
    public final MaterialCardView card;
    public final TextView titleText;

    protected Boolean mExpanded;
    protected View.OnClickListener mClickListener;

    protected IxdaTixActionsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , MaterialCardView card
            , TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.titleText = titleText;
    }

    public abstract void setExpanded(Boolean expanded);
}
