package app.debug.cache;

import dependencies.ComponentProvider;

import injection.Injectable;

public abstract class CacheViewModelRef implements Injectable {
	/**
	 * Returns the view model name key, passed through ComponentProvider.checkNotNull.
	 */
	public static String get() {
		return (String) ComponentProvider.checkNotNull(CacheViewModelName.name());
	}
}
