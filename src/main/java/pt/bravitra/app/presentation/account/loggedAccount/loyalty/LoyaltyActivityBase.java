/*
 * Fills in LoyaltyActivity's dependencies once a context exists, using a lazily created Hilt
 * activity component. The listener added in the constructor triggers injectActivity. That method
 * reaches the component via generatedComponent and getComponentManager, casts it to
 * LoyaltyActivityInjector and calls inject with this instance.
 */
package pt.bravitra.app.presentation.account.loggedAccount.loyalty;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

import app.loyalty2.LoyaltyActivityInjector;

import screens.BaseScreenActivity;

public abstract class LoyaltyActivityBase extends BaseScreenActivity implements GeneratedComponentManager<Object> {

  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards injectActivity so inject runs at most once per instance; it flips to true before the
   * call, so a failed inject is not repeated.
   */
  private boolean injected = false;

  LoyaltyActivityBase() {
    // Registering here, before any lifecycle callback, puts the listener in place before the
    // context is first dispatched.
    super();
    registerInjectionListener();
  }

  private void registerInjectionListener() {
    // Dependencies are injected once a context becomes available.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hands the framework default factory to DefaultViewModelFactories alongside this activity.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Protected so a subclass can substitute its own manager; getComponentManager calls it at most
   * once.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void injectActivity() {
    if (!injected) {
      injected = true;
      LoyaltyActivityInjector injector = ((LoyaltyActivityInjector)generatedComponent());
      // A checked cast: if this object is not a LoyaltyActivity, it throws ClassCastException.
      LoyaltyActivity injectedActivity = ((LoyaltyActivity)UnsafeCasts.unsafeCast(this));
      injector.inject(injectedActivity);
    }
  }
}
