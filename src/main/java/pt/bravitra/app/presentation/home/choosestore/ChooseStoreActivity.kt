/*
 * Configures the store-choosing screen that ChooseStoreBase drives, supplying layout, title,
 * dimensions and a two-tab pager. Stores load on creation, and each search query with its optional
 * location goes to the view model.
 */
package pt.bravitra.app.presentation.home.choosestore

import android.os.Bundle
import androidx.activity.viewModels
import app.di2.Drawables
import app.di2.StringRes
import app.dimens.LargeDimens
import app.store.choose.TabsPagerAdapter
import com.google.android.gms.maps.model.LatLng
import java.util.Locale

class ChooseStoreActivity : ChooseStoreBase() {
    /**
     * Activity-scoped through viewModels(), so one instance survives configuration changes such as
     * rotation.
     */
    private val viewModelLazy: Lazy<ChooseStoreViewModel> = viewModels()

    /**
     * Getter, so every read builds a new LargeDimens.
     */
    override val presenter: LargeDimens
        get() = LargeDimens()

    override fun createPagerAdapter(): TabsPagerAdapter {
        val titles = listOf(
            getString(StringRes.tabTitleFirst).uppercase(Locale.getDefault()),
            getString(StringRes.tabTitleSecond).uppercase(Locale.getDefault())
        )
        return TabsPagerAdapter(supportFragmentManager, lifecycle, titles)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The stores the screen's search narrows.
        getViewModel().loadStores(null)
    }

    override fun getViewModel(): ChooseStoreViewModel = viewModelLazy.value

    override fun getLayoutResId(): Int = Drawables.chooseStoreLayout

    override fun getTitleResId(): Int = StringRes.chooseStoreTitle

    override fun onSearchQuery(query: String, lng : LatLng?) {
        getViewModel().searchStores(query, lng)
    }
}
