/*
 * Abstract base for a birth date form screen: a title, a TextInputLayout with its text view, a
 * label, a divider, the button and the included toolbar's nested binding, plus a StoreViewModel
 * kept for the layout.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import app.store.StoreViewModel;

/**
 * Base binding of the birth date form: title, input layout and its text, a label, the
 * divider and the button under the included toolbar, bound to a StoreViewModel.
 */
public abstract class CheckoutDataBindingBase extends ViewDataBinding {
    public final TextView inputText;
    public final View formDivider;
    public final TextView labelText;
    public final TextView formTitle;
    public final TextInputLayout formInputLayout;
    /**
     * The included layout is exposed as its own binding, so toolbar views are reached through this
     * field.
     */
    public final ToolbarWithImageBinding toolbarBinding;
    public final MaterialButton button;

    /**
     * No setter is declared in this base; it stays null unless a subclass or another class in this
     * package assigns it.
     */
    protected StoreViewModel viewModel;

    protected CheckoutDataBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , TextView inputText
            , View formDivider
            , TextView labelText
            , TextView formTitle
            , TextInputLayout formInputLayout
            , ToolbarWithImageBinding toolbarBinding
            , MaterialButton button) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputText = inputText;
        this.formDivider = formDivider;
        this.labelText = labelText;
        this.formTitle = formTitle;
        this.formInputLayout = formInputLayout;
        this.toolbarBinding = toolbarBinding;
        this.button = button;
    }
}
