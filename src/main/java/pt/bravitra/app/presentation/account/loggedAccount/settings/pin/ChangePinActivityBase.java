package pt.bravitra.app.presentation.account.loggedAccount.settings.pin;

import android.content.Context;

import androidx.lifecycle.k1_2;

import pinbase.PinBaseActivity;
import pinsettings.ChangePinInjector;

public abstract class ChangePinActivityBase extends PinBaseActivity implements ph.b_2 {
    ChangePinActivityBase() {
        super();
        // Registered during construction so the callback is in place before any context.
        this.registerInjector();
    }

    /**
     * Volatile so the unlocked null check never sees a partly built component.
     */
    private volatile nh.a_2 component;
    private final Object componentLock = new Object();

    // Injects the dependencies as soon as a context is available
    private void registerInjector() {
        this.Q(new d.b_2() {
            @Override
            public void a(Context context) {
                ChangePinActivityBase.this.inject();
            }
        });
    }

    public final nh.a_2 getComponent() {
        if (component == null) {
            synchronized (componentLock) {
                // Rechecked inside the lock. Otherwise concurrent callers could create two.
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
            // Set first so further callbacks return without injecting.
            injected = true;
            ((ChangePinInjector) this.e()).injectActivity((ChangePinActivity) ph.d_2.a(this));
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
