/*
 * Sets up Hilt injection for ShoppingListsActivity on top of ScreenActivity. A listener added at
 * construction calls injectIfNecessary when a context is available. That method casts the activity
 * component to ShoppingListsInjector and calls injectActivity with the activity.
 * getComponentManager creates the ActivityComponentManager once with double-checked locking, and
 * the ViewModel factory draws on the same component.
 */
package pt.bravitra.app.presentation.shoppinglist.mylists;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import screens.ScreenActivity;
import shoppinglists.ShoppingListsInjector;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class ShoppingListsActivityBase extends ScreenActivity implements GeneratedComponentManager<Object> {

    private final Object componentLock = new Object();

    /**
     * Stays null until the first getComponentManager call, which comes through generatedComponent
     * during injection or from other callers.
     */
    private volatile ActivityComponentManager componentManager = null;
    // Indicates whether this Activity's dependencies have been injected.
    private boolean injected = false;

    ShoppingListsActivityBase() {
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
        // Hilt ViewModels get their dependencies from this component; others fall back to the
        // superclass factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Rechecked under the lock, so only one manager is ever stored.
                if (componentManager == null) {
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
            injected = true;
            ((ShoppingListsInjector) generatedComponent())
                    .injectActivity((ShoppingListsActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
