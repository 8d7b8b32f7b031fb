package pt.bravitra.app.presentation.home.choosestore.detail;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import choosestoredetailinjection.ChooseStoreDetailInjector;
import dagger.hilt.android.components.ActivityComponent;
import components.ComponentHolder;
import components.ComponentProvider;
import androidx.activity.contextaware.OnContextAvailableListener;
import app.store.map.StoreMapFragment;
import viewmodels.ViewModelHelper;

public abstract class ChooseStoreDetailBase extends StoreMapFragment implements ComponentProvider {
  private final Object lock = new Object();

  /**
   * Volatile: the unlocked read in getComponent must see a fully constructed component.
   */
  private volatile ActivityComponent component;

  private boolean injected = false;

  /**
   * Injection waits for the context-available callback instead of running in the constructor.
   */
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

    /**
     * Double-checked: at most one createComponent call per instance, however many threads race.
     */
    public final ActivityComponent getComponent() {
    if (component == null) {
      synchronized (lock) {
        if (component == null) {
          component = createComponent();
        }
      }
    }
    return component;
  }

  protected ActivityComponent createComponent() {
    return new ActivityComponent(this);
  }

  protected void injectActivity() {
    if (!injected) {
      // The flag goes up first, so a second callback never injects twice, and a failed inject is
      // not retried.
      injected = true;
      ChooseStoreDetailInjector injector = (ChooseStoreDetailInjector) generatedComponent();
      injector.inject(ComponentHolder.unwrap(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponent().generatedComponent();
}

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ViewModelHelper.wrap(this,super.getDefaultViewModelProviderFactory());
  }
}
