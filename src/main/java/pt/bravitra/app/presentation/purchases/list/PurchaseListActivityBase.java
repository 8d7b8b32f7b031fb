/*
 * Connects PurchaseListActivity, a SingletonActivity over ActivityPurchaseListBinding and
 * PurchaseListViewModel, to Hilt. The constructor registers a listener that calls
 * injectIfNecessary when a context becomes available. Injection uses the component from
 * getComponentManager, cast to PurchaseListInjector. That ActivityComponentManager is created once
 * under componentLock and also feeds the ViewModel factory.
 */
package pt.bravitra.app.presentation.purchases.list;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import purchases.PurchaseListInjector;
import app.databinding.ActivityPurchaseListBinding;
import singletons.SingletonActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class PurchaseListActivityBase extends SingletonActivity<ActivityPurchaseListBinding, PurchaseListViewModel> implements GeneratedComponentManager<Object> {

    private final Object componentLock = new Object();

    private volatile ActivityComponentManager componentManager = null;
    // Indicates whether this Activity's dependencies have been injected.
    private boolean injected = false;

    PurchaseListActivityBase() {
        // The listener is the only caller of injectIfNecessary in this class.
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
            // Set before injecting, which makes injection one-shot per instance even if the
            // component call throws.
            injected = true;
            ((PurchaseListInjector) generatedComponent())
                    .injectActivity((PurchaseListActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt-annotated ViewModels get their dependencies from this activity's component; other
        // ViewModels use the superclass factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // The second null check under the lock stops two threads from both creating a
                // manager after each saw null outside it.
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
