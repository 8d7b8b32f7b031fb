/*
 * Abstract binding for one wine region row with a single TextView. The static inflate creates the
 * row from LayoutResources with the default binding component and returns the typed binding.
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
 * Base binding of a wine region row: one text.
 */
public abstract class TextItemBinding extends ViewDataBinding {
    public final TextView textView;

    protected TextItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

    public static TextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the inflated row is not added to root, and root then only
        // supplies layout parameters.
        return ViewDataBinding.inflateInternal(inflater, LayoutResources.VIEW_ROW_FOR_WINE_REGION, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
