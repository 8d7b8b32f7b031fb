/*
 * Binds an electronic-invoice layout with a title text and a loading animation to its parent
 * binding type, and accepts a view model under variable id 75. Construction maps the inflated tree
 * into three slots, clears the root's tag, and calls invalidateAll, which sets the dirty bits and
 * asks for a rebind. The rebind pass only clears the dirty bits and writes nothing to the views,
 * so the stored view model does not change what is shown here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pt.bravitra.app.R;

import com.airbnb.lottie.LottieAnimationView;

import pt.bravitra.app.presentation.account.loggedAccount.settings.invoice.landing.EletronicInvoiceViewModel;

public class EletronicInvoiceBinding2 extends EletronicInvoiceBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIndexes;

    private final ConstraintLayout rootLayout;

    static {
        includedLayouts = null;
        // Resource ids map to slots 1 and 2 of the bindings array; slot 0 holds the root.
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.title, 1);
        viewIndexes.put(R.id.loading, 2);
    }

    /**
     * Starts with all bits set, but the constructor's invalidateAll call replaces it with 0x2.
     */
    private long dirtyFlags = 0xffffffffffffffffL;

    public EletronicInvoiceBinding2(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIndexes));
    }
    private EletronicInvoiceBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (LottieAnimationView) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any id other than 75 leaves state untouched and returns false.
        if (75 == variableId) {
            setViewModel((EletronicInvoiceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(EletronicInvoiceViewModel ViewModel) {
        // Stores the reference without setting a dirty bit or requesting a rebind.
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
