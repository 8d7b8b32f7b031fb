/*
 * Hooks dependency injection into a StoreNavigator-based screen. The constructor registers a
 * context-available listener. When the host delivers a context, injectActivity asks
 * generatedComponent for the component, which getComponent builds lazily as a single
 * ActivityComponentManager. It then casts that component to ChooseStoreInjector and injects this
 * instance. getDefaultViewModelProviderFactory routes view-model creation through the same
 * component, so injection and view models share one component per instance.
 */
package pt.bravitra.app.presentation.home.choosestore;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.store.choose.ChooseStoreInjector;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.activity.contextaware.OnContextAvailableListener;
import storenavigation.StoreNavigator;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class ChooseStoreBase extends StoreNavigator implements GeneratedComponentManager<Object> {
  private final Object lock = new Object();

  private volatile ActivityComponentManager component;

  private boolean injected = false;

  /**
   * Package-private, so only a class in this package can extend it. Registering in the constructor
   * puts the listener in place before any context can be dispatched.
   */
  ChooseStoreBase() {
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
      ChooseStoreInjector injector = (ChooseStoreInjector) generatedComponent();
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
