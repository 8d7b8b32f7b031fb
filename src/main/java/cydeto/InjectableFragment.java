/*
 * Base fragment that owns a lazily created FragmentComponentManager, injects itself once through
 * the generated component, and hands out a context wrapper tied to itself. Attachment sets the
 * order: each onAttach overload first builds the wrapper through ensureContext, then calls
 * injectMembers, which casts the generated component to FragmentInjector. getContext returns that
 * wrapper, while the layout inflater and the default ViewModel factory are each wrapped using this
 * fragment.
 */
package cydeto;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

import app.util.context.DisableFragmentGetContextFixFlag;

import app.lists.ItemListViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.stores.locator.BaseStoreListFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import androidx.lifecycle.ViewModelProvider;

public abstract class InjectableFragment<ViewModel extends ItemListViewModel> extends BaseStoreListFragment<ViewModel> implements GeneratedComponentManager<Object> {

    // Context wrapper created from the fragment's context and the fragment itself.
    private ContextWrapper wrapper;

    // Whether the getContext() fix is disabled for the attached context.
    private boolean contextInjected;

    /**
     * Guards only the first creation of componentManager.
     */
    private final Object componentLock = new Object();

    /**
     * Set before injection runs; both onAttach overloads call injectMembers, and this flag keeps
     * injection to a single pass per instance.
     */
    private boolean injected = false;

    // Created lazily with double-checked locking on componentLock.
    private volatile FragmentComponentManager componentManager;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.wrapper;
        // A second attach must resolve to the same Activity as the stored wrapper; a retained
        // fragment moving to a new Activity fails this check.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContext();
        injectMembers();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        injectMembers();
    }

    @Override
    public Context getContext() {
        // With no host context, null is returned unless the getContext fix is disabled, in which
        // case the earlier wrapper is still handed out.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        ensureContext();
        return wrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clone the original inflater with a context that points to the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory using this fragment so ViewModels are created through the
        // fragment-level factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Returns the ComponentManager of this fragment, creating it on first use.
     */
    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            // Rechecked inside the lock because two threads may both have seen null; the volatile
            // field publishes the finished manager to other threads.
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Overridable hook; getComponentManager calls it at most once per fragment.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Injects the fragment through the generated component, only once.
     */
    protected void injectMembers() {
        // Flag is flipped before the component call, so a repeated or nested call skips injection
        // instead of running it twice.
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).injectFragment((ComponentFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    private void ensureContext() {
        if (wrapper == null) {
            // Built once from the first attached context; later attaches reuse it, which is what
            // the onAttach(Activity) check compares against.
            wrapper = FragmentComponentManager.createContextWrapper(super.getContext(), /* parent= */ this);
            contextInjected = DisableFragmentGetContextFixFlag.isGetContextFixDisabled(super.getContext());
        }
    }
}
