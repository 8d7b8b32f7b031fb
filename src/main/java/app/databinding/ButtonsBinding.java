/*
 * Exposes the views of a layout with a primary and a secondary button, a message text, a frame
 * container and a divider. Subclasses pass the views already found in the layout to the
 * constructor, which forwards the component, root and field count to ViewDataBinding and keeps
 * each view in a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonsBinding extends ViewDataBinding {
    // views

    @NonNull
    public final MaterialButton primaryButton;
    @NonNull
    public final MaterialButton secondaryButton;
    @NonNull
    public final TextView message;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final View divider;

    protected ButtonsBinding(Object bindingComponent, View root, int localFieldCount
        , MaterialButton primaryButton
        , MaterialButton secondaryButton
        , TextView message
        , FrameLayout container
        , View divider
        ) {
        super(bindingComponent, root, localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.message = message;
        this.container = container;
        this.divider = divider;
    }
}
