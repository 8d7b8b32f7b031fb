/*
 * Wires PurchaseProductsActivity, a ScreenActivity, into Hilt injection. A context listener added
 * by the constructor calls injectIfNecessary, which casts the activity component to
 * PurchaseProductsInjector and calls inject on the activity. The component comes from one
 * ActivityComponentManager per activity, created lazily under a lock and also used by the
 * ViewModel factory.
 */
package pt.bravitra.app.presentation.purchases.products;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.purchases.PurchaseProductsInjector;
import screens.ScreenActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class PurchaseProductsActivityBase extends ScreenActivity implements GeneratedComponentManager<Object> {

    private final Object componentLock = new Object();

    /**
     * Volatile so the unlocked read in getComponentManager sees a fully constructed manager.
     */
    private volatile ActivityComponentManager componentManager = null;
    // Indicates whether this Activity's dependencies have been injected.
    private boolean injected = false;

    PurchaseProductsActivityBase() {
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
        // The first request for the component, such as the one made during injection, creates the
        // manager here on demand.
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager getComponentManager() {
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
     * Creates the component manager. Can be overridden to provide a custom one.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectIfNecessary() {
        if (!injected) {
            // Once set, the flag never clears, so inject runs at most once; the cast throws
            // ClassCastException unless this is a PurchaseProductsActivity.
            injected = true;

            ((PurchaseProductsInjector) generatedComponent())
                    .inject((PurchaseProductsActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
