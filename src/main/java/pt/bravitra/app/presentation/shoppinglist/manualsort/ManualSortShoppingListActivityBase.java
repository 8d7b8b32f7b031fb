package pt.bravitra.app.presentation.shoppinglist.manualsort;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import manualsort.ManualSortShoppingListActivityInjector;
import screens.ScreenActivity;

public abstract class ManualSortShoppingListActivityBase extends ScreenActivity implements ph.b_2 {

    private final Object componentLock = new Object();

    private volatile nh.a_2 componentManager = null;
    // Indicates whether this Activity's dependencies have been injected.
    private boolean injected = false;

    ManualSortShoppingListActivityBase() {
        // Package-private constructor, so subclasses must live in this package.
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
                // The check inside the lock prevents two managers under a race; volatile makes the
                // result visible to threads that skip the lock.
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
        // Runs once per instance under componentLock; an override calling getComponentManager
        // recurses.
        return new nh.a_2(this);
    }

    protected void injectIfNecessary() {
        if (!injected) {
            // Set first, so re-entry does nothing and a failed injection is not retried.
            injected = true;
            ((ManualSortShoppingListActivityInjector) e())
                    .injectActivity((ManualSortShoppingListActivity) ph.d_2.a(this));
        }
    }
}
