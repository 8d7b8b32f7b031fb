/*
 * Fragment base that hands its dependency component to Android through a wrapped context and a
 * wrapped layout inflater. On attach it builds the context wrapper once, then runs inject, which
 * fills a ProductListFragment through the component. The component manager is created lazily and
 * shared across threads.
 */
package app.presentation.productlist;

import android.content.ContextWrapper;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import app.navigation.screens.BaseViewModel;
import app.util.context.DisableFragmentGetContextFixFlag;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import app.navigation.screens.BaseFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class InjectableFragment<ViewBinding extends androidx.databinding.ViewDataBinding, ViewModel extends BaseViewModel> extends BaseFragment<ViewBinding, ViewModel> implements GeneratedComponentManager<Object> {
    /**
     * Context wrapping the base context of this fragment, created on first use.
     */
    private ContextWrapper contextWrapper;
    /**
     * Result of {@link DisableFragmentGetContextFixFlag#isGetContextFixDisabled} for the base context.
     */
    private boolean hasContext;

    /**
     * The null check makes this run only on the first call, so later attaches reuse the first
     * wrapper and the first flag value.
     */
    private void injectContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasContext = DisableFragmentGetContextFixFlag.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(android.app.Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // On a second attach the existing wrapper must belong to the same activity; otherwise this
        // throws, since a retained fragment would keep a stale component.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectContext();
        // Runs after the wrapper exists; the injected flag makes the second attach path a no-op.
        inject();
    }

    @Override
    public void onAttach(android.content.Context context) {
        super.onAttach(context);
        injectContext();
        inject();
    }

    @Override
    public android.content.Context getContext() {
        // When the fragment is detached and the flag is false, this returns null instead of
        // building a wrapper; otherwise it returns the wrapper, creating it first if needed.
        if (super.getContext() == null && !hasContext) {
            return null;
        }
        injectContext();
        return contextWrapper;
    }

    @Override
    public android.view.LayoutInflater onGetLayoutInflater(android.os.Bundle savedInstanceState) {
        android.view.LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with a wrapped context lets views inflated through it reach the
        // fragment's component.
        android.content.Context injectedInflater = FragmentComponentManager.createContextWrapper(inflater, this);
        return inflater.cloneInContext(injectedInflater);
    }

    /**
     * Lazily created component manager of this fragment.
     */
    private volatile FragmentComponentManager generatedComponent;

    /**
     * Lock used to guard the creation of the component manager.
     */
    private final Object componentLock = new Object();

    /**
     * Whether {@link #inject()} has already run.
     */
    private boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    protected FragmentComponentManager componentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Double-checked locking: the volatile read skips the lock once the manager is set, and the
     * second check inside the lock keeps two threads from each assigning one.
     */
    public final FragmentComponentManager getComponentManager() {
        if (generatedComponent == null) {
            synchronized (componentLock) {
                if (generatedComponent == null) {
                    generatedComponent = componentManager();
                }
            }
        }
        return generatedComponent;
    }

    /**
     * The flag is set before injecting, so the two onAttach paths inject at most once; the casts
     * assume this is a ProductListFragment and the component implements
     * ProductListFragmentInjector.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((ProductListFragmentInjector) generatedComponent()).inject((ProductListFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so component-provided view models can be created, with the
        // parent factory as the fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
