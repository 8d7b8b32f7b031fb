/*
 * Keeps recent search names loaded once from PrefsManager, removes and re-adds a repeated name,
 * and writes the whole set back after each add.
 */
package app.session


class RecentSearches (private val prefsManager: PrefsManager) {
		private var recentSearches: MutableSet<String>

	  init {
    	recentSearches = prefsManager.getRecentSearches()
    	}

		fun addRecentSearch(name: String) {
			  if (recentSearches.contains(name)) {
				   recentSearches.remove(name)
			  }
			  recentSearches.add(name)
			  // Drop the oldest entry once the limit is reached
			  if (recentSearches.size == SIZE_LIMIT) {
				    // Example: ten stored names plus a new one make 11, so the first is removed,
				    // leaving ten.
				    recentSearches.remove(recentSearches.first())
			  }
		
			  saveRecentSearches()
		}

		fun getRecentSearches(): Set<String> {
    	return recentSearches
		}

		fun saveRecentSearches() {
    	prefsManager.saveRecentSearches(recentSearches)
		}

		companion object {
				private const val SIZE_LIMIT = 11
		}
}
