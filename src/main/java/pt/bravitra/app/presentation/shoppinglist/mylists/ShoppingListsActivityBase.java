package pt.bravitra.app.presentation.shoppinglist.mylists;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import screens.ScreenActivity;
import shoppinglists.ShoppingListsInjector;

public abstract class ShoppingListsActivityBase extends ScreenActivity implements ph.b_2 {

    private final Object componentLock = new Object();

    private volatile nh.a_2 componentManager = null;
    // Indicates whether this Activity's dependencies have been injected.
    private boolean injected = false;

    ShoppingListsActivityBase() {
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
                // Checked again under the lock so only one manager exists; volatile makes it
                // visible to other threads without locking.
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
        // Invoked at most once per instance; getComponentManager from an override would recurse
        // forever.
        return new nh.a_2(this);
    }

    protected void injectIfNecessary() {
        if (!injected) {
            // Flag set before injecting, so nested calls return immediately and a thrown injection
            // is never repeated.
            injected = true;
            ((ShoppingListsInjector) e())
                    .injectActivity((ShoppingListsActivity) ph.d_2.a(this));
        }
    }
}
