/*
 * Abstract binding for the e-mail form: title, subtitle, the text input, its action button and the
 * included toolbar's own binding. The form's state is held as a ToolbarTextInputViewModel for
 * subclasses, and the toolbar's helpers, such as setLoading and setEnabled, are reached through
 * the toolbar field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import textinput.ToolbarTextInputViewModel;

/**
 * Base binding of the e-mail form: title and subtitle, the text input and its action
 * button under the included toolbar, bound to a ToolbarTextInputViewModel.
 */
public abstract class ToolbarTextInputBase extends ViewDataBinding {
    public final TextView subtitleText;
    public final TextView titleText;
    /**
     * This is the binding of an included layout, not a view; call getRoot on it to reach the
     * toolbar's root view.
     */
    public final ToolbarWithImageBinding toolbar;
    public final TextInputEditText inputText;
    public final MaterialButton actionButton;

    /**
     * This base declares no setter for it, so it stays null until a subclass assigns it.
     */
    protected ToolbarTextInputViewModel viewModel;

    protected ToolbarTextInputBase(Object _bindingComponent, View _root, int _localFieldCount
            , TextView subtitleText
            , TextView titleText
            , ToolbarWithImageBinding toolbar
            , TextInputEditText inputText
            , MaterialButton actionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.inputText = inputText;
        this.actionButton = actionButton;
    }
}
