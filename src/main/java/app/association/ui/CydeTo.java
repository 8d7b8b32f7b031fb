/*
 * Base fragment that lazily builds a single FragmentComponentManager, wraps the host context with
 * it, and performs member injection on first attach. Both onAttach overloads create the context
 * wrapper before calling inject, so the component is only reached once a wrapped context exists.
 * The injected flag makes later attaches skip injection. getContext, onGetLayoutInflater and the
 * view-model factory all route through that shared manager.
 */
package app.association.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.priderel.PrideRelFragment;
import app.util.context.DisableFragmentGetContextFixFlag;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

import tabs.LoadingViewModel;

public abstract class CydeTo<ViewModel extends LoadingViewModel> extends PrideRelFragment<ViewModel> implements GeneratedComponentManager<Object> {

    private final Object componentLock = new Object();

    /**
     * Volatile so the unlocked read in componentManager sees a fully constructed manager written
     * by another thread.
     */
    private volatile FragmentComponentManager cachedManager;

    private ContextWrapper baseContext;
    private boolean disableGetContext;

    private boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the outer check avoids the lock once the manager exists, and the
        // inner check stops two racing threads from each creating one.
        if (cachedManager == null) {
            synchronized (componentLock) {
                if (cachedManager == null) {
                    cachedManager = createComponentManager();
                }
            }
        }
        return cachedManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Runs its body only once, since baseContext stays non-null afterwards; the disable flag is
     * read from the unwrapped context at the same time.
     */
    private void ensureContext() {
        if (baseContext == null) {
            baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = DisableFragmentGetContextFixFlag.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Re-attaching to a different activity fails here, because baseContext still wraps the
        // first activity.
        Preconditions.checkState(
                baseContext == null
                        || FragmentComponentManager.findActivity(baseContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        inject();
    }

    @Override
    public Context getContext() {
        // Returns null when there is no host context, unless the fix is disabled, in which case
        // ensureContext runs anyway.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        ensureContext();
        return baseContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater onto a component-aware wrapper, so views inflated by this fragment
        // can reach the same component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            // The generated component must implement ComponentInjector, or this cast throws
            // ClassCastException.
            ComponentInjector injector = ((ComponentInjector) this.generatedComponent());
            AssociationsFragment usages = UnsafeCasts.unsafeCast(this);
            injector.inject(usages);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the inherited factory in Hilt's fragment factory so view models can receive
        // injected dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
