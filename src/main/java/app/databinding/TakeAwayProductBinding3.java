/*
 * Binds one take-away product card: an image inside a frame, nested constraint layouts, name,
 * price, unit and total texts, a divider and a quantity picker, all tied to a bindable
 * TakeAwayProduct. Cards are created through the inflate overloads from
 * LayoutResources.take_away_product, and setProduct, implemented by a subclass, supplies the
 * product. The constructor receives every view already located by the binding framework and keeps
 * them in final fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.guilhe.views.QuantityPickerView;

import app.di2.LayoutResources;
import pt.bravitra.app.data.local.models.takeaway.TakeAwayProduct;

abstract public class TakeAwayProductBinding3 extends ViewDataBinding {
    @NonNull
    public final ImageView productImage;
    @NonNull
    public final FrameLayout imageContainer;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ConstraintLayout detailsLayout;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final View divider;
    /**
     * Exposed publicly, like every view here, so code outside the binding can reach the picker
     * directly.
     */
    @NonNull
    public final QuantityPickerView quantityPicker;
    @NonNull
    public final TextView totalText;
    @NonNull
    public final TextView unitText;
    @Bindable
    protected TakeAwayProduct product;

    protected TakeAwayProductBinding3(Object _bindingComponent, View _root, int _localFieldCount,
                                      ImageView productImage, FrameLayout imageContainer,
                                      ConstraintLayout contentLayout, ConstraintLayout detailsLayout,
                                      TextView nameText, TextView priceText, View divider,
                                      QuantityPickerView quantityPicker, TextView totalText,
                                      TextView unitText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.productImage = productImage;
        this.imageContainer = imageContainer;
        this.contentLayout = contentLayout;
        this.detailsLayout = detailsLayout;
        this.nameText = nameText;
        this.priceText = priceText;
        this.divider = divider;
        this.quantityPicker = quantityPicker;
        this.totalText = totalText;
        this.unitText = unitText;
    }

    public abstract void setProduct(@Nullable TakeAwayProduct product);

    @NonNull
    public static TakeAwayProductBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // Forwards with a null component rather than a caller-supplied one.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static TakeAwayProductBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                  @Nullable Object component) {
        // root may be null; with attachToRoot true the inflated card is added to root, otherwise
        // root only provides layout parameters.
        return ViewDataBinding.inflateInternal(inflater, LayoutResources.take_away_product, root, attachToRoot, component);
    }

}
