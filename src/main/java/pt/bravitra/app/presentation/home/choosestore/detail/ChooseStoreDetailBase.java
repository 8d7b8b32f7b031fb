/*
 * Connects a StoreMapFragment subclass to dependency injection. A listener registered at
 * construction calls injectActivity once a context is available. That method pulls the component
 * from getComponent, which creates one ActivityComponentManager on first use, casts it to
 * ChooseStoreDetailInjector and injects this object. The default view-model factory is wrapped so
 * view models come from the same component.
 */
package pt.bravitra.app.presentation.home.choosestore.detail;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import choosestoredetailinjection.ChooseStoreDetailInjector;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.activity.contextaware.OnContextAvailableListener;
import app.store.map.StoreMapFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class ChooseStoreDetailBase extends StoreMapFragment implements GeneratedComponentManager<Object> {
  private final Object lock = new Object();

  private volatile ActivityComponentManager component;

  private boolean injected = false;

  ChooseStoreDetailBase() {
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
        // Checked again under the lock because another thread may have created the manager between
        // the unlocked check and acquiring the lock; without this check two managers could be
        // built.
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
      ChooseStoreDetailInjector injector = (ChooseStoreDetailInjector) generatedComponent();
      injector.inject(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponent().generatedComponent();
}

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is passed in as the fallback that getActivityFactory wraps.
    return DefaultViewModelFactories.getActivityFactory(this,super.getDefaultViewModelProviderFactory());
  }
}
