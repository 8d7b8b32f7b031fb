/*
 * Base for the take-away order detail activity that wires it to Hilt. Its component manager is
 * created lazily under double-checked locking, and a context-available listener calls
 * injectIfNecessary, which runs once and only builds the component, without injecting fields. View
 * models are created through Hilt's factory wrapped around the default one.
 */
package pt.bravitra.app.presentation.takeaway.orders.detail;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import screens.ScreenActivity;

/**
 * Hilt's base for TakeAwayOrderDetailActivity: its component manager, its view models through Hilt's factory, and its
 * injection once a context exists.
 */
public abstract class TakeAwayOrderDetailActivityBase extends ScreenActivity implements GeneratedComponentManager<Object> {

    private final Object componentLock = new Object();

    /**
     * Volatile together with the lock, so another thread never sees a half-built manager and at
     * most one is made.
     */
    private volatile ActivityComponentManager componentManager = null;

    /**
     * Guards against a second context-available callback building or injecting again.
     */
    private boolean injected = false;

    /**
     * Package-private, so only classes in this package can extend it.
     */
    TakeAwayOrderDetailActivityBase() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectIfNecessary();
            }
        });
    }

    protected void injectIfNecessary() {
        if (!injected) {
            injected = true;
            // The detail has no fields to inject: its component is only made, for its view models.
            generatedComponent();
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the default one: view models Hilt knows get their dependencies, the
        // rest fall back to the default.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager getComponentManager() {
        // First check without the lock for the common case; the second, inside the lock, stops two
        // threads that both saw null from each creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }
}
