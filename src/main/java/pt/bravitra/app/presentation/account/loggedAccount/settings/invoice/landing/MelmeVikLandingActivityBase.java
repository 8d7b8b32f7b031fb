package pt.bravitra.app.presentation.account.loggedAccount.settings.invoice.landing;

import android.content.Context;

import androidx.lifecycle.k1_2;

import app.account.invoice.EletronicInvoiceLandingInjector;
import screens.ScreenActivity;

/**
 * Only subclasses in this package can extend it, as the constructor is package-private.
 */
public abstract class MelmeVikLandingActivityBase extends ScreenActivity implements ph.b_2 {

    MelmeVikLandingActivityBase() {
        super();
        this.registerInjector();
    }

    /**
     * Volatile makes the double-checked creation in getComponent see a fully built component.
     */
    private volatile nh.a_2 component;
    private final Object componentLock = new Object();


    // Injects the dependencies as soon as a context is available
    private void registerInjector() {
        this.Q(new d.b_2() {
            @Override
            public void a(Context context) {
                MelmeVikLandingActivityBase.this.inject();
            }
        });
    }

    @Override
    public final Object e() {
        return this.getComponent().e();
    }

    @Override
    public k1_2.b_2 o() {
        return mh.a_2.a(this, super.o());
    }

    public final nh.a_2 getComponent() {
        if (component == null) {
            synchronized (componentLock) {
                // Rechecked under the lock so concurrent callers share one component.
                if (component == null) {
                    component = createComponent();
                }
            }
        }
        return component;
    }

    protected nh.a_2 createComponent() {
        return new nh.a_2(this);
    }

    private boolean injected = false;

    protected void inject() {
        if (!injected) {
            // Set before injecting. If injection throws, it is not retried.
            injected = true;
            ((EletronicInvoiceLandingInjector) this.e()).injectActivity((EletronicInvoiceLandingActivity) ph.d_2.a(this));
        }
    }
}
