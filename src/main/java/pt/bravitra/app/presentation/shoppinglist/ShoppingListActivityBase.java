package pt.bravitra.app.presentation.shoppinglist;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import screens.ScreenActivity;
import app.ui.placeholder.ShoppingListActivityInjector;

public abstract class ShoppingListActivityBase extends ScreenActivity implements ph.b_2 {

    private final Object componentLock = new Object();

    private volatile nh.a_2 componentManager = null;
    // Indicates whether this Activity's dependencies have been injected.
    private boolean injected = false;

    ShoppingListActivityBase() {
        registerInjectionListener();
    }

    private void registerInjectionListener() {
        Q(new d.b_2() {
            @Override
            public void a(Context context) {
                injectIfNecessary();
            }
        });
    }

    @Override
    public final Object e() {
        return getComponentManager().e();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return mh.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    public final nh.a_2 getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Second null check under the lock: only one manager is ever created, and volatile
                // makes it visible to readers that skip locking.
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
    protected nh.a_2 createComponentManager() {
        // Called at most once per instance; calling getComponentManager here would recurse
        // endlessly.
        return new nh.a_2(this);
    }

    protected void injectIfNecessary() {
        if (!injected) {
            // Set ahead of the injector call; repeats return at once and a throw is not retried.
            injected = true;

            ((ShoppingListActivityInjector) e())
                    .injectInto((ShoppingListActivity) ph.d_2.a(this));
        }
    }
}
