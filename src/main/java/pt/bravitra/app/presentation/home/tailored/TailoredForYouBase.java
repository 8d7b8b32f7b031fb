/*
 * Wires dependency injection into a BaseScreen subclass. The constructor registers a
 * context-available listener whose callback runs injectActivity. On the first run, that method
 * casts the component obtained from generatedComponent to TailoredForYouActivityInjector and
 * injects this instance. getComponent creates the ActivityComponentManager once, lazily and under
 * a lock, and the view-model factory is wrapped to resolve view models through it.
 */
package pt.bravitra.app.presentation.home.tailored;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.activity.contextaware.OnContextAvailableListener;
import app.screens.BaseScreen;
import app.presentation.tailored.TailoredForYouActivityInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class TailoredForYouBase extends BaseScreen implements GeneratedComponentManager<Object> {
  private final Object lock = new Object();

  private volatile ActivityComponentManager component;

  private boolean injected = false;

  /**
   * Package-private, so only a class in this package can extend it.
   */
  TailoredForYouBase() {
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
      // The flag is set before inject runs, so a repeat callback during or after injection does
      // nothing.
      injected = true;
      TailoredForYouActivityInjector injector = (TailoredForYouActivityInjector) generatedComponent();
      injector.inject(UnsafeCasts.unsafeCast(this));
    }
  }

  /**
   * Final, so callers cannot override it to bypass getComponent's lazy creation.
   */
  @Override
  public final Object generatedComponent() {
    return getComponent().generatedComponent();
}

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this,super.getDefaultViewModelProviderFactory());
  }
}
