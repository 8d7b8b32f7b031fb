/*
 * Hooks NewProductsActivity, a NavigationActivity, into Hilt injection. When the activity's
 * context becomes available, the listener added in the constructor calls injectIfNecessary. That
 * method casts the activity component to NewProductsView and calls bind with the activity.
 * getComponentManager creates the ActivityComponentManager once, under componentLock, and both
 * injection and the ViewModel factory use it.
 */
package pt.bravitra.app.presentation.newproducts;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.navigation3.NavigationActivity;
import app.products.NewProductsView;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class NewProductsActivityBase extends NavigationActivity implements GeneratedComponentManager<Object> {

    /**
     * Private, so no other code can hold this lock while the manager is being created.
     */
    private final Object componentLock = new Object();

    private volatile ActivityComponentManager componentManager = null;
    // Indicates whether this Activity's dependencies have been injected.
    private boolean injected = false;

    NewProductsActivityBase() {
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

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    // At most one thread reaches this line; any others blocked on the lock then
                    // find the field set and skip creation.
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
            // The flag is set first, so bind is called at most once for this activity instance.
            injected = true;

            ((NewProductsView) generatedComponent())
                    .bind((NewProductsActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
