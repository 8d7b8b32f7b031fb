/*
 * Binds a form field option row: a card view as root with a checkbox inside it, and accepts the
 * option model under variable id 24. The card at slot 0 is handed to the parent as its card field
 * rather than kept here, and its tag is cleared through that field. The rebind pass only clears
 * dirty bits, so the stored option does not update the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pt.bravitra.app.R;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;

import pt.bravitra.app.data.local.models.clubs.FormFieldOption;

public class FormFieldOptionBinding extends FormFieldOptionItemBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIndexes;

    static {
        includedLayouts = null;
        viewIndexes = new SparseIntArray();
        // Only the checkbox is found by id; the root card takes slot 0, giving two slots in all.
        viewIndexes.put(R.id.checkBox, 1);
    }

    private long dirtyFlags = 0xffffffffffffffffL;

    public FormFieldOptionBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewIndexes));
    }
    private FormFieldOptionBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
                , (MaterialCardView) bindings[0]
                , (MaterialCheckBox) bindings[1]
        );
        // The tag used during mapping is cleared on the card now held by the parent field.
        this.cardView.setTag(null);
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
        if (24 == variableId) {
            setOption((FormFieldOption) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOption(FormFieldOption Option) {
        // Stores the option without marking a dirty bit or requesting a rebind.
        this.formFieldOption = Option;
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
