package pt.bravitra.app.presentation.purchases.detail;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import purchasedetail.PurchaseDetailActivityInjector;
import singletons.SingletonActivity;

public abstract class PurchaseDetailActivityBase extends SingletonActivity implements ph.b_2 {

    private final Object componentLock = new Object();

    private volatile nh.a_2 componentManager = null;
    // Indicates whether this Activity's dependencies have been injected.
    private boolean injected = false;

    PurchaseDetailActivityBase() {
        // Package-private constructor: only classes in this package can subclass it.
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
            // Set first, so later calls return without injecting and a failed injection stays
            // failed.
            injected = true;
            ((PurchaseDetailActivityInjector) e())
                    .injectActivity((PurchaseDetailActivity) ph.d_2.a(this));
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

    public final nh.a_2 getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Checked again under the lock so only one manager is created; volatile makes it
                // visible to lock-free readers.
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
        // Called at most once per instance; an override calling getComponentManager would recurse
        // with no end.
        return new nh.a_2(this);
    }
}
