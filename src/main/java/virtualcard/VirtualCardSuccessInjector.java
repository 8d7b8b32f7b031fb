package virtualcard;

import pt.bravitra.app.presentation.home.loyaltycard.loyaltycard.virtualcard.VirtualCardSuccessActivity;

/**
 * Contract for a component that fills in a VirtualCardSuccessActivity's dependencies.
 */
public interface VirtualCardSuccessInjector {
	void injectActivity(VirtualCardSuccessActivity activity);
}
