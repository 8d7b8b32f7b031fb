/*
 * Exposes a divider, title and subtitle texts and an action button from the item_action layout,
 * with static helpers that inflate it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.di2.LayoutResources;

public abstract class ItemActionBinding extends ViewDataBinding {

    // views
    public final View divider;
    public final TextView titleText;
    public final MaterialButton actionButton;
    public final TextView subtitleText;

    protected ItemActionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View divider
        , TextView titleText
        , MaterialButton actionButton
        , TextView subtitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.subtitleText = subtitleText;
    }
    public static ItemActionBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
    /**
     * Inflates item_action with no parent and without attaching it, so the caller must add the
     * returned root view to a container itself; the component argument is passed straight to
     * inflateInternal.
     */
    public static ItemActionBinding inflate(LayoutInflater inflater, Object component) {
        return (ItemActionBinding) ViewDataBinding.inflateInternal(inflater, LayoutResources.item_action, null, false, component);
    }
}
