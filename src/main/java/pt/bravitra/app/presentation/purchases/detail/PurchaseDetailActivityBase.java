/*
 * Makes PurchaseDetailActivity, a SingletonActivity over PurchaseDetailBinding and
 * PurchaseDetailViewModel, injectable. When a context becomes available, a listener from the
 * constructor calls injectIfNecessary. That method takes the component from the lazily built
 * ActivityComponentManager, casts it to PurchaseDetailActivityInjector and injects the activity.
 * The ViewModel factory is wrapped to use that component too.
 */
package pt.bravitra.app.presentation.purchases.detail;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import purchasedetail.PurchaseDetailActivityInjector;
import app.databinding.PurchaseDetailBinding;
import singletons.SingletonActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class PurchaseDetailActivityBase extends SingletonActivity<PurchaseDetailBinding, PurchaseDetailViewModel> implements GeneratedComponentManager<Object> {

    private final Object componentLock = new Object();

    /**
     * Created on first use rather than at construction; volatile because getComponentManager reads
     * it without the lock.
     */
    private volatile ActivityComponentManager componentManager = null;
    // Indicates whether this Activity's dependencies have been injected.
    private boolean injected = false;

    PurchaseDetailActivityBase() {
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

    protected void injectIfNecessary() {
        if (!injected) {
            // Guarded by injected, so a second call from the listener or from a subclass skips
            // injection.
            injected = true;
            ((PurchaseDetailActivityInjector) generatedComponent())
                    .injectActivity((PurchaseDetailActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        // Final, so the component comes from getComponentManager whatever createComponentManager a
        // subclass provides.
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // A thread that waited for the lock sees here the manager another thread already
                // set, and keeps it.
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
}
