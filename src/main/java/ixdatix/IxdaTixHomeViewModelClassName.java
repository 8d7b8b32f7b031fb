/*
 * Returns the view model's fully qualified class name, which IxdaTixHomeViewModelKey uses as its
 * key.
 */
package ixdatix;

public abstract class IxdaTixHomeViewModelClassName {
	public static String className() {
		return "pt.bravitra.app.presentation.clubs.wine.home.IxdaTixHomeViewModel";
	}
}
