/*
 * Base for the take-away order list activity that wires it to Hilt. Its component manager is
 * created lazily under double-checked locking, and a context-available listener calls
 * injectIfNecessary, which injects the activity's fields through the component once. View models
 * come through Hilt's factory wrapped around the default one, and the component is reached through
 * generatedComponent.
 */
package pt.bravitra.app.presentation.takeaway.orders.list;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.presentation.takeaway.TakeAwayOrderListInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import screens.ScreenActivity;

/**
 * Hilt's base for TakeAwayOrderListActivity: its component manager, its view models through Hilt's factory, and its
 * injection once a context exists.
 */
public abstract class TakeAwayOrderListActivityBase extends ScreenActivity implements GeneratedComponentManager<Object> {

    private final Object componentLock = new Object();

    /**
     * Volatile together with the lock, so another thread never sees a half-built manager and at
     * most one is made.
     */
    private volatile ActivityComponentManager componentManager = null;

    /**
     * Set before injecting, so a repeated context-available callback does not inject twice.
     */
    private boolean injected = false;

    /**
     * Package-private, so subclasses must live in this package.
     */
    TakeAwayOrderListActivityBase() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectIfNecessary();
            }
        });
    }

    protected void injectIfNecessary() {
        if (!injected) {
            // The component is cast to the list's injector and the instance to
            // TakeAwayOrderListActivity, so this base serves only that activity.
            injected = true;
            ((TakeAwayOrderListInjector) generatedComponent()).inject((TakeAwayOrderListActivity) UnsafeCasts.unsafeCast(this));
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
        // First check without the lock for the common case; the second, inside it, stops two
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
