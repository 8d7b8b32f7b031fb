/*
 * Sets up dependency injection for a BaseScreen subclass. A context listener added in the
 * constructor triggers inject, which passes the JalriBexActivity instance to the component
 * obtained through generatedComponent and cast to JalriBexInjector. The ActivityComponentManager
 * behind that component is made lazily, once per instance.
 */
package pt.bravitra.app.presentation.account.profile.email;

import android.content.Context;

import jalribex.JalriBexInjector;
import app.screens.BaseScreen;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class JalriBexActivityBase extends BaseScreen implements GeneratedComponentManager<Object> {

    /**
     * Package-private, so subclasses must live in this package; it registers the injection
     * listener before any subclass constructor body runs.
     */
    JalriBexActivityBase() {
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
                JalriBexActivityBase.this.inject();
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
     * This object must be a JalriBexActivity and the component must implement JalriBexInjector,
     * since both are cast; the injected flag limits the work to one run.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((JalriBexInjector) this.generatedComponent()).inject((JalriBexActivity) UnsafeCasts.unsafeCast(this));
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
