/*
 * Holds the views of a PIN verification screen: the PIN entry field, title, subtitle and message
 * texts, and an included toolbar binding, together with a bindable VerificationViewModel read by
 * subclasses. The constructor forwards component, root and field count to ViewDataBinding, then
 * stores each view.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.auth2.VerificationViewModel;
import com.alimuzaffar.lib.pin.PinEntryEditText;

public abstract class PinEntryBinding extends ViewDataBinding {
    @NonNull
    public final PinEntryEditText pinEntry;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView messageText;
    /**
     * A nested binding rather than a view, so the toolbar's own bindings run through that object.
     */
    @NonNull
    public final ToolbarWithImageBinding toolbar;

    @Bindable
    protected VerificationViewModel viewModel;

    protected PinEntryBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              PinEntryEditText pinEntry, TextView titleText, TextView subtitleText,
                              TextView messageText, ToolbarWithImageBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pinEntry = pinEntry;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.messageText = messageText;
        this.toolbar = toolbar;
    }

}
