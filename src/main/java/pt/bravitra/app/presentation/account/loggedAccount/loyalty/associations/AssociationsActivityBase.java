/*
 * Injects AssociationsActivity from a Hilt activity component that getComponentManager creates on
 * first request. A context-available listener set up in the constructor starts injectActivity,
 * which casts the component to AssociationsInjector and hands it this object. The injected flag
 * limits that to one run. The default view model factory is wrapped by DefaultViewModelFactories.
 */
package pt.bravitra.app.presentation.account.loggedAccount.loyalty.associations;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import androidx.activity.contextaware.OnContextAvailableListener;

import tabs.TabPagerFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

import associations.AssociationsInjector;

public abstract class AssociationsActivityBase extends TabPagerFragment implements GeneratedComponentManager<Object> {

  /**
   * Volatile, so a thread that sees it non-null outside the lock also sees the fully constructed
   * manager.
   */
  private volatile ActivityComponentManager componentManager;

  /**
   * Private lock object used only while creating the component manager.
   */
  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  AssociationsActivityBase() {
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
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    // Builds the manager around this object; it is called only from getComponentManager.
    return new ActivityComponentManager(this);
  }

  protected void injectActivity() {
    if (!injected) {
      injected = true;
      // generatedComponent returns Object; this cast throws ClassCastException unless the
      // component implements AssociationsInjector.
      AssociationsInjector injector = ((AssociationsInjector)generatedComponent());
      AssociationsActivity injectedActivity = ((AssociationsActivity)UnsafeCasts.unsafeCast(this));
      injector.inject(injectedActivity);
    }
  }
}
