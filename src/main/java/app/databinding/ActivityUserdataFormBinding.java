/*
 * Binds the user data form: a title, the first-name field, the submit button and an included
 * toolbar with its own nested binding. setValid (id 38) sets dirty bit 0x1, and executeBindings
 * enables the button from it. setViewModel (id 75) wires the field and the button to the view
 * model directly, outside the dirty-flag cycle. The toolbar binding is invalidated, queried, given
 * the lifecycle owner and rebound along with this one.
 */
package app.databinding;

import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import androidx.core.widget.TextViewKt;
import app.di2.LayoutResources;
import kotlin.Unit;
import pt.bravitra.app.presentation.onboarding.userdata.update.UserDataUpdateViewModel;

/**
 * Binding of the user data form: title, the name field and the submit button under the
 * included toolbar; the button is enabled while the form is valid. The field writes the view
 * model's first name, and the button sends the step on.
 */
public class ActivityUserdataFormBinding extends UserDataUpdateBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The toolbar layout is included at the root in slot 1; the title, input layout, field and
        // button take slots 2 to 5.
        sIncludes.setIncludes(0, new String[] {"view_toolbar_with_image"}, new int[] {1}, new int[] {LayoutResources.VIEW_TOOLBAR_WITH_IMAGE});
    }

    public ActivityUserdataFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityUserdataFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (TextInputLayout) bindings[3]
                , (ToolbarWithImageBinding) bindings[1]
                , (TextInputEditText) bindings[4]
                , (MaterialButton) bindings[5]);
        ((View) bindings[0]).setTag(null);
        setContainedBinding(this.toolbar);
        this.title.setTag(null);
        this.inputLayout.setTag(null);
        this.firstnameEditText.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit; together with the valid bit 0x1 it is tested through
            // mask 0x3.
            mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (38 == variableId) {
            setValid((Boolean) variable);
        } else if (75 == variableId) {
            setViewModel((UserDataUpdateViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setValid(Boolean valid) {
        this.mValid = valid;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    public void setViewModel(UserDataUpdateViewModel viewModel) {
        this.mViewModel = viewModel;
        // Removing the earlier watcher first keeps typing from being written into a view model
        // that has been replaced.
        if (mFirstNameWatcher != null) {
            firstnameEditText.removeTextChangedListener(mFirstNameWatcher);
            mFirstNameWatcher = null;
        }
        if (viewModel == null) return;
        // The field is filled before the watcher is attached, so this initial text is not written
        // back into the view model.
        firstnameEditText.setText(viewModel.getFirstName().getValue());
        // doAfterTextChanged returns the TextWatcher it adds, and keeping it is what lets the next
        // call remove it. The Unit return satisfies the Kotlin function type.
        mFirstNameWatcher = TextViewKt.doAfterTextChanged(firstnameEditText, text -> {
            viewModel.getFirstName().setValue(String.valueOf(text));
            return Unit.INSTANCE;
        });
        submitButton.setOnClickListener(v -> viewModel.onContinue());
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
        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox maps a null valid flag to false, so the button starts disabled until
            // setValid(true) is called; a later setValid(false) disables it again on the next
            // rebind.
            this.submitButton.setEnabled(ViewDataBinding.safeUnbox(mValid));
        }
        executeBindingsOn(toolbar);
    }

    private long mDirtyFlags = -1L;
    private TextWatcher mFirstNameWatcher;
}
