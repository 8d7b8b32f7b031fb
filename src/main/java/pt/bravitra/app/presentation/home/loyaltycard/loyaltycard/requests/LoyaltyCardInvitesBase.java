/*
 * Adds dependency injection to a BaseScreen subclass. Construction registers a context-available
 * listener that calls injectActivity. The first call reads the component via generatedComponent,
 * casts it to LoyaltyCardInvitesInjector and injects this instance; later calls do nothing.
 * getComponent creates the ActivityComponentManager lazily under a lock, and the view-model
 * factory is wrapped to draw on it.
 */
package pt.bravitra.app.presentation.home.loyaltycard.loyaltycard.requests;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.activity.contextaware.OnContextAvailableListener;
import app.home.loyalty.LoyaltyCardInvitesInjector;
import app.screens.BaseScreen;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class LoyaltyCardInvitesBase extends BaseScreen implements GeneratedComponentManager<Object> {
  private final Object lock = new Object();

  /**
   * Volatile so a thread that sees a non-null value in the unlocked check in getComponent also
   * sees the fully built manager.
   */
  private volatile ActivityComponentManager component;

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

    public final ActivityComponentManager getComponent() {
    if (component == null) {
      synchronized (lock) {
        if (component == null) {
          component = createComponent();
        }
      }
    }
    return component;
  }

  protected ActivityComponentManager createComponent() {
    return new ActivityComponentManager(this);
  }

  protected void injectActivity() {
    if (!injected) {
      injected = true;
      // Throws ClassCastException if the component object does not implement
      // LoyaltyCardInvitesInjector.
      LoyaltyCardInvitesInjector injector = (LoyaltyCardInvitesInjector) generatedComponent();
      injector.inject(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponent().generatedComponent();
}

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this,super.getDefaultViewModelProviderFactory());
  }
}
