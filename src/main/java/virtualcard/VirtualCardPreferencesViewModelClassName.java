package virtualcard;

/**
 * Returns the view model's fully qualified class name, which VirtualCardPreferencesViewModelKey
 * uses as its key string.
 */
public abstract class VirtualCardPreferencesViewModelClassName {
	public static String className() {
		return "pt.bravitra.app.presentation.home.loyaltycard.loyaltycard.virtualcard.VirtualCardPreferencesViewModel";
	}
}
