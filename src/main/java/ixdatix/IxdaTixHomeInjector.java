/*
 * Contract for a component that fills in an IxdaTixHomeActivity's dependencies.
 */
package ixdatix;

import pt.bravitra.app.presentation.clubs.wine.home.IxdaTixHomeActivity;

public interface IxdaTixHomeInjector {
	void injectActivity(IxdaTixHomeActivity activity);
}
