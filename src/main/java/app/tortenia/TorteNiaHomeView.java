/*
 * Declares one bind call that receives a TorteNiaHomeActivity instance.
 */
package app.tortenia;

import pt.bravitra.app.presentation.clubs.baby.home.TorteNiaHomeActivity;

public interface TorteNiaHomeView {
    public void bind(TorteNiaHomeActivity m);
}
