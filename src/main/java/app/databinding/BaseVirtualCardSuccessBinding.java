/*
 * Holds the views of the virtual card success screen for subclasses. The constructor stores the
 * button, the included toolbar's binding, the image and the two texts in public final fields. The
 * view model is kept in a protected field for subclasses to set and bind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import pt.bravitra.app.presentation.home.loyaltycard.loyaltycard.virtualcard.VirtualCardSuccessViewModel;

/**
 * Base binding of the virtual card success screen: image, title, message and action button
 * under the included toolbar, bound to its view model.
 */
public abstract class BaseVirtualCardSuccessBinding extends ViewDataBinding {
    public final MaterialButton actionButton;
    public final ToolbarWithImageBinding toolbar;
    public final ImageView successImage;
    public final TextView successMessage;
    public final TextView successTitle;

    protected VirtualCardSuccessViewModel viewModel;

    protected BaseVirtualCardSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount
            , MaterialButton actionButton
            , ToolbarWithImageBinding toolbar
            , ImageView successImage
            , TextView successMessage
            , TextView successTitle) {
        // The fields are assigned only after super returns, so each is final and set once per
        // binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.toolbar = toolbar;
        this.successImage = successImage;
        this.successMessage = successMessage;
        this.successTitle = successTitle;
    }
}
