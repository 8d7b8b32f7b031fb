/*
 * Sets up the take-away collection-point screen by giving the base activity its layout, title, a
 * two-tab pager and dimensions, and passes searches to the view model.
 */
package pt.bravitra.app.presentation.takeaway.pickupstore

import androidx.activity.viewModels
import com.google.android.gms.maps.model.LatLng
import gy.PagesAdapter
import java.util.Locale
import app.dimens.MediumDimens
import pt.bravitra.app.R

class TakeAwayStoreActivity : TakeAwayStoreActivityBase() {
    /**
     * viewModels() creates the view model lazily, scoped to this activity.
     */
    override val viewModel: TakeAwayStoreViewModel by viewModels()

    override fun getLayoutRes(): Int = R.layout.activity_take_away_store

    override fun getTitleRes(): Int = R.string.take_away_choose_collection_point

    /**
     * Tab titles are uppercased in the device's default locale, with online first and offline
     * second.
     */
    override fun createPagerAdapter(): PagesAdapter = PagesAdapter(
            supportFragmentManager,
            lifecycle,
            listOf(
                    getString(R.string.tab_online_status).uppercase(Locale.getDefault()),
                    getString(R.string.tab_offline_status).uppercase(Locale.getDefault())
            )
    )

    /**
     * A null location is passed on unchanged.
     */
    override fun onSearch(query: String, location: LatLng?) {
        viewModel.onSearch(query, location)
    }

    override fun createDimens(): MediumDimens = MediumDimens()
}
