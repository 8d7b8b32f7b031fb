/*
 * Hooks dependency injection into an activity built on BaseActivity. The constructor registers a
 * listener, and once the activity has a context, inject asks the lazily built
 * ActivityComponentManager for its component and injects the MelmeVikEditEmailActivity instance.
 * View models come from a factory that wraps the one from the superclass.
 */
package pt.bravitra.app.presentation.account.loggedAccount.settings.invoice.email;

import android.content.Context;

import base.BaseActivity;
import app.presentation.invoice.MelmeVikEditEmailActivityInjector;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class EditMelmeVikEmailActivityBase extends BaseActivity implements GeneratedComponentManager<Object> {

    /**
     * Package-private, so only classes in this package can extend it; registering here puts the
     * listener in place before any context arrives.
     */
    EditMelmeVikEmailActivityBase() {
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
                EditMelmeVikEmailActivityBase.this.inject();
            }
        });
    }

    /**
     * Double-checked locking: the outer test skips the lock once the manager exists, the inner one
     * stops two racing threads from each creating one, and volatile makes the finished object
     * visible to every thread.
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
            ((MelmeVikEditEmailActivityInjector) this.generatedComponent()).injectActivity((MelmeVikEditEmailActivity) UnsafeCasts.unsafeCast(this));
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
