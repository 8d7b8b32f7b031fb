/*
 * Holds the views of a layout with primary and secondary buttons, title and body texts and a
 * divider. It declares no bindable variables, so it only gives typed access to views; the
 * constructor forwards the standard arguments to ViewDataBinding and stores each view.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

abstract public class TwoButtonBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton primaryButton;
    @NonNull
    public final MaterialButton secondaryButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView bodyText;
    @NonNull
    public final View divider;

    protected TwoButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               MaterialButton primaryButton, MaterialButton secondaryButton,
                               TextView titleText, TextView bodyText, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.divider = divider;
    }


}
