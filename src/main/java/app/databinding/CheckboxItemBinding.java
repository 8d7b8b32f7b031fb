/*
 * Abstract base for one wine region option row: a MaterialCheckBox inside a MaterialCardView, with
 * the FormFieldOption it shows held in option. inflate builds it from
 * LayoutResources.VIEW_ROW_FOR_WINE_LIST_REGION under the given parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import app.di2.LayoutResources;
import pt.bravitra.app.data.local.models.clubs.FormFieldOption;

/**
 * Base binding of a wine region option: a check box in a card, bound to its option.
 */
public abstract class CheckboxItemBinding extends ViewDataBinding {
    public final MaterialCardView cardView;
    public final MaterialCheckBox checkBox;

    /**
     * No setter is declared here; because it is protected, subclasses or other classes in this
     * package can assign it, and it is null until then.
     */
    protected FormFieldOption option;

    protected CheckboxItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , MaterialCardView cardView
            , MaterialCheckBox checkBox) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.checkBox = checkBox;
    }

    public static CheckboxItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the row is added to root at once; with false that is left to the
        // caller, though root still resolves the layout params.
        return ViewDataBinding.inflateInternal(inflater, LayoutResources.VIEW_ROW_FOR_WINE_LIST_REGION, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
