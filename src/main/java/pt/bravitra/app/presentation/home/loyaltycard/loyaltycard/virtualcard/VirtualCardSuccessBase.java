/*
 * Provides dependency injection for a BaseBindingActivity subclass. A context-available listener
 * added in the constructor calls injectActivity, which injects only on its first run, reading the
 * component through generatedComponent and casting it to VirtualCardSuccessInjector. getComponent
 * creates a single ActivityComponentManager on first request with double-checked locking. The
 * default view-model factory is wrapped so view models resolve through that component.
 */
package pt.bravitra.app.presentation.home.loyaltycard.loyaltycard.virtualcard;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import app.singletons.BaseBindingActivity;
import virtualcard.VirtualCardSuccessInjector;

public abstract class VirtualCardSuccessBase extends BaseBindingActivity implements GeneratedComponentManager<Object> {
  private final Object lock = new Object();

  private volatile ActivityComponentManager component;

  /**
   * Guard flipped to true on the first injection; nothing in this class resets it, so a second
   * call to injectActivity on the same instance skips injection.
   */
  private boolean injected = false;

  VirtualCardSuccessBase() {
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
      VirtualCardSuccessInjector injector = (VirtualCardSuccessInjector) generatedComponent();
      // UnsafeCasts.unsafeCast(this) must yield a VirtualCardSuccessActivity; any other type fails
      // this cast.
      injector.injectActivity(((VirtualCardSuccessActivity) UnsafeCasts.unsafeCast(this)));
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
    if (component == null) {
      synchronized (lock) {
        if (component == null) {
          component = createComponent();
        }
      }
    }
    return component;
  }

  /**
   * Protected so a subclass can supply a different manager. getComponent stores whatever this
   * returns and stops calling it once the field is non-null.
   */
  protected ActivityComponentManager createComponent() {
    return new ActivityComponentManager(this);
  }
}
