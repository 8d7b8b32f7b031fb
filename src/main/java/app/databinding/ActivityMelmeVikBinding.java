/*
 * Binds the electronic invoice layout: two included layouts, a toolbar in slot 1 and a resume row
 * in slot 4, plus a title, subtitle, divider and confirm button. Setting the MelmeVikViewModel
 * marks the binding dirty and requests a rebind. executeBindings then observes the view model's
 * resume row LiveData as local field 0, hands its current value to the included row, wires the
 * confirm button to the view model's click listener, and runs both included bindings. Later row
 * values reach onFieldChange, which marks the binding dirty again and sends them down the same
 * path.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import com.google.android.material.button.MaterialButton;
import app.di2.LayoutResources;
import pt.bravitra.app.presentation.account.loggedAccount.settings.invoice.MelmeVikViewModel;

/**
 * Binding of the electronic invoice screen: title, subtitle, the resume row and the confirm
 * button under the toolbar.
 */
public class ActivityMelmeVikBinding extends MelmeVikBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Both includes sit under the root at index 0. The names, slot indexes and layout ids are
        // matched by position, so the toolbar goes to slot 1 and the resume row to slot 4.
        sIncludes.setIncludes(0, new String[] {"view_toolbar", "view_row_for_onboarding_resume"}, new int[] {1, 4}, new int[] {LayoutResources.VIEW_TOOLBAR, LayoutResources.VIEW_ROW_FOR_ONBOARDING_RESUME});
    }

    public ActivityMelmeVikBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityMelmeVikBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single LiveData slot that executeBindings
        // registers the resume row under.
        super(bindingComponent, root, 1
                , (MaterialButton) bindings[6]
                , (OnboardingResumeBinding) bindings[4]
                , (View) bindings[5]
                , (ToolbarBinding) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        // Registers each included binding as a child of this one before the constructor's
        // invalidateAll reaches it.
        setContainedBinding(this.headerBinding);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setContainedBinding(this.summaryBinding);
        this.divider.setTag(null);
        this.confirmButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The included bindings keep their own flags, so a full invalidation has to reach them
        // explicitly.
        headerBinding.invalidateAll();
        summaryBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        if (summaryBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
        summaryBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (75 == variableId) {
            setViewModel((MelmeVikViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setViewModel(MelmeVikViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    /** Field 0 is the view model's resume row: a new row rebinds. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        MelmeVikViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            // Registering field 0 replaces any earlier observer on that slot. The getValue call
            // below may return null before a value is set, and that null is passed on as it is.
            updateLiveDataRegistration(0, viewModel.getResumeRow());
            summaryBinding.setResumeInfoRow(viewModel.getResumeRow().getValue());
            confirmButton.setOnClickListener(viewModel.getOnClickListener());
        }
        executeBindingsOn(headerBinding);
        executeBindingsOn(summaryBinding);
    }

    private long mDirtyFlags = -1L;
}
