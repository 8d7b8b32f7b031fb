/*
 * Holds references to the views of a product-actions screen: three material buttons, two text
 * views, two images and the nested binding of an included toolbar, plus a bindable
 * ProductActionsViewModel. The class is abstract, so a subclass supplies the binding logic; the
 * constructor passes the component, root view and local field count to ViewDataBinding and stores
 * each view once.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.screens.ProductActionsViewModel;

abstract public class ActionButtonsBinding2 extends ViewDataBinding {
    @NonNull
    public final MaterialButton firstButton;
    @NonNull
    public final MaterialButton secondButton;
    @NonNull
    public final MaterialButton thirdButton;
    @NonNull
    public final ToolbarWithImageBinding toolbar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ImageView firstImage;
    @NonNull
    public final ImageView secondImage;
    @Bindable
    protected ProductActionsViewModel viewModel;

    /**
     * Every view field is final and set only here, so the references stay fixed for the life of
     * the binding; the local field count tells ViewDataBinding how many observable slots to
     * reserve.
     */
    protected ActionButtonsBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                    MaterialButton firstButton, MaterialButton secondButton,
                                    MaterialButton thirdButton, ToolbarWithImageBinding toolbar,
                                    TextView titleText, TextView subtitleText, ImageView firstImage,
                                    ImageView secondImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
    }

}
