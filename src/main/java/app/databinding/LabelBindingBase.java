/*
 * Exposes the icon and two text views and keeps one variable, the label string, which a concrete
 * binding receives through setLabel; there is no variable for the subtitle.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the take-away order header: icon, label and subtitle.
 */
public abstract class LabelBindingBase extends ViewDataBinding {
    public final ImageView icon;
    public final TextView labelText;
    public final TextView subtitle;

    protected String label;

    protected LabelBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView icon
            , TextView labelText
            , TextView subtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.labelText = labelText;
        this.subtitle = subtitle;
    }

    public abstract void setLabel(String label);
}
