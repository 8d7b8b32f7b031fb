/*
 * Exposes a take-away category card and a protected TakeAwayCategory slot, with static helpers
 * that build the binding from the take_away_category layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.di2.LayoutResources;
import pt.bravitra.app.data.local.models.takeaway.TakeAwayCategory;

public abstract class TakeAwayCategoryBinding extends ViewDataBinding {

    // bindables
    protected TakeAwayCategory category;
    // views
    public final MaterialCardView card;

    protected TakeAwayCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialCardView card
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
    }
    public static TakeAwayCategoryBinding inflate(LayoutInflater inflater,
                                                  ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    public static TakeAwayCategoryBinding inflate(LayoutInflater inflater,
                                                  ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates take_away_category into root, attaching it only when attachToRoot is true, and
        // casts the binding that inflateInternal creates.
        return (TakeAwayCategoryBinding) ViewDataBinding.inflateInternal(inflater, LayoutResources.take_away_category, root, attachToRoot, component);
    }
    /**
     * Concrete subclasses implement this; the protected category field is where the value can be
     * kept.
     */
    public abstract void setCategory(TakeAwayCategory category);
}
