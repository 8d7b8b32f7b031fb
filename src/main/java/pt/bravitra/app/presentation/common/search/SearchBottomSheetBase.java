/*
 * Injects the search bottom sheet through Hilt and routes its context and layout inflater through
 * wrappers tied to the fragment's component. Either onAttach overload builds the context wrapper
 * once in ensureComponentContext and then calls injectOnce. The injected flag keeps injection to a
 * single run even when both overloads fire. getContext and onGetLayoutInflater hand out wrapped
 * contexts, generatedComponent reaches the component through a lazily created
 * FragmentComponentManager, and the default view-model factory is replaced by Hilt's fragment
 * factory.
 */
package pt.bravitra.app.presentation.common.search;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import search.SearchBottomSheetInjector;

public abstract class SearchBottomSheetBase extends BottomSheetDialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Null until the first onAttach or getContext call. After that it is reused, so it stays tied
     * to the first host it was built from.
     */
    private ContextWrapper componentContext;

    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * True when the get-context fix is disabled for the host. In that case getContext keeps
     * returning the wrapper even after super.getContext() has become null.
     */
    private boolean contextInjected;

    private boolean injected = false;

    SearchBottomSheetBase() {}

    /** Wraps the host context once so that injection uses the fragment's component. */
    private void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /** Injects the fragment's dependencies; later calls do nothing. */
    protected void injectOnce() {
        if (!injected) {
            injected = true;
            ((SearchBottomSheetInjector) generatedComponent()).inject((SearchBottomSheetActivity) UnsafeCasts.unsafeCast(SearchBottomSheetBase.this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // Throws IllegalStateException when a wrapper already exists for a different activity, for
        // example when a retained fragment is attached again to a recreated activity.
        Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                  "onAttach called multiple times with different Context! " +
                  "Hilt Fragments should not be retained.");

        ensureComponentContext();
        injectOnce();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Builds the wrapper before injecting, and injectOnce ignores this call if the Activity
        // overload has already injected.
        ensureComponentContext();
        injectOnce();
    }

    @Override
    public Context getContext() {
        // With the fix enabled, a fragment with no host reports no context, as a plain Fragment
        // does.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }

        ensureComponentContext();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get a context wrapper bound to the fragment, so they can
        // reach its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so that Hilt builds the view models it knows, with the
        // fragment's own factory passed in alongside.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /** Lazily creates the component manager using double-checked locking. */
    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }
}
