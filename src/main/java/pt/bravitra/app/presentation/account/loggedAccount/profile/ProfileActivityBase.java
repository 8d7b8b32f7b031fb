package pt.bravitra.app.presentation.account.loggedAccount.profile;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import presentation.account.profile.ProfileInjector;

import androidx.activity.contextaware.OnContextAvailableListener;

import mh.ViewModelHelper;

import nh.ComponentManager;

import ph.ComponentHolder;
import ph.ComponentProvider;

import screens.BaseScreenActivity;

/**
 * Base for ProfileActivity, injected through ProfileInjector on first context availability.
 */
public abstract class ProfileActivityBase extends BaseScreenActivity implements ComponentProvider {

  private volatile ComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  ProfileActivityBase() {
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
    // Checked twice: outside the lock for speed, inside it so only one ComponentManager is ever
    // assigned.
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
   * Override hook; called at most once per instance, under the lock.
   */
  protected ComponentManager createComponentManager() {
    return new ComponentManager(this);
  }

  protected void injectActivity() {
    // Set-then-inject: later listener calls are no-ops, and an exception from inject leaves the
    // flag set.
    if (!injected) {
      injected = true;
      ProfileInjector injector = ((ProfileInjector)generatedComponent());
      ProfileActivity injectedActivity = ((ProfileActivity)ComponentHolder.componentOf(this));
      injector.inject(injectedActivity);
    }
  }
}
