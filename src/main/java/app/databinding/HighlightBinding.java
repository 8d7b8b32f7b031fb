/*
 * Holds two boolean bindables for a layout with no named child views; only highlighted has a
 * getter, and concrete subclasses implement its setter.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class HighlightBinding extends ViewDataBinding {

    // bindables
    protected boolean highlighted;
    protected boolean selected;

    protected HighlightBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public boolean isHighlighted() {
        return highlighted;
    }

    public abstract void setHighlighted(boolean highlighted);
}
