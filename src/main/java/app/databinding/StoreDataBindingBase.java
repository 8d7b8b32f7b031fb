/*
 * Abstract binding for one store list row: final references to its text views, three icons, a
 * divider and the selection radio, plus the three variables a concrete subclass binds into them.
 * Callers supply the Store, the loading flag and the count through the abstract setters, and how
 * each reaches the views is left to the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import pt.bravitra.app.data.remote.models.response.Store;

/**
 * Base binding of a store list row: title, name, address, phone, status, icons and its
 * selection radio, bound to the store, a loading flag and a count.
 */
public abstract class StoreDataBindingBase extends ViewDataBinding {
    public final TextView titleText;
    public final View storeDivider;
    public final TextView nameText;
    public final ImageView storeSecondIcon;
    public final TextView addressText;
    public final ImageView storeFirstIcon;
    public final TextView phoneText;
    public final ImageView storeThirdIcon;
    public final TextView statusText;
    public final RadioButton selectedRadio;

    /**
     * The variables are boxed and have no initializer, so each stays null until its setter is
     * first called.
     */
    protected Store store;
    protected Boolean loading;
    protected Integer count;

    /**
     * The ten view arguments come in this fixed order and each is stored in its same-named final
     * field, so a subclass must pass them in exactly this sequence.
     */
    protected StoreDataBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , TextView titleText
            , View storeDivider
            , TextView nameText
            , ImageView storeSecondIcon
            , TextView addressText
            , ImageView storeFirstIcon
            , TextView phoneText
            , ImageView storeThirdIcon
            , TextView statusText
            , RadioButton selectedRadio) {
        // Java requires super first; it sets up the root and local field count before the final
        // view fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.storeDivider = storeDivider;
        this.nameText = nameText;
        this.storeSecondIcon = storeSecondIcon;
        this.addressText = addressText;
        this.storeFirstIcon = storeFirstIcon;
        this.phoneText = phoneText;
        this.storeThirdIcon = storeThirdIcon;
        this.statusText = statusText;
        this.selectedRadio = selectedRadio;
    }

    public abstract void setStore(Store store);

    public abstract void setLoading(Boolean loading);

    public abstract void setCount(Integer count);
}
