/*
 * Dagger factory helper that builds a TorteNiaHomeViewModel from a saved-state handle, a resources
 * provider, a club manager and a tracker dispatcher, passed in that order.
 */
package app.tortenia;

import resources.ResourcesProvider;
import app.session.ClubManager;
import app.session.TrackerDispatcher;

import pt.bravitra.app.presentation.clubs.baby.home.TorteNiaHomeViewModel;
import androidx.lifecycle.SavedStateHandle;
import dagger.internal.Factory;

public abstract class TorteNiaHomeViewModelFactory implements Factory {
    public static TorteNiaHomeViewModel provideViewModel(SavedStateHandle f, ResourcesProvider p, ClubManager c, TrackerDispatcher t) {
        return new TorteNiaHomeViewModel(f, p, c, t);
    }
}
