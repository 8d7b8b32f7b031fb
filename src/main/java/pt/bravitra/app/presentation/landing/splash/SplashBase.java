/*
 * Adds dependency injection to a BaseScreen subclass. A listener added in the constructor calls
 * injectActivity when a context becomes available. The first call casts the component from
 * generatedComponent to SplashInjector and injects this instance; later calls do nothing.
 * getComponent builds one ActivityComponentManager on demand, and the default view-model factory
 * is wrapped so view models resolve through that component.
 */
package pt.bravitra.app.presentation.landing.splash;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.activity.contextaware.OnContextAvailableListener;
import app.screens.BaseScreen;
import splashinjection.SplashInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class SplashBase extends BaseScreen implements GeneratedComponentManager<Object> {
  private final Object lock = new Object();

  private volatile ActivityComponentManager component;

  private boolean injected = false;

  SplashBase() {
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
    // The field is read first without the lock; only while the manager is still null does a caller
    // take the lock and check again.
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
      SplashInjector injector = (SplashInjector) generatedComponent();
      injector.inject(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponent().generatedComponent();
}

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // getActivityFactory receives this instance and the superclass factory, which it wraps.
    return DefaultViewModelFactories.getActivityFactory(this,super.getDefaultViewModelProviderFactory());
  }
}
