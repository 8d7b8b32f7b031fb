package pt.bravitra.app.presentation.home.loyaltycard.loyaltycard.requests;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.components.ActivityComponent;
import components.ComponentHolder;
import components.ComponentProvider;
import androidx.activity.contextaware.OnContextAvailableListener;
import app.home.loyalty.LoyaltyCardInvitesInjector;
import app.screens.BaseScreen;
import viewmodels.ViewModelHelper;

public abstract class LoyaltyCardInvitesBase extends BaseScreen implements ComponentProvider {
  private final Object lock = new Object();

  /**
   * Volatile pairs with the lock so the first null check in getComponent is reliable.
   */
  private volatile ActivityComponent component;

  private boolean injected = false;

  LoyaltyCardInvitesBase() {
    registerInjectListener();
  }

  private void registerInjectListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

    /**
     * Builds the component lazily, once; later calls return the same instance.
     */
    public final ActivityComponent getComponent() {
    if (component == null) {
      synchronized (lock) {
        if (component == null) {
          component = createComponent();
        }
      }
    }
    return component;
  }

  protected ActivityComponent createComponent() {
    return new ActivityComponent(this);
  }

  protected void injectActivity() {
    if (!injected) {
      // Marked injected before the call, so injection happens at most once per instance.
      injected = true;
      // The generated component must implement LoyaltyCardInvitesInjector, or this cast throws.
      LoyaltyCardInvitesInjector injector = (LoyaltyCardInvitesInjector) generatedComponent();
      injector.inject(ComponentHolder.unwrap(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponent().generatedComponent();
}

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ViewModelHelper.wrap(this,super.getDefaultViewModelProviderFactory());
  }
}
