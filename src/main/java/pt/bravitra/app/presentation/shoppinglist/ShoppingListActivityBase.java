/*
 * Adds Hilt injection to ShoppingListActivity, which extends ScreenActivity. The constructor's
 * context listener calls injectIfNecessary. That method gets the activity component via
 * getComponentManager, casts it to ShoppingListActivityInjector and calls injectInto with the
 * activity. The ActivityComponentManager is created on first use under componentLock and shared
 * with the ViewModel factory.
 */
package pt.bravitra.app.presentation.shoppinglist;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import screens.ScreenActivity;
import app.ui.placeholder.ShoppingListActivityInjector;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class ShoppingListActivityBase extends ScreenActivity implements GeneratedComponentManager<Object> {

    private final Object componentLock = new Object();

    private volatile ActivityComponentManager componentManager = null;
    // Indicates whether this Activity's dependencies have been injected.
    private boolean injected = false;

    ShoppingListActivityBase() {
        // Hooking the context callback here means subclasses need no injection call of their own.
        registerInjectionListener();
    }

    private void registerInjectionListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectIfNecessary();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so ViewModels with Hilt bindings are created from this
        // activity's component.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    // Only the first thread through the lock creates the manager; later threads
                    // find it already set.
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the component manager. Can be overridden to provide a custom one.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectIfNecessary() {
        if (!injected) {
            // Set before injectInto, so a reentrant or repeated call skips injection; a failed
            // injection is not retried.
            injected = true;

            ((ShoppingListActivityInjector) generatedComponent())
                    .injectInto((ShoppingListActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
