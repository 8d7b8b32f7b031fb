package pt.bravitra.app.presentation.account.loggedAccount.settings.invoice.phone;

import android.content.Context;

import androidx.lifecycle.k1_2;

import invoicephone.MelmeVikPhoneInjector;
import toolbar.ToolbarActivity;

public abstract class MelmeVikPhoneActivityBase extends ToolbarActivity implements ph.b_2 {
    MelmeVikPhoneActivityBase() {
        super();
        // Registered in the constructor so the callback exists before any context arrives.
        this.registerInjector();
    }

    /**
     * Volatile so a thread skipping the lock never sees a half-built component.
     */
    private volatile nh.a_2 component;
    private final Object componentLock = new Object();

    // Injects the dependencies as soon as a context is available
    private void registerInjector() {
        this.Q(new d.b_2() {
            @Override
            public void a(Context context) {
                MelmeVikPhoneActivityBase.this.inject();
            }
        });
    }

    public final nh.a_2 getComponent() {
        if (component == null) {
            synchronized (componentLock) {
                // Second check under the lock, so only the first caller creates the component.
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
            // Set first, so repeated callbacks never inject twice.
            injected = true;
            ((MelmeVikPhoneInjector) this.e()).injectActivity((MelmeVikPhoneActivity) ph.d_2.a(this));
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
