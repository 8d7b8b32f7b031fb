/*
 * Holds the views of a loyalty-card display: the card and barcode images and the card number and
 * name texts, plus a bindable LoyaltyCard and a showBarcode flag. The constructor stores the
 * views, and a subclass implements setLoyaltyCard.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import pt.bravitra.app.data.remote.models.response.LoyaltyCard;

abstract public class LoyaltyCardBinding extends ViewDataBinding {
    @NonNull
    public final ImageView cardImage;
    @NonNull
    public final ImageView barcodeImage;
    @NonNull
    public final TextView cardNumberText;
    @NonNull
    public final TextView cardNameText;
    @Bindable
    protected LoyaltyCard loyaltyCard;
    /**
     * Boxed, so it can hold null as well as true or false.
     */
    @Bindable
    protected Boolean showBarcode;

    protected LoyaltyCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 ImageView cardImage, ImageView barcodeImage, TextView cardNumberText, TextView cardNameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardImage = cardImage;
        this.barcodeImage = barcodeImage;
        this.cardNumberText = cardNumberText;
        this.cardNameText = cardNameText;
    }

    public abstract void setLoyaltyCard(@Nullable LoyaltyCard loyaltyCard);

}
