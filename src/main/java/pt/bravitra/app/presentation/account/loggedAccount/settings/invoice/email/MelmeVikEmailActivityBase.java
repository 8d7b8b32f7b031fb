/*
 * Sets up dependency injection for an activity that extends BaseActivity. A context listener added
 * in the constructor calls inject, which reaches the component through generatedComponent and
 * getComponent and injects the MelmeVikEmailActivity instance. The ActivityComponentManager is
 * created on first request and kept for the life of the object.
 */
package pt.bravitra.app.presentation.account.loggedAccount.settings.invoice.email;

import android.content.Context;

import base.BaseActivity;
import app.presentation.invoice.MelmeVikEmailActivityInjector;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class MelmeVikEmailActivityBase extends BaseActivity implements GeneratedComponentManager<Object> {

    MelmeVikEmailActivityBase() {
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
                MelmeVikEmailActivityBase.this.inject();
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

    protected void inject() {
        // The flag turns inject into a no-op after its first run, so a second context notification
        // or a direct call does not inject the fields again; because it is set before the
        // injection call, an injection that throws is not retried.
        if (!injected) {
            injected = true;
            ((MelmeVikEmailActivityInjector) this.generatedComponent()).injectActivity((MelmeVikEmailActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponent().generatedComponent();
    }

    /**
     * Wraps the superclass factory with the activity factory from DefaultViewModelFactories, so
     * view models obtained from this activity can receive injected dependencies.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
