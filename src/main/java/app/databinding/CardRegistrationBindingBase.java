/*
 * Abstract base for the loyalty card registration form. It keeps the card number field and its
 * input layout, the info text, the submit button and the included toolbar's own binding.
 * Subclasses supply the views through the protected constructor and implement setLoading and
 * setViewModel, which fill mLoading and mViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import pt.bravitra.app.presentation.home.loyaltycard.registration.CardRegistrationViewModel;

/**
 * Base binding of the loyalty card registration form: the card number field, its
 * info text, the included toolbar and the submit button.
 */
public abstract class CardRegistrationBindingBase extends ViewDataBinding {
    public final TextInputEditText cardNumberEditText;
    public final TextInputLayout cardNumberInputLayout;
    public final TextView cardRegistrationInfo;
    /**
     * A nested binding for the included toolbar layout, so its views are reached through this
     * field rather than directly.
     */
    public final ToolbarWithImageBinding toolbar;
    public final MaterialButton submitButton;

    /**
     * A boxed Boolean, so it can be null until setLoading is called, which is not the same as
     * false.
     */
    protected Boolean mLoading;
    /**
     * Null until a subclass's setViewModel stores a model.
     */
    protected CardRegistrationViewModel mViewModel;

    protected CardRegistrationBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , TextInputEditText cardNumberEditText
            , TextInputLayout cardNumberInputLayout
            , TextView cardRegistrationInfo
            , ToolbarWithImageBinding toolbar
            , MaterialButton submitButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardNumberEditText = cardNumberEditText;
        this.cardNumberInputLayout = cardNumberInputLayout;
        this.cardRegistrationInfo = cardRegistrationInfo;
        this.toolbar = toolbar;
        this.submitButton = submitButton;
    }

    public abstract void setLoading(Boolean mLoading);

    public abstract void setViewModel(CardRegistrationViewModel mViewModel);
}
