/*
 * Holds the field's views, handed in once through the constructor and fixed from then on, and four
 * variables whose values are set through abstract setters. Subclasses implement those setters.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Base binding of a form field: title, hint, text input and divider, with its text,
 * helper text, error state and required flag.
 */
public abstract class FormFieldBindingBase extends ViewDataBinding {
    public final TextView fieldInput;
    public final View divider;
    public final TextView fieldHint;
    public final TextView fieldTitle;
    public final TextInputLayout inputLayout;

    protected String fieldText;
    protected String helperText;
    /**
     * A boxed Boolean, so unlike requiredFlag it can be null as well as true or false.
     */
    protected Boolean errorEnabled;
    protected boolean requiredFlag;

    protected FormFieldBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , TextView fieldInput
            , View divider
            , TextView fieldHint
            , TextView fieldTitle
            , TextInputLayout inputLayout) {
        // Java requires the ViewDataBinding constructor to run before any of the view fields below
        // are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.fieldInput = fieldInput;
        this.divider = divider;
        this.fieldHint = fieldHint;
        this.fieldTitle = fieldTitle;
        this.inputLayout = inputLayout;
    }

    public abstract void setFieldText(String fieldText);

    public abstract void setHelperText(String helperText);

    public abstract void setErrorEnabled(Boolean errorEnabled);

    public abstract void setRequiredFlag(boolean requiredFlag);
}
