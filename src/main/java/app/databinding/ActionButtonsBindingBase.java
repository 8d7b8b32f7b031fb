package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the no-connection view: icon, title and description, a retry button
 * with its click handler, and the whole view shown or hidden.
 */
public abstract class ActionButtonsBindingBase extends ViewDataBinding {
    public final TextView description;
    public final ImageView icon;
    public final TextView title;

    protected View.OnClickListener mClickHandler;
    protected boolean mVisible;

    protected ActionButtonsBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , TextView description
            , ImageView icon
            , TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.description = description;
        this.icon = icon;
        this.title = title;
    }

    public abstract void setClickHandler(View.OnClickListener mClickHandler);

    public abstract void setVisible(boolean mVisible);
}
