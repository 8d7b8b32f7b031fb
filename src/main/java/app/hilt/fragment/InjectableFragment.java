package app.hilt.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.util.context.DisableFragmentGetContextFixFlag;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

import app.lists.ItemListViewModel;

import screens.ViewModelFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Fragment base that wraps its context, builds its component lazily and injects itself once on
 * attach.
 */
public abstract class InjectableFragment <ViewModel extends ItemListViewModel> extends ViewModelFragment<ViewModel> implements GeneratedComponentManager<Object> {

    private ContextWrapper contextWrapper;
    private boolean contextFixDisabled;

    private boolean injected = false;


    /**
     * Runs once. The flag is read together with the wrapper, so contextFixDisabled stays false
     * until the first wrap.
     */
    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper= FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // This is a private field introduced to Flag guard this fix
            contextFixDisabled = DisableFragmentGetContextFixFlag.isGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper wrapperContext = contextWrapper;
        // The first attach passes because no wrapper exists yet. A later attach must use the
        // activity the wrapper already holds.
        Preconditions.checkState(wrapperContext == null || FragmentComponentManager.findActivity(wrapperContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");

        // Called after super.onAttach, so the wrapper wraps the context supplied by this attach.
        ensureContextWrapper();
        injectOnce();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // The injected flag turns repeat calls from either overload into no-ops.
        injectOnce();
    }

    @Override
    public Context getContext() {
        // Return null if getContext == null to maintain consistent behavior
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }

        ensureContextWrapper();
        return contextWrapper;
    }


    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * {@inheritDoc}
     *
     * <p>Caution: Hilt injects Fragments in {@link #onAttach(Context)}. Do not try to generate the
     * Fragment's component or access dependencies before this.
     *
     */
    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    /** Returns the {@link FragmentComponentManager} to use, creating it on first access. */

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking. The volatile field publishes the manager, and the lock keeps
        // creation to one instance.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /** Creates the {@link FragmentComponentManager} to use for this fragment. */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Returns the default view model factory, wrapped around the factory of the superclass.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Injects the fragment the first time it is attached.
     */
    protected void injectOnce(){
       if (!injected) {
           // Set before injecting, so a re-entrant call cannot inject twice.
           injected= true;
           ((FragmentInjector) generatedComponent()).inject((TakeAwayStoreFragment) UnsafeCasts.unsafeCast(this));       }
    }
}
