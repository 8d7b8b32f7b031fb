/*
 * Gives EditBirthDateActivity its dependencies through a Hilt activity component. Once a context
 * is available, the listener registered by the constructor runs injectActivity. That method reads
 * the component from getComponentManager, treats it as GameStage and calls inject with this
 * object. The manager is created on first use and reused afterwards; view models come from the
 * factory that DefaultViewModelFactories builds.
 */
package pt.bravitra.app.presentation.account.loggedAccount.profile.birthdate;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.navigation.GameStage;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

import sr.BaseBirthDateActivity;

public abstract class EditBirthDateActivityBase extends BaseBirthDateActivity implements GeneratedComponentManager<Object> {

  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Makes injectActivity idempotent: after the first call, further calls do nothing.
   */
  private boolean injected = false;

  /**
   * Package-private, so only EditBirthDateActivity and other classes in this package can subclass
   * it.
   */
  EditBirthDateActivityBase() {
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
    return new ActivityComponentManager(this);
  }

  protected void injectActivity() {
    if (!injected) {
      injected = true;
      GameStage injector = ((GameStage)generatedComponent());
      // UnsafeCasts changes only the static type; the explicit cast is checked and throws if this
      // is not an EditBirthDateActivity.
      EditBirthDateActivity injectedActivity = ((EditBirthDateActivity)UnsafeCasts.unsafeCast(this));
      injector.inject(injectedActivity);
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
