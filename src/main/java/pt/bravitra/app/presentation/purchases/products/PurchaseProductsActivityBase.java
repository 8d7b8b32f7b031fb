package pt.bravitra.app.presentation.purchases.products;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.purchases.PurchaseProductsInjector;
import screens.ScreenActivity;

public abstract class PurchaseProductsActivityBase extends ScreenActivity implements ph.b_2 {

    private final Object componentLock = new Object();

    private volatile nh.a_2 componentManager = null;
    // Indicates whether this Activity's dependencies have been injected.
    private boolean injected = false;

    PurchaseProductsActivityBase() {
        registerInjectionListener();
    }

    private void registerInjectionListener() {
        Q(new d.b_2() {
            @Override
            public void a(Context context) {
                injectIfNecessary();
            }
        });
    }

    @Override
    public final Object e() {
        // Final, and the first call creates the manager via getComponentManager.
        return getComponentManager().e();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return mh.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    public final nh.a_2 getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Re-tested under the lock so concurrent callers share one manager; volatile makes
                // the fully built object visible.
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
    protected nh.a_2 createComponentManager() {
        // Invoked once per instance under the lock; an override must not call getComponentManager,
        // or it recurses.
        return new nh.a_2(this);
    }

    protected void injectIfNecessary() {
        if (!injected) {
            // Set before injecting, so a nested call is a no-op and a failed injection is never
            // retried.
            injected = true;

            ((PurchaseProductsInjector) e())
                    .inject((PurchaseProductsActivity) ph.d_2.a(this));
        }
    }
}
