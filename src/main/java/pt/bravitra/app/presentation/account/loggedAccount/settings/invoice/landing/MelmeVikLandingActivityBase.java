/*
 * Adds dependency injection to a ScreenActivity subclass. Its constructor registers a context
 * listener that calls inject once a context exists. inject fetches the component from a lazily
 * made ActivityComponentManager and passes the EletronicInvoiceLandingActivity instance to the
 * component's inject method. The same manager backs generatedComponent and every later lookup.
 */
package pt.bravitra.app.presentation.account.loggedAccount.settings.invoice.landing;

import android.content.Context;

import app.account.invoice.EletronicInvoiceLandingInjector;
import screens.ScreenActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class MelmeVikLandingActivityBase extends ScreenActivity implements GeneratedComponentManager<Object> {

    MelmeVikLandingActivityBase() {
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
                MelmeVikLandingActivityBase.this.inject();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponent().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Returns the single manager for this instance, creating it under componentLock on first use;
     * the second null test inside the lock keeps two threads from each creating one.
     */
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
     * Requires this object to be an EletronicInvoiceLandingActivity and the component to implement
     * EletronicInvoiceLandingInjector, since both are cast before the call.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((EletronicInvoiceLandingInjector) this.generatedComponent()).inject((EletronicInvoiceLandingActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
