package app.session

import pt.bravitra.app.data.remote.models.response.Store

/** Hands a store from one screen to the next one it opens, in memory. */
class AppCache {
    private var store: Store? = null

    fun save(store: Store) {
        this.store = store
    }

    fun getStore(): Store? = store

    fun clearStore() {
        store = null
    }

    /** Drops what an earlier screen left behind. */
    fun refresh() = clearStore()
}
