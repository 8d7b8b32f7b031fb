/*
 * Provides Hilt injection for ManualSortShoppingListActivity on top of ScreenActivity. When the
 * activity's context becomes available, a listener registered in the constructor calls
 * injectIfNecessary. That method passes the activity to
 * ManualSortShoppingListActivityInjector.injectActivity, using the component held by the
 * ActivityComponentManager. That manager is built once, lazily, and also serves the ViewModel
 * factory.
 */
package pt.bravitra.app.presentation.shoppinglist.manualsort;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import manualsort.ManualSortShoppingListActivityInjector;
import screens.ScreenActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class ManualSortShoppingListActivityBase extends ScreenActivity implements GeneratedComponentManager<Object> {

    /**
     * Private lock object, so no outside code can synchronize on it while the manager is being
     * created.
     */
    private final Object componentLock = new Object();

    private volatile ActivityComponentManager componentManager = null;
    // Indicates whether this Activity's dependencies have been injected.
    private boolean injected = false;

    ManualSortShoppingListActivityBase() {
        registerInjectionListener();
    }

    private void registerInjectionListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectIfNecessary();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        // Final, so the component always comes from the shared manager.
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the component manager. Can be overridden to provide a custom one.
     */
    protected ActivityComponentManager createComponentManager() {
        // Builds a manager tied to this activity; getComponentManager calls this at most once per
        // instance.
        return new ActivityComponentManager(this);
    }

    protected void injectIfNecessary() {
        if (!injected) {
            // One-shot: the flag is set before injection and never reset, so injectActivity runs
            // at most once per instance.
            injected = true;
            ((ManualSortShoppingListActivityInjector) generatedComponent())
                    .injectActivity((ManualSortShoppingListActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
