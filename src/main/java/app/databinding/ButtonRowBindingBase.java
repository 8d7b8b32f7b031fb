/*
 * Abstract base that holds the views of the app rating dialog layout: an icon, a title, a message,
 * two buttons and the root ConstraintLayout. A concrete subclass supplies the views to the
 * protected constructor, which stores each one in a final field. The static inflate method builds
 * such a binding from the layout named by LayoutResources.VIEW_APP_RATING_DIALOG.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import app.di2.LayoutResources;

/**
 * Base binding of the app rating dialog: icon, title, message and its two buttons.
 */
public abstract class ButtonRowBindingBase extends ViewDataBinding {
    public final MaterialButton buttonRight;
    public final ImageView buttonRowIcon;
    public final TextView buttonRowMessage;
    public final TextView buttonRowTitle;
    public final ConstraintLayout rootLayout;
    public final MaterialButton buttonLeft;

    protected ButtonRowBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , MaterialButton buttonRight
            , ImageView buttonRowIcon
            , TextView buttonRowMessage
            , TextView buttonRowTitle
            , ConstraintLayout rootLayout
            , MaterialButton buttonLeft) {
        // _localFieldCount tells ViewDataBinding how many observable local fields the subclass
        // will watch; 0 means none.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonRight = buttonRight;
        this.buttonRowIcon = buttonRowIcon;
        this.buttonRowMessage = buttonRowMessage;
        this.buttonRowTitle = buttonRowTitle;
        this.rootLayout = rootLayout;
        this.buttonLeft = buttonLeft;
    }

    public static ButtonRowBindingBase inflate(@NonNull LayoutInflater inflater) {
        // No parent is given and nothing is attached, so the caller places the returned root
        // itself, and the root's layout params are not resolved against a parent.
        return ViewDataBinding.inflateInternal(inflater, LayoutResources.VIEW_APP_RATING_DIALOG, null, false, DataBindingUtil.getDefaultComponent());
    }
}
