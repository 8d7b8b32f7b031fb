/*
 * Gives a ToolbarActivity subclass dependency injection. The constructor adds a context listener,
 * and when a context becomes available, inject runs once. It hands the MelmeVikPhoneActivity
 * instance to the component held by an ActivityComponentManager that is created lazily and shared
 * by getComponent and generatedComponent. View model creation goes through a factory that wraps
 * the one from the superclass.
 */
package pt.bravitra.app.presentation.account.loggedAccount.settings.invoice.phone;

import android.content.Context;

import invoicephone.MelmeVikPhoneInjector;
import toolbar.ToolbarActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class MelmeVikPhoneActivityBase extends ToolbarActivity implements GeneratedComponentManager<Object> {
    MelmeVikPhoneActivityBase() {
        super();
        this.registerInjector();
    }

    /**
     * Volatile, so a manager assigned inside the lock in getComponent is seen fully built by
     * threads that read it without locking.
     */
    private volatile ActivityComponentManager component;
    private final Object componentLock = new Object();

    // Injects the dependencies as soon as a context is available
    private void registerInjector() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                MelmeVikPhoneActivityBase.this.inject();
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

    /**
     * Protected and not final, so a subclass can return a different manager; getComponent calls it
     * at most once per instance.
     */
    protected ActivityComponentManager createComponent() {
        return new ActivityComponentManager(this);
    }

    private boolean injected = false;

    protected void inject() {
        if (!injected) {
            injected = true;
            ((MelmeVikPhoneInjector) this.generatedComponent()).injectActivity((MelmeVikPhoneActivity) UnsafeCasts.unsafeCast(this));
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
