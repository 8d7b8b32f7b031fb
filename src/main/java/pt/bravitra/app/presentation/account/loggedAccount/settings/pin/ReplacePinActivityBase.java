package pt.bravitra.app.presentation.account.loggedAccount.settings.pin;

import android.content.Context;

import androidx.lifecycle.k1_2;

import auth.AuthActivity;
import pinsettings.ReplacePinInjector;

/**
 * Only subclasses in this package can extend it, because the constructor is package-private.
 */
public abstract class ReplacePinActivityBase extends AuthActivity implements ph.b_2 {
    ReplacePinActivityBase() {
        super();
        this.registerInjector();
    }

    /**
     * Volatile so a thread skipping the lock sees only a fully built component.
     */
    private volatile nh.a_2 component;
    private final Object componentLock = new Object();

    // Injects the dependencies as soon as a context is available
    private void registerInjector() {
        this.Q(
            new d.b_2() {
                @Override
                public void a(Context context) {
                    ReplacePinActivityBase.this.inject();
                }
            });
    }

    public final nh.a_2 getComponent() {
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    // Rechecked under the lock so only one component is ever created.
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
            // Set before injecting, so later callbacks never inject again.
            injected = true;
            ((ReplacePinInjector) this.e()).injectActivity((ReplacePinActivity) ph.d_2.a(this));
        }
    }

    @Override
    public final Object e() {
        return this.getComponent().e();
    }

    @Override
    public k1_2.b_2 o() {
        return mh.a_2.a(this, super.o());
    }
}
