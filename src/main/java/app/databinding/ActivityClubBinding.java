/*
 * Binds the clubs screen's twelve mapped views: the root, a list container, and for each of the
 * two clubs a name, a description, a member info text, a join button and a member text, in slots 2
 * to 6 and 7 to 11. The views are only exposed as public fields. The binding has no variables, so
 * setVariable rejects every id, onFieldChange ignores all changes and executeBindings does nothing
 * but clear the dirty flag.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;

/**
 * Binding of the clubs screen: the baby club and the wine club, each with its name, description,
 * member info and the button to join or the mark of a member.
 */
public class ActivityClubBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    static {
        sIncludes = null;
    }

    public final LinearLayout clubsList;
    public final TextView torteNiaName;
    public final TextView torteNiaDescription;
    public final TextView torteNiaMemberInfo;
    public final MaterialButton torteNiaJoin;
    public final TextView torteNiaMember;
    public final TextView ixdaTixName;
    public final TextView ixdaTixDescription;
    public final TextView ixdaTixMemberInfo;
    public final MaterialButton ixdaTixJoin;
    public final TextView ixdaTixMember;

    public ActivityClubBinding(DataBindingComponent bindingComponent, View root) {
        // The count of twelve must cover every slot the private constructor reads, up to
        // bindings[11].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ActivityClubBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        // Slot order follows the layout: 1 is the list, 2 to 6 are the first club's views and 7 to
        // 11 the second's. Reordering views in the layout means renumbering these casts.
        this.clubsList = (LinearLayout) bindings[1];
        this.clubsList.setTag(null);
        this.torteNiaName = (TextView) bindings[2];
        this.torteNiaName.setTag(null);
        this.torteNiaDescription = (TextView) bindings[3];
        this.torteNiaDescription.setTag(null);
        this.torteNiaMemberInfo = (TextView) bindings[4];
        this.torteNiaMemberInfo.setTag(null);
        this.torteNiaJoin = (MaterialButton) bindings[5];
        this.torteNiaJoin.setTag(null);
        this.torteNiaMember = (TextView) bindings[6];
        this.torteNiaMember.setTag(null);
        this.ixdaTixName = (TextView) bindings[7];
        this.ixdaTixName.setTag(null);
        this.ixdaTixDescription = (TextView) bindings[8];
        this.ixdaTixDescription.setTag(null);
        this.ixdaTixMemberInfo = (TextView) bindings[9];
        this.ixdaTixMemberInfo.setTag(null);
        this.ixdaTixJoin = (MaterialButton) bindings[10];
        this.ixdaTixJoin.setTag(null);
        this.ixdaTixMember = (TextView) bindings[11];
        this.ixdaTixMember.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that invalidateAll and executeBindings write it
        // under.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Holds -1 until the constructor's invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;
}
