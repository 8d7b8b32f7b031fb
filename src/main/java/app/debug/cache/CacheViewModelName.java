/*
 * Returns the cache debug view model's fully qualified class name as a constant string.
 */
package app.debug.cache;

public abstract class CacheViewModelName {

	public static String name() {
		return "pt.bravitra.app.presentation.debug.cache.CacheViewModel";
	}

}
