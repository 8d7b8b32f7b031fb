/*
 * Declares a single inject method taking an AssociationsActivity; implementations supply its body.
 */
package associations;

import pt.bravitra.app.presentation.account.loggedAccount.loyalty.associations.AssociationsActivity;

public interface AssociationsInjector {
    void inject(AssociationsActivity instance);
}
