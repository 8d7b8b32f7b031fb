/*
 * Binds a FuelBenefits value to a points text, showing the points count followed by "pts".
 * setBenefits or setVariable stores the value and marks it dirty; executeBindings then rebuilds
 * the text when either that bit or the full-invalidate bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import adapters.TextBindingAdapter;
import app.di2.IdResources;
import pt.bravitra.app.data.remote.models.response.FuelBenefits;

public class FuelBenefitsBinding extends FuelBenefitsBindingBase {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    /**
     * Bits: 0x1 benefits changed, 0x2 full invalidate; the initial -1 marks everything pending.
     */
    private long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(IdResources.fuelIcon, 2);
        sViewsWithIds.put(IdResources.fuelTitle, 3);
    }

    public FuelBenefitsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FuelBenefitsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] is the points text found by its layout tag; bindings[2] and [3] come from
        // the ids in sViewsWithIds.
        super(bindingComponent, root, 0, (TextView) bindings[1], (ImageView) bindings[2], (TextView) bindings[3]);
        this.pointsText.setTag(null);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 28 is the benefits variable id; any other id returns false.
        if (28 == variableId) {
            setBenefits((FuelBenefits) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setBenefits(@Nullable FuelBenefits benefits) {
        this.benefits = benefits;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        FuelBenefits benefits = this.benefits;
        // 0x3 covers both the benefits bit and the invalidate bit.
        long dirtyMask = dirtyFlags & 0x3L;
        String text = null;
        if (dirtyMask != 0L) {
            String benefitsPts = null;
            // Defaults to 0, so a null benefits object still shows "0pts" rather than clearing the
            // text.
            int pts = 0;
            if (benefits != null) {
                pts = benefits.getFuelBenefitsPts();
            }
            // For example, 120 points becomes "120pts".
            benefitsPts = pts + "pts";
            text = benefitsPts;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            TextBindingAdapter.setText(pointsText, text);
        }
    }
}
