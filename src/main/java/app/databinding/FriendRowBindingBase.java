/*
 * Holds the friend row's views, with the avatar as a nested ItemImageBindingBase, and declares the
 * two setters a concrete binding implements to take the friend and the avatar state. The static
 * inflate builds that concrete binding from the row layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.switchmaterial.SwitchMaterial;
import app.di2.LayoutResources;
import io.ListState;
import pt.bravitra.app.data.local.models.shoppinglist.Friend;

/**
 * Base binding of a shared-list friend row: avatar, name, number and the switch that lets
 * them edit, bound to the friend and the avatar's state.
 */
public abstract class FriendRowBindingBase extends ViewDataBinding {
    /**
     * A binding of its own, not a view; its image is reached as friendImage.productImage.
     */
    public final ItemImageBindingBase friendImage;
    public final TextView nameView;
    public final SwitchMaterial switchView;
    public final TextView numberView;

    protected Friend friend;
    protected ListState listState;

    protected FriendRowBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , ItemImageBindingBase friendImage
            , TextView nameView
            , SwitchMaterial switchView
            , TextView numberView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.friendImage = friendImage;
        this.nameView = nameView;
        this.switchView = switchView;
        this.numberView = numberView;
    }

    public abstract void setFriend(Friend friend);

    public abstract void setState(ListState listState);

    /**
     * Inflates the row layout with the default binding component and returns the binding bound to
     * it; root and attachToRoot act as in LayoutInflater.inflate.
     */
    public static FriendRowBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, LayoutResources.VIEW_ROW_FOR_FRIEND, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
