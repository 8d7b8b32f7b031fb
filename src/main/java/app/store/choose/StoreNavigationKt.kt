/*
 * Extension that opens the store-choosing screen from any AppCompatActivity.
 */
package app.store.choose

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import pt.bravitra.app.presentation.home.choosestore.ChooseStoreActivity

fun AppCompatActivity.startChooseStore() {
    // REORDER_TO_FRONT brings an existing instance of the screen forward instead of stacking a new
    // one.
    startActivity(Intent(this, ChooseStoreActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT))
}
