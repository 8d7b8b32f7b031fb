/*
 * Abstract base that keeps the single outlined MaterialButton of a category tag row, handed in by
 * a subclass and stored in a final field; inflate builds it from
 * LayoutResources.VIEW_ROW_FOR_CATEGORY_TAG_ITEM.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import app.di2.LayoutResources;

/**
 * Base binding of a category tag row: one outlined button.
 */
public abstract class CardButtonBindingBase extends ViewDataBinding {
    public final MaterialButton button;

    protected CardButtonBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , MaterialButton button) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
    }

    public static CardButtonBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing the parent lets the root's layout params be resolved; inside a RecyclerView
        // adapter, attachToRoot must be false because the list adds the row itself.
        return ViewDataBinding.inflateInternal(inflater, LayoutResources.VIEW_ROW_FOR_CATEGORY_TAG_ITEM, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
