/*
 * Constructs a fresh SettingsViewModel on every call, handing the nine arguments to its
 * constructor in the order received. The class keeps no state, so any reuse or scoping of the
 * result is up to the caller.
 */
package app.presentation.settings;

import androidx.lifecycle.SavedStateHandle;

import resources.ResourcesProvider;
import app.session.BiometricsRepository;
import app.session.CoachmarkManager;
import app.session.ConsentsManager;
import app.session.LoyaltyRepository;
import app.session.PrefsManager;
import app.session.SessionManager;
import app.session.UserProfileRepository;

import pt.bravitra.app.presentation.account.loggedAccount.settings.SettingsViewModel;
import dagger.internal.Factory;

public abstract class SettingsViewModelModule implements Factory {
   public static SettingsViewModel provideSettingsViewModel(SavedStateHandle handle, ResourcesProvider resources, LoyaltyRepository loyaltyRepository, SessionManager sessionManager, ConsentsManager consentsManager, BiometricsRepository biometricsRepository, PrefsManager prefs, CoachmarkManager coachmarkManager, UserProfileRepository userProfileRepository) {
      // Arguments pass through unchanged and without null checks here; only the constructor
      // decides what each one must hold.
      return new SettingsViewModel(handle, resources, loyaltyRepository, sessionManager, consentsManager, biometricsRepository, prefs, coachmarkManager, userProfileRepository);
   }
}
