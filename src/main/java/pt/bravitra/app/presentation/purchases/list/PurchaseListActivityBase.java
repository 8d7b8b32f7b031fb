package pt.bravitra.app.presentation.purchases.list;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.di.purchases.PurchaseListInjector;
import singletons.SingletonActivity;

public abstract class PurchaseListActivityBase extends SingletonActivity implements ph.b_2 {

    private final Object componentLock = new Object();

    private volatile nh.a_2 componentManager = null;
    // Indicates whether this Activity's dependencies have been injected.
    private boolean injected = false;

    PurchaseListActivityBase() {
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

    protected void injectIfNecessary() {
        if (!injected) {
            // Flag precedes the injector call, so a nested call returns immediately and a thrown
            // injection is not retried.
            injected = true;
            ((PurchaseListInjector) e())
                    .injectActivity((PurchaseListActivity) ph.d_2.a(this));
        }
    }

    @Override
    public final Object e() {
        // The first call here creates the component manager through getComponentManager.
        return getComponentManager().e();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return mh.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    public final nh.a_2 getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // The repeated check inside the lock stops a second manager from being made;
                // volatile makes it visible to threads outside the lock.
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
        // Runs at most once per instance, under componentLock; getComponentManager from here
        // recurses forever.
        return new nh.a_2(this);
    }
}
