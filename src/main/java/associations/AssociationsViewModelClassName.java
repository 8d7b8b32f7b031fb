/*
 * Returns the fully qualified name of the associations view model class as a fixed string.
 */
package associations;

public abstract class AssociationsViewModelClassName {
    public static String className() {
        return "pt.bravitra.app.presentation.account.loggedAccount.loyalty.associations.AssociationsViewModel";
    }
}
