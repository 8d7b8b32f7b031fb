package pt.bravitra.app.presentation.newproducts;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.navigation3.NavigationActivity;
import app.products.NewProductsView;

public abstract class NewProductsActivityBase extends NavigationActivity implements ph.b_2 {

    private final Object componentLock = new Object();

    private volatile nh.a_2 componentManager = null;
    // Indicates whether this Activity's dependencies have been injected.
    private boolean injected = false;

    NewProductsActivityBase() {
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

    public final nh.a_2 getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // The inner check keeps two threads from each creating a manager; volatile makes
                // the built object visible without the lock.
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
        // Invoked at most once per instance under componentLock; calling getComponentManager from
        // an override recurses forever.
        return new nh.a_2(this);
    }

    protected void injectIfNecessary() {
        if (!injected) {
            // Raised before binding, so a nested call does nothing and a failed bind is not
            // repeated.
            injected = true;

            ((NewProductsView) e())
                    .bind((NewProductsActivity) ph.d_2.a(this));
        }
    }

    @Override
    public final Object e() {
        return getComponentManager().e();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return mh.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }
}
