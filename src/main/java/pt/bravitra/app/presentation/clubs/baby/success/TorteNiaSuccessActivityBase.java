/*
 * Wires dependency injection into a NavigationActivity subclass. When a context becomes available,
 * the listener added in the constructor calls inject. inject gets the component from a lazily
 * built ActivityComponentManager and injects the TorteNiaSuccessActivity instance through
 * TorteNiaSuccessActivityInjector. getComponent, generatedComponent and inject all share that one
 * manager.
 */
package pt.bravitra.app.presentation.clubs.baby.success;

import android.content.Context;

import tortenia.TorteNiaSuccessActivityInjector;
import app.navigation3.NavigationActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class TorteNiaSuccessActivityBase extends NavigationActivity implements GeneratedComponentManager<Object> {

    TorteNiaSuccessActivityBase() {
        super();
        this.registerInjector();
    }

    /**
     * Written once under componentLock and read without the lock in getComponent; volatile is what
     * makes that unlocked read see a fully built manager.
     */
    private volatile ActivityComponentManager component;
    private final Object componentLock = new Object();

    // Injects the dependencies as soon as a context is available
    private void registerInjector() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                TorteNiaSuccessActivityBase.this.inject();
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
        if (!injected) {
            injected = true;
            ((TorteNiaSuccessActivityInjector) this.generatedComponent()).injectActivity((TorteNiaSuccessActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponent().generatedComponent();
    }

    /**
     * Overrides the default so view models requested from this activity go through the Hilt
     * activity factory, which wraps the factory the superclass returns.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
