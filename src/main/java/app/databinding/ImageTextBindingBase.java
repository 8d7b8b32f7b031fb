/*
 * Gives callers the icon, the text and their enclosing ConstraintLayout, and declares no
 * variables. The static inflate builds the concrete binding for the recent product row.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.di2.LayoutResources;

/**
 * Base binding of a recent product row: icon and text in a clickable layout.
 */
public abstract class ImageTextBindingBase extends ViewDataBinding {
    public final ImageView icon;
    public final ConstraintLayout layout;
    public final TextView text;

    protected ImageTextBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView icon
            , ConstraintLayout layout
            , TextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.layout = layout;
        this.text = text;
    }

    /**
     * Inflates the recent product row with the default binding component; the returned binding's
     * views are the three fields above.
     */
    public static ImageTextBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, LayoutResources.VIEW_ROW_FOR_RECENT_PRODUCT_ITEM, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
