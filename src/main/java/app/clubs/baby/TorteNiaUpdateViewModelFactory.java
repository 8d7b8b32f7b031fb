/*
 * Static helper that builds a TorteNiaUpdateViewModel by passing its saved state handle, three
 * managers and a resources provider straight to the constructor.
 */
package app.clubs.baby;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import pt.bravitra.app.presentation.clubs.baby.update.TorteNiaUpdateViewModel;

import resources.ResourcesProvider;

import app.session.ClubManager;
import app.session.ConsentsManager;
import app.session.TrackerDispatcher;

public abstract class TorteNiaUpdateViewModelFactory implements Factory {
    public static TorteNiaUpdateViewModel newInstance(SavedStateHandle handle,
            ClubManager clubManager, ConsentsManager consentsManager,
            TrackerDispatcher dataAnalyticsManager, ResourcesProvider resourcesProvider) {
        // The constructor takes the same order as this method, with ResourcesProvider last and
        // after the three managers.
        return new TorteNiaUpdateViewModel(handle,clubManager,consentsManager,dataAnalyticsManager,resourcesProvider);
    }
}
