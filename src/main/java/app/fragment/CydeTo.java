package app.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import components.Checks;
import components.ComponentHolder;
import components.ComponentProvider;

import factories.ViewModelHelper;

import managers.ComponentManager;

import tabs.LoadingViewModel;

import ui.BaseFragment;

import app.util.context.DisableFragmentGetContextFixFlag;
import androidx.lifecycle.ViewModelProvider;

/**
 * Fragment base that builds its ComponentManager lazily and injects itself once through the
 * component.
 */
public abstract class CydeTo<ViewModel extends LoadingViewModel> extends BaseFragment<ViewModel> implements ComponentProvider {

    private ContextWrapper componentContext;

    private boolean disableGetContext;

    private volatile ComponentManager componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    /**
     * Body runs once; later calls keep the first wrapper and flag. Reads super.H() because
     * this.H() calls back into here and would recurse.
     */
    private void initContext() {
        if (componentContext == null) {
            componentContext = ComponentManager.createContextWrapper(super.H(), this);
            disableGetContext = DisableFragmentGetContextFixFlag.isGetContextFixDisabled(super.H());
        }
    }

    @Override
    public void B0(Activity activity) {
        super.B0(activity);
        ContextWrapper wrapper = componentContext;
        // A repeat B0 passes only with the activity the existing wrapper was built on; otherwise
        // checkState receives false.
        Checks.checkState(
                wrapper == null || ComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        initContext();
        injectIfNeeded();
    }

    @Override
    public void C0(Context context) {
        super.C0(context);
        initContext();;
        injectIfNeeded();
    }

    @Override
    public Context H() {
        // Without an underlying context this returns null, unless the flag set in initContext
        // turns that off.
        if (super.H() == null && !disableGetContext) {
            return null;
        }
        initContext();
        return componentContext;
    }


    @Override
    public LayoutInflater O0(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.O0(savedInstanceState);
        return layoutInflater.cloneInContext(ComponentManager.createInflaterContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object getComponent() {
        return getComponentManager().getComponent();
    }

    public final ComponentManager getComponentManager() {
        // Double-checked locking; volatile makes other threads see the fully built manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ComponentManager createComponentManager() {
        return new ComponentManager(this);
    }

    protected void injectIfNeeded() {
        // Both B0 and C0 call this; the flag limits injection to the first call.
        if (!injected) {
            injected = true;
            ((Injector) getComponent()).inject((InjectableFragment) ComponentHolder.cast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory o() {
        return ViewModelHelper.getFactory(this, super.o());
    }
}
