/*
 * Builds a new ClubViewModel on each call from the saved-state handle, resources, club manager and
 * tracker dispatcher passed in. It keeps no instance of its own, so reuse is up to the caller.
 */
package app.presentation.clubs;

import androidx.lifecycle.SavedStateHandle;

import resources.ResourcesProvider;
import app.session.ClubManager;
import app.session.TrackerDispatcher;

import pt.bravitra.app.presentation.clubs.ClubViewModel;
import dagger.internal.Factory;

public abstract class ClubViewModelModule implements Factory {
   public static ClubViewModel provideClubViewModel(SavedStateHandle handle, ResourcesProvider resources, ClubManager clubManager, TrackerDispatcher trackerDispatcher) {
      return new ClubViewModel(handle, resources, clubManager, trackerDispatcher);
   }
}
