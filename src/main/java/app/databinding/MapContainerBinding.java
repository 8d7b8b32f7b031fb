/*
 * Exposes the ten views of the store card and holds three variables, a title, the Store and a
 * count, each set through an abstract setter. FragmentStoreMapBinding builds this binding from its
 * included layout and invalidates, checks and executes it along with itself.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import pt.bravitra.app.data.remote.models.response.Store;

/**
 * Base binding of the store card over the map: name, address, phone, status, info, icons
 * and its action button, bound to the store, a title and a count.
 */
public abstract class MapContainerBinding extends ViewDataBinding {
    public final MaterialButton actionButton;
    public final ImageView storeImage;
    public final View storeDivider;
    public final TextView addressView;
    public final ImageView storeArrow;
    public final TextView infoView;
    public final ImageView storeIcon;
    public final TextView nameView;
    public final TextView phoneView;
    public final TextView statusView;

    /**
     * No getters are declared, so these three values are read only by subclasses or code in this
     * package.
     */
    protected String title;
    protected Store store;
    protected Integer count;

    protected MapContainerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , MaterialButton actionButton
            , ImageView storeImage
            , View storeDivider
            , TextView addressView
            , ImageView storeArrow
            , TextView infoView
            , ImageView storeIcon
            , TextView nameView
            , TextView phoneView
            , TextView statusView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.storeImage = storeImage;
        this.storeDivider = storeDivider;
        this.addressView = addressView;
        this.storeArrow = storeArrow;
        this.infoView = infoView;
        this.storeIcon = storeIcon;
        this.nameView = nameView;
        this.phoneView = phoneView;
        this.statusView = statusView;
    }

    public abstract void setTitle(String title);

    public abstract void setStore(Store store);

    /**
     * Takes an Integer, so null can be passed in place of a count.
     */
    public abstract void setCount(Integer count);
}
