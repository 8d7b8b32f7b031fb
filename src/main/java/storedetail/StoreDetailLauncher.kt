/*
 * Opens the store detail activity for a store. The store is saved to the app cache before the
 * launch, so it is already cached when the activity starts.
 */
package storedetail

import android.app.Activity
import android.content.Intent
import app.session.AppCache
import launcher.ActivityLauncher
import pt.bravitra.app.data.remote.models.response.Store
import pt.bravitra.app.presentation.home.choosestore.detail.ChooseStoreDetailActivity

fun ActivityLauncher.launchStoreDetail(
    context: Activity,
    store: Store,
    cache: AppCache
) {
    cache.save(store)
    this.launch(
        Intent(
            context,
            ChooseStoreDetailActivity::class.java
        )
    )
}
