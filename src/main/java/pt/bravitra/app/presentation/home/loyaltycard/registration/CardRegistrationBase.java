/*
 * Attaches dependency injection to a BaseBindingActivity subclass. The constructor registers a
 * listener whose context callback runs injectActivity. The first run takes the component from
 * generatedComponent, casts it to CardRegistrationInjector and injects this instance as a
 * CardRegistrationActivity. getComponent builds the ActivityComponentManager once, lazily, and
 * getDefaultViewModelProviderFactory wraps the superclass factory so view models come from the
 * same component.
 */
package pt.bravitra.app.presentation.home.loyaltycard.registration;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import cardregistrationinjection.CardRegistrationInjector;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import app.singletons.BaseBindingActivity;

public abstract class CardRegistrationBase extends BaseBindingActivity implements GeneratedComponentManager<Object> {
  private final Object lock = new Object();

  private volatile ActivityComponentManager component;

  private boolean injected = false;

  CardRegistrationBase() {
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

  protected void injectActivity() {
    if (!injected) {
      injected = true;
      CardRegistrationInjector injector = (CardRegistrationInjector) generatedComponent();
      // Both casts must hold: the component must implement CardRegistrationInjector and this
      // object must be a CardRegistrationActivity, or a ClassCastException is thrown.
      injector.inject(((CardRegistrationActivity) UnsafeCasts.unsafeCast(this)));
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

    public final ActivityComponentManager getComponent() {
    // Fast path: once the manager exists, callers return it without taking the lock.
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
}
