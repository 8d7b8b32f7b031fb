/*
 * Binds the take-away checkout success layout into the nine view fields of LottieFloatingBinding:
 * the root layout, the animation, four texts, two buttons and a floating button. The views are
 * mapped from nine slots, passed to the superclass, and have their mapping tags cleared. The
 * binding accepts no variables, so a rebind only resets the dirty flag.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binding of the take-away checkout success screen: its animation, texts and buttons.
 */
public class ActivityTakeAwayCheckoutSuccessBinding extends LottieFloatingBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    static {
        sIncludes = null;
    }

    public ActivityTakeAwayCheckoutSuccessBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityTakeAwayCheckoutSuccessBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes views in its own order. The slot indexes follow the layout: the
        // root is at 0, the animation at 1, the texts at 2 to 5 and the buttons at 6 to 8.
        super(bindingComponent, root, 0
                , (MaterialButton) bindings[6]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (MaterialButton) bindings[7]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[4]
                , (FloatingActionButton) bindings[8]
                , (LottieAnimationView) bindings[1]
                , (TextView) bindings[5]);
        // Slot 0 is both the root layout field and the root view, so its tag is cleared here and
        // needs no separate bindings[0] call.
        this.rootLayout.setTag(null);
        this.animationView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.priceView.setTag(null);
        this.footerView.setTag(null);
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.floatingButton.setTag(null);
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

    private long mDirtyFlags = -1L;
}
