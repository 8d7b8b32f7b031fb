package pt.bravitra.app.presentation.account.loggedAccount.settings.termsOfUse;

import android.content.Context;

import androidx.lifecycle.k1_2;

import app.navigation3.NavigationActivity;
import app.account.termsofuse.TermsOfUseInjector;

public abstract class TermsOfUseActivityBase extends NavigationActivity implements ph.b_2 {
    TermsOfUseActivityBase() {
        super();
        // Registered in the constructor, before any context can arrive.
        this.registerInjector();
    }

    /**
     * Volatile so the null check outside the lock never sees a half-built component.
     */
    private volatile nh.a_2 component;
    private final Object componentLock = new Object();

    // Injects the dependencies as soon as a context is available
    private void registerInjector() {
        this.Q(new d.b_2() {
            @Override
            public void a(Context context) {
                TermsOfUseActivityBase.this.inject();
            }
        });
    }

    public final nh.a_2 getComponent() {
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    // Second check under the lock, so only the first caller creates the component.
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
            // Set first, so a repeat callback or a throwing injection is never retried.
            injected = true;
            ((TermsOfUseInjector) this.e()).inject((TermsOfUseActivity) ph.d_2.a(this));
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
