package pt.bravitra.app.presentation.clubs.wine.home;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import screens.BaseScreenActivity;
import ixdatix.IxdaTixHomeInjector;

/**
 * Only IxdaTixHomeActivity can use this base, because injectOnce casts this to it. Any other
 * subclass fails with ClassCastException once its context arrives.
 */
public abstract class IxdaTixHomeBase extends BaseScreenActivity implements GeneratedComponentManager<Object> {
    IxdaTixHomeBase() {
        // Registering in the constructor puts the listener in place before onCreate dispatches it,
        // so fields are injected before subclass onCreate code runs.
        registerInjection();
    }

    /** Injects the activity as soon as a context is available. */
    private void registerInjection() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectOnce();
            }
        });
    }

    /**
     * Volatile so the unlocked first check sees only a fully built manager.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    /** Injects the activity's dependencies; later calls do nothing. */
    protected void injectOnce() {
        if (!injected) {
            // Set before injecting, so a second call never injects twice, even if injectActivity
            // throws.
            injected = true;
            ((IxdaTixHomeInjector) generatedComponent()).injectActivity((IxdaTixHomeActivity) UnsafeCasts.unsafeCast(IxdaTixHomeBase.this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /** Lazily creates the component manager using double-checked locking. */
    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }
}
