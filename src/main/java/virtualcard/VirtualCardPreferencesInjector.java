package virtualcard;

import pt.bravitra.app.presentation.common.loyaltycard.virtualcard.VirtualCardPreferencesActivity;

/**
 * Contract for a component that fills in a VirtualCardPreferencesActivity's dependencies.
 */
public interface VirtualCardPreferencesInjector {
	void injectActivity(VirtualCardPreferencesActivity activity);
}
