/*
 * Abstract base for a labelled text input: the input view, a divider, a title and the
 * TextInputLayout. It also holds four layout variables, for the text, the error text, whether the
 * error shows and an active flag, and each is filled by its abstract setter.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Base binding of a labelled text input: input, divider, title and input layout, with its
 * text, error and active state.
 */
public abstract class ContentPanelBinding extends ViewDataBinding {
    public final TextView input;
    public final View divider;
    public final TextView titleText;
    public final TextInputLayout inputLayout;

    protected String mInputText;
    protected String mErrorText;
    /**
     * Boxed, so null stays distinct from false, unlike mActive, which is primitive and reads false
     * until it is set.
     */
    protected Boolean mErrorEnabled;
    protected boolean mActive;

    protected ContentPanelBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView input
            , View divider
            , TextView titleText
            , TextInputLayout inputLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.input = input;
        this.divider = divider;
        this.titleText = titleText;
        this.inputLayout = inputLayout;
    }

    public abstract void setInputText(String inputText);

    public abstract void setErrorText(String errorText);

    public abstract void setErrorEnabled(Boolean errorEnabled);

    public abstract void setActive(boolean active);
}
