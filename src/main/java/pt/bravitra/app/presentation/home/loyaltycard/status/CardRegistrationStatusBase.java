/*
 * Adds dependency injection to a BaseScreen subclass. When the host reports an available context,
 * the listener registered in the constructor calls injectActivity. On its first call, that method
 * reads the component via generatedComponent, casts it to CardRegistrationStatusInjector and
 * injects this instance. getComponent makes a single ActivityComponentManager on first use, and
 * getDefaultViewModelProviderFactory wraps the superclass factory so view models come from it.
 */
package pt.bravitra.app.presentation.home.loyaltycard.status;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import cardstatusinjection.CardRegistrationStatusInjector;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.activity.contextaware.OnContextAvailableListener;
import app.screens.BaseScreen;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class CardRegistrationStatusBase extends BaseScreen implements GeneratedComponentManager<Object> {
  /**
   * Private monitor used only by getComponent to serialize creation of the manager.
   */
  private final Object lock = new Object();

  private volatile ActivityComponentManager component;

  private boolean injected = false;

  CardRegistrationStatusBase() {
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
    // A second context callback finds the flag set and returns without injecting.
    if (!injected) {
      injected = true;
      // Throws ClassCastException if the component object does not implement
      // CardRegistrationStatusInjector.
      CardRegistrationStatusInjector injector = (CardRegistrationStatusInjector) generatedComponent();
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
