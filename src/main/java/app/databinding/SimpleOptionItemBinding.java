/*
 * Abstract binding for one wine type option row, exposing its label TextView. The static inflate
 * builds the row from the LayoutResources layout with the default binding component and returns it
 * as this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.di2.LayoutResources;

/**
 * Base binding of a wine type option row: its label.
 */
public abstract class SimpleOptionItemBinding extends ViewDataBinding {
    /**
     * Assigned once, by the subclass constructor through super.
     */
    public final TextView label;

    protected SimpleOptionItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
    }

    public static SimpleOptionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // inflateInternal's generic return gives this type directly; attachToRoot decides whether
        // the row is added to root at once.
        return ViewDataBinding.inflateInternal(inflater, LayoutResources.VIEW_ROW_FOR_WINE_TYPES, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
