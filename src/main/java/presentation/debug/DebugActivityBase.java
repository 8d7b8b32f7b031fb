/*
 * Supplies DebugActivity's dependencies from a Hilt activity component built on first use. The
 * constructor registers a listener whose callback runs injectActivity. That method obtains the
 * component through getComponentManager, casts it to CouponsListMapperKt and passes this instance
 * to inject. View model creation goes through the factory from DefaultViewModelFactories.
 */
package presentation.debug;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

import screens.BaseScreenActivity;

import text.CouponsListMapperKt;

public abstract class DebugActivityBase extends BaseScreenActivity implements GeneratedComponentManager<Object> {

  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before inject runs, so later context callbacks return at once; if inject throws, it is not
   * retried.
   */
  private boolean injected = false;

  /**
   * Package-private, so only same-package subclasses such as DebugActivity can extend this base.
   */
  DebugActivityBase() {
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
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      // Double-checked locking: volatile makes a finished manager visible to the unlocked read,
      // and the recheck under the lock stops two threads from each creating one.
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void injectActivity() {
    if (!injected) {
      injected = true;
      CouponsListMapperKt injector = ((CouponsListMapperKt)generatedComponent());
      DebugActivity injectedActivity = ((DebugActivity)UnsafeCasts.unsafeCast(this));
      injector.inject(injectedActivity);
    }
  }
}
