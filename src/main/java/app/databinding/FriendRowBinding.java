/*
 * Binds a friend row showing a name, a number, a write-permission switch and an included image
 * layout, driven by a Friend and a list state. setFriend sets 0x2, setState sets 0x4, and
 * invalidateAll sets 0x8 and also invalidates the included image binding. A change reported by the
 * image binding sets 0x1 through onFieldChange. executeBindings rewrites only the views tied to
 * the dirty bits, then runs the image binding's own pending pass. The switch is two-way:
 * friendListener, installed on a full rebind, copies its checked state back into the bound Friend.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.adapters.ViewAdapters;
import app.di2.LayoutResources;
import app.di2.StringRes;

import pt.bravitra.app.data.local.models.shoppinglist.Friend;

public class FriendRowBinding extends FriendRowBindingBase  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // One included layout is placed under the root (index 0) and bound into slot 4 of the
        // five-element bindings array, which the constructor casts to ItemImageBindingBase.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"view_row_for_friend_image"}, new int[]{4}, new int[]{LayoutResources.view_row_for_friend_image});
        sViewsWithIds = null;
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // Inverse Binding Event Handlers
    private InverseBindingListener friendListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the switch state back to friend.setCanWrite
            boolean canWrite = switchView.isChecked();
            Friend friend = FriendRowBinding.this.friend;
            // When no Friend is bound, a switch toggle is ignored rather than failing.
            if (friend != null) {
                friend.setCanWrite(canWrite);
            }
        }
    };
    public FriendRowBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FriendRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument, 1, reserves one local field slot. onFieldChange uses that slot, id
        // 0, for the included image binding.
        super(bindingComponent, root, 1
            , (ItemImageBindingBase) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        setContainedBinding(this.friendImage);
        this.nameView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.switchView.setTag(null);
        this.numberView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    // Invalidate flag and status
    private long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included image counts as pending for this row too, so callers
        // waiting on the row also wait for the image.
        if (this.friendImage.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        // The child is invalidated as well, so a full rebind of the row also redraws the image
        // layout.
        this.friendImage.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 40 and 41 select the friend and state setters. Other ids return false, and a value
        // of the wrong type fails its cast.
        if (40 == variableId) {
            setFriend((Friend) variable);
        }
        else if (41 == variableId) {
            setState((io.ListState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFriend(@androidx.annotation.Nullable Friend Benefactor) {
        this.friend = Benefactor;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public void setState(@androidx.annotation.Nullable io.ListState ListState) {
        this.listState = ListState;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner Owner) {
        super.setLifecycleOwner(Owner);
        // The included binding gets the same lifecycle owner, so it follows the row's lifecycle.
        this.friendImage.setLifecycleOwner(Owner);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeImage((ItemImageBindingBase) object, fieldId);
        }
        return false;
    }
    private boolean onChangeImage(ItemImageBindingBase ImageBinding, int fieldId) {
        switch (fieldId) {
            // Only field id 0 from the image binding sets bit 0x1. Any other field id is reported
            // as unhandled by returning false.
            case 0 : {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // bit 0: included image, bit 1: friend, bit 2: list state, bit 3: full rebind; bits 4 and 5 pick the name text
        Friend friend = this.friend;
        io.ListState listState = this.listState;
        boolean isOwner = false;
        boolean friendCanWrite = false;
        boolean showSwitch = false;
        String friendNumber = null;
        String friendName = null;
        String ownerName = null;

        // Friend-derived values are computed only when the friend changed or a full rebind is due.
        // With a null friend, owner and canWrite stay false and the number stays null, so the
        // switch is shown unchecked.
        if ((dirtyFlags & 0xaL) != 0) {
            boolean owner = false;
            if (friend != null) {
                owner = friend.isOwner();
                isOwner = friend.isOwner();
                friendCanWrite = friend.getCanWrite();
                friendNumber = friend.getNumber();
            }
            if ((dirtyFlags & 0xaL) != 0) {
                // Bit 0x20 marks the owner branch and 0x10 the plain-name branch, so the name
                // block below loads only what the chosen text needs.
                if (isOwner) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
            showSwitch = !owner;
        }
        if ((dirtyFlags & 0x30L) != 0) {
            if (friend != null) {
                friendName = friend.getName();
            }
            if ((dirtyFlags & 0x20L) != 0) {
                // Example: for an owner whose name is N, the owner format string is filled with N.
                // A non-owner skips this formatting and keeps the raw name.
                ownerName = String.format(this.nameView.getResources().getString(StringRes.friend_owner_name_format), friendName);
            }
        }
        // An owner gets the formatted text, while a non-owner keeps the raw name from getName.
        // When neither bit 1 nor bit 3 is dirty, the name is cleared, but the name view is not
        // written in that case.
        if ((dirtyFlags & 0xaL) != 0) {
            if (isOwner) {
                friendName = ownerName;
            }
        }
        else {
            friendName = null;
        }
        // The image item is refreshed on a state change or a full rebind, not on a friend change.
        if ((dirtyFlags & 0xcL) != 0) {
            this.friendImage.setItem(listState);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.nameView, friendName);
            CompoundButtonBindingAdapter.setChecked(this.switchView, friendCanWrite);
            ViewAdapters.setVisible(this.switchView, showSwitch, null);
            TextViewBindingAdapter.setText(this.numberView, friendNumber);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The two-way listener is attached only on a full rebind. Later passes leave it on the
            // switch and do not attach it again.
            CompoundButtonBindingAdapter.setListeners(this.switchView, (android.widget.CompoundButton.OnCheckedChangeListener) null, friendListener);
        }
        // The included binding's pending pass runs last, after setItem, so the image reflects the
        // state just pushed.
        ViewDataBinding.executeBindingsOn(this.friendImage);
    }
}
