/*
 * Binds a baby club child row: the name, birth date and card id come from one object and go into
 * three text views. setClubBaby sets bit 0x1 and requests a rebind, and the all-bit 0x2 from
 * invalidateAll forces the first pass. With a null object all three texts are written as null.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import adapters.TextBindingAdapter;
import pt.bravitra.app.data.local.models.clubs.ClubBaby;

/**
 * Binding of a baby club child row: name, birth date and card number, with its edit button.
 */
public class ViewRowForTorteNiaListBinding extends ClubBabyBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    static {
        sIncludes = null;
    }

    public ViewRowForTorteNiaListBinding(DataBindingComponent bindingComponent, View root) {
        // Nine views are mapped; all eight after the root go to the base class and none are kept
        // here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ViewRowForTorteNiaListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[8]
                , (TextView) bindings[2]
                , (View) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (ConstraintLayout) bindings[1]
                , (ConstraintLayout) bindings[6]
                , (ImageButton) bindings[7]);
        ((View) bindings[0]).setTag(null);
        this.cardLayout.setTag(null);
        this.nameText.setTag(null);
        this.dateText.setTag(null);
        this.pointsText.setTag(null);
        this.divider.setTag(null);
        this.detailsLayout.setTag(null);
        this.editView.setTag(null);
        // this.root is the inherited view field, not the root parameter, which is the one
        // setRootTag below receives.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the all-bit that the 0x3 mask in executeBindings includes.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (40 == variableId) {
            setClubBaby((ClubBaby) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setClubBaby(ClubBaby clubBaby) {
        this.clubBaby = clubBaby;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String name = null;
        String birthdate = null;
        String idCard = null;
        // The three getters run only when the child or the all-bit changed and the child is
        // present; otherwise all three stay null.
        if ((dirtyFlags & 0x3L) != 0 && clubBaby != null) {
            name = clubBaby.getName();
            birthdate = clubBaby.getBirthdate();
            idCard = clubBaby.getIdCard();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextBindingAdapter.setText(this.nameText, name);
            TextBindingAdapter.setText(this.dateText, birthdate);
            // The card id, not a points value, is what is written into pointsText.
            TextBindingAdapter.setText(this.pointsText, idCard);
        }
    }

    private long mDirtyFlags = -1L;
}
