/*
 * Provides dependency injection for an activity based on SingletonActivity, typed with
 * ViewDataBinding and FlowViewModel. A listener added in the constructor calls inject when the
 * activity gets its context. inject takes the component from a lazily created
 * ActivityComponentManager and injects the MelmeVikStatusActivity instance.
 * getDefaultViewModelProviderFactory wraps the superclass factory.
 */
package pt.bravitra.app.presentation.account.loggedAccount.settings.invoice.status;

import android.content.Context;

import melmevik.MelmeVikStatusInjector;
import singletons.SingletonActivity;
import androidx.databinding.ViewDataBinding;
import flow.FlowViewModel;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class MelmeVikStatusActivityBase extends SingletonActivity<ViewDataBinding, FlowViewModel> implements GeneratedComponentManager<Object> {

    /**
     * Registering in the constructor rather than in a lifecycle method means the listener already
     * exists on the new instance, so it is present when the context becomes available.
     */
    MelmeVikStatusActivityBase() {
        super();
        this.registerInjector();
    }

    private volatile ActivityComponentManager component;
    private final Object componentLock = new Object();

    // Injects the dependencies as soon as a context is available
    private void registerInjector() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                MelmeVikStatusActivityBase.this.inject();
            }
        });
    }

    public final ActivityComponentManager getComponent() {
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = createComponent();
                }
            }
        }
        return component;
    }

    protected ActivityComponentManager createComponent() {
        return new ActivityComponentManager(this);
    }

    private boolean injected = false;

    /**
     * Guarded by injected, so repeat calls return at once; since the flag is set before the
     * injection call, an exception there still leaves the instance marked as injected.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((MelmeVikStatusInjector) this.generatedComponent()).injectActivity((MelmeVikStatusActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponent().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
