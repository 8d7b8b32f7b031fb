package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import pt.bravitra.app.presentation.home.loyaltycard.loyaltycard.virtualcard.VirtualCardPreferencesViewModel;

/**
 * Base binding of the virtual card preferences screen: the digital card button, the
 * preferences texts and card, under the included toolbar, bound to its view model.
 */
public abstract class ViewDataBindingBase2 extends ViewDataBinding {
    public final MaterialButton digitalCardButton;
    public final LinearLayout card;
    public final ToolbarWithImageBinding toolbar;
    public final TextView notifications;
    public final TextView preferencesText;

    protected VirtualCardPreferencesViewModel viewModel;

    protected ViewDataBindingBase2(Object _bindingComponent, View _root, int _localFieldCount
            , MaterialButton digitalCardButton
            , LinearLayout card
            , ToolbarWithImageBinding toolbar
            , TextView notifications
            , TextView preferencesText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.digitalCardButton = digitalCardButton;
        this.card = card;
        this.toolbar = toolbar;
        this.notifications = notifications;
        this.preferencesText = preferencesText;
    }
}
