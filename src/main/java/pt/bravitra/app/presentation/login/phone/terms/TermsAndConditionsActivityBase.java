package pt.bravitra.app.presentation.login.phone.terms;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import terms.TermsAndConditionsActivityInjector;
import web.WebActivity;

public abstract class TermsAndConditionsActivityBase extends WebActivity implements ph.b_2 {

    private final Object componentLock = new Object();

    private volatile nh.a_2 componentManager = null;
    // Indicates whether this Activity's dependencies have been injected.
    private boolean injected = false;

    TermsAndConditionsActivityBase() {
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

    public final nh.a_2 getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Re-checked inside the lock so racing threads build only one manager; volatile
                // makes the result visible to readers that never lock.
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
        // Called once per instance while holding componentLock; an override must not call
        // getComponentManager, which would recurse.
        return new nh.a_2(this);
    }

    protected void injectIfNecessary() {
        if (!injected) {
            // Flag set before the injector runs: a repeat call returns immediately, and a throwing
            // injection is never retried.
            injected = true;

            ((TermsAndConditionsActivityInjector) e())
                    .injectActivity((TermsAndConditionsActivity) ph.d_2.a(this));
        }
    }

    @Override
    public final Object e() {
        return getComponentManager().e();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return mh.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }
}
