/*
 * Binds a loyalty-card request form: a submit and a cancel button, number and name text views and
 * a divider, with a bindable LoyaltyCardRequest. Instances come from the inflate overloads, which
 * inflate LayoutResources.loyalty_card_request through ViewDataBinding; the three-argument form
 * forwards to the four-argument one. After inflation, setRequest, implemented by a subclass,
 * supplies the data.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.di2.LayoutResources;
import pt.bravitra.app.data.remote.models.request.LoyaltyCardRequest;

abstract public class LoyaltyCardRequestBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton submitButton;
    @NonNull
    public final TextView numberText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final View divider;
    @NonNull
    public final MaterialButton cancelButton;
    /**
     * Protected, so only the implementing subclass reads it; setRequest accepts null, so it may
     * hold null.
     */
    @Bindable
    protected LoyaltyCardRequest request;

    protected LoyaltyCardRequestBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        MaterialButton submitButton, TextView numberText, TextView nameText,
                                        View divider, MaterialButton cancelButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.numberText = numberText;
        this.nameText = nameText;
        this.divider = divider;
        this.cancelButton = cancelButton;
    }

    public abstract void setRequest(@Nullable LoyaltyCardRequest request);

    @NonNull
    public static LoyaltyCardRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // Forwards a null component, so the layout is inflated without a binding component.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static LoyaltyCardRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                    @Nullable Object component) {
        // attachToRoot follows LayoutInflater rules: true adds the view to root, false uses root
        // only for layout parameters.
        return ViewDataBinding.inflateInternal(inflater, LayoutResources.loyalty_card_request, root, attachToRoot, component);
    }

}
