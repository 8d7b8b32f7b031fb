package presentation.debug;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import androidx.activity.contextaware.OnContextAvailableListener;

import mh.ViewModelHelper;

import nh.ComponentManager;

import ph.ComponentHolder;
import ph.ComponentProvider;

import screens.BaseScreenActivity;

import text.CouponsListMapperKt;

/**
 * Base for DebugActivity: injects it through the CouponsListMapperKt component once a context is
 * available.
 */
public abstract class DebugActivityBase extends BaseScreenActivity implements ComponentProvider {

  private volatile ComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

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
    return ViewModelHelper.createFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final ComponentManager getComponentManager() {
    // Volatile read skips the lock once set; the recheck inside the lock keeps two threads from
    // each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ComponentManager createComponentManager() {
    return new ComponentManager(this);
  }

  protected void injectActivity() {
    // Flag is set before inject, so injection happens at most once and is not retried if inject
    // throws.
    if (!injected) {
      injected = true;
      CouponsListMapperKt injector = ((CouponsListMapperKt)generatedComponent());
      DebugActivity injectedActivity = ((DebugActivity)ComponentHolder.componentOf(this));
      injector.inject(injectedActivity);
    }
  }
}
