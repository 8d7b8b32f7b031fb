/*
 * Gives a BaseFragment subclass dependency injection. The constructor registers a listener that
 * calls injectActivity when a context becomes available. That method takes the component from
 * generatedComponent, casts it to VirtualCardPreferencesInjector and passes this instance, cast to
 * VirtualCardPreferencesActivity, to injectActivity on that injector. getComponent, declared last,
 * lazily makes one ActivityComponentManager that both injection and the wrapped view-model factory
 * rely on.
 */
package pt.bravitra.app.presentation.home.loyaltycard.loyaltycard.virtualcard;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import app.navigation.screens.BaseFragment;
import virtualcard.VirtualCardPreferencesInjector;

public abstract class VirtualCardPreferencesBase extends BaseFragment implements GeneratedComponentManager<Object> {
  private final Object lock = new Object();

  private volatile ActivityComponentManager component;

  private boolean injected = false;

  VirtualCardPreferencesBase() {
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
    // The flag is set before injecting, so a repeated context callback returns at once and members
    // are injected once per instance.
    if (!injected) {
      injected = true;
      VirtualCardPreferencesInjector injector = (VirtualCardPreferencesInjector) generatedComponent();
      // The cast to VirtualCardPreferencesActivity throws ClassCastException unless this object is
      // one.
      injector.injectActivity(((VirtualCardPreferencesActivity) UnsafeCasts.unsafeCast(this)));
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

  protected ActivityComponentManager createComponent() {
    return new ActivityComponentManager(this);
  }
}
