/*
 * Adds dependency injection to a PinBaseActivity subclass. When the activity first gets a context,
 * the listener registered in the constructor calls inject. inject casts the component from
 * generatedComponent to ChangePinInjector and injects the ChangePinActivity instance. The
 * component comes from one ActivityComponentManager per instance, built on first use.
 */
package pt.bravitra.app.presentation.account.loggedAccount.settings.pin;

import android.content.Context;

import pinbase.PinBaseActivity;
import pinsettings.ChangePinInjector;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class ChangePinActivityBase extends PinBaseActivity implements GeneratedComponentManager<Object> {
    ChangePinActivityBase() {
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
                ChangePinActivityBase.this.inject();
            }
        });
    }

    /**
     * The outer null test avoids taking componentLock on every call after creation; the inner test
     * inside the lock makes createComponent run once even if two threads arrive together.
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

    protected void inject() {
        if (!injected) {
            injected = true;
            ((ChangePinInjector) this.generatedComponent()).injectActivity((ChangePinActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponent().generatedComponent();
    }

    /**
     * Returns the Hilt activity factory layered over the superclass factory, so view models
     * requested through this activity are built by it, and any it does not handle are left to the
     * wrapped factory.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
