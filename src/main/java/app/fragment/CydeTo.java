/*
 * Base fragment that joins Hilt dependency injection to its own lifecycle. On attach it builds a
 * context wrapper tied to the fragment, then injects itself through the generated component.
 * getContext and the layout inflater hand out wrapped contexts, so lookups made from them go
 * through the fragment's component. The component manager is created lazily under a lock, and a
 * flag limits injection to one run per instance. Before the first attach getContext returns null,
 * because the disable flag is still false.
 */
package app.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import tabs.LoadingViewModel;

import ui.BaseFragment;

import app.util.context.DisableFragmentGetContextFixFlag;
import androidx.lifecycle.ViewModelProvider;

public abstract class CydeTo<ViewModel extends LoadingViewModel> extends BaseFragment<ViewModel> implements GeneratedComponentManager<Object> {

    /**
     * Built on the first initContext call from the base context. getContext reuses it after that,
     * and onAttach checks its activity.
     */
    private ContextWrapper componentContext;

    /**
     * Read once, together with the wrapper. When true, getContext keeps returning the wrapper even
     * after the base context has become null.
     */
    private boolean disableGetContext;

    /**
     * Volatile so that a thread taking the unlocked fast path in getComponentManager sees a fully
     * built manager.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    /**
     * Body runs once; later calls keep the first wrapper and flag. Reads super.getContext() because
     * this.getContext() calls back into here and would recurse.
     */
    private void initContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = DisableFragmentGetContextFixFlag.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // A repeat onAttach passes only with the activity the existing wrapper was built on; otherwise
        // checkState receives false.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        initContext();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();;
        injectIfNeeded();
    }

    @Override
    public Context getContext() {
        // Before the first attach the flag is still false, so this returns null. After detach it
        // returns null unless the flag was read as true.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initContext();
        return componentContext;
    }


    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a wrapper built from it, so views inflated for this fragment
        // get a context linked to the fragment's component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking. The outer check skips the lock once the manager is set, and the
        // inner check keeps two threads that both saw null from building two managers.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Subclasses may override this to supply another manager. getComponentManager calls it at most
     * once per instance.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectIfNeeded() {
        // Both onAttach overloads call this; the flag limits injection to the first call.
        if (!injected) {
            injected = true;
            ((Injector) generatedComponent()).inject((InjectableFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the superclass factory to Hilt's fragment factory, which uses it as the delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
