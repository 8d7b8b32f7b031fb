/*
 * Adds dependency injection to a ScreenActivity subclass. The constructor registers a context
 * listener whose call to inject casts the component to TorteNiaHomeView and calls bind with the
 * TorteNiaHomeActivity instance. The component comes from an ActivityComponentManager that
 * getComponent creates lazily and keeps. View models are built through a factory that wraps the
 * one from the superclass.
 */
package pt.bravitra.app.presentation.clubs.baby.home;

import android.content.Context;

import app.tortenia.TorteNiaHomeView;
import screens.ScreenActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class TorteNiaHomeActivityBase extends ScreenActivity implements GeneratedComponentManager<Object> {

    TorteNiaHomeActivityBase() {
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
                TorteNiaHomeActivityBase.this.inject();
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
     * Lock-free once the manager is set: only the first callers enter the synchronized block, and
     * the second null check there prevents a duplicate manager.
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
     * The injected guard makes bind run at most once per instance, even if inject is called again
     * after the context listener has fired.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((TorteNiaHomeView) this.generatedComponent()).bind((TorteNiaHomeActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
