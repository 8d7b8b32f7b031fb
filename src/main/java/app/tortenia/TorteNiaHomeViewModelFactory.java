package app.tortenia;

import androidx.lifecycle.w0_2;

import app.common.ResourcesProvider;
import app.session.ClubManager;
import app.session.TrackerDispatcher;

import pt.bravitra.app.presentation.clubs.baby.home.TorteNiaHomeViewModel;

public abstract class TorteNiaHomeViewModelFactory implements rh.a_2 {
    /**
     * Builds a new view model on every call; the arguments are passed in constructor order.
     */
    public static TorteNiaHomeViewModel provideViewModel(w0_2 f, ResourcesProvider p, ClubManager c, TrackerDispatcher t) {
        return new TorteNiaHomeViewModel(f, p, c, t);
    }
}
