/*
 * Exposes the views of a card item (card, title and subtitle texts, image and button) as final
 * fields, and leaves the click listener to concrete subclasses through an abstract setter.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class CardItemBinding extends ViewDataBinding {

    // bindables
    protected View.OnClickListener clickListener;
    // views
    public final MaterialCardView card;
    public final TextView titleText;
    public final TextView subtitleText;
    public final ImageView imageView;
    public final MaterialButton button;

    protected CardItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialCardView card
        , TextView titleText
        , TextView subtitleText
        , ImageView imageView
        , MaterialButton button
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.imageView = imageView;
        this.button = button;
    }
    /**
     * Concrete subclasses implement this; the protected clickListener field is where they can keep
     * the value, and no view in this class is wired to it.
     */
    public abstract void setClickListener(View.OnClickListener clickListener);
}
