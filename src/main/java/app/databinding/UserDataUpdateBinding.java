/*
 * Abstract base for the user-data update screen's binding. It stores the first-name input, its
 * layout, the submit button, a title and an included toolbar binding, and it declares a valid flag
 * and a view model variable for subclasses to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import pt.bravitra.app.presentation.onboarding.userdata.update.UserDataUpdateViewModel;

public abstract class UserDataUpdateBinding extends ViewDataBinding {

    // views
    public final TextInputEditText firstnameEditText;
    public final TextInputLayout inputLayout;
    public final MaterialButton submitButton;
    public final TextView title;
    public final ToolbarWithImageBinding toolbar;
    // variables
    protected Boolean mValid;
    protected UserDataUpdateViewModel mViewModel;

    protected UserDataUpdateBinding(Object bindingComponent, View root, int localFieldCount
        , TextView title
        , TextInputLayout inputLayout
        , ToolbarWithImageBinding toolbar
        , TextInputEditText firstnameEditText
        , MaterialButton submitButton
    ) {
        super(bindingComponent, root, localFieldCount);
        this.firstnameEditText = firstnameEditText;
        this.inputLayout = inputLayout;
        this.submitButton = submitButton;
        this.title = title;
        this.toolbar = toolbar;
    }
    /**
     * Returns the stored flag unchanged, so it is null until a value has been stored through
     * setValid.
     */
    public Boolean isValid() {
        return mValid;
    }

    /**
     * The parameter is boxed, so null is an accepted value at the type level.
     */
    public abstract void setValid(Boolean valid);
}
