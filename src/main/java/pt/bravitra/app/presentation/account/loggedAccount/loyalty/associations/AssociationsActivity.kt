/*
 * Fills in the hooks of its base screen: a two-tab adapter, this activity's view model, title and
 * header resources, back navigation and a dimensions object. It also calls the view model's
 * refresh on every resume.
 */
package pt.bravitra.app.presentation.account.loggedAccount.loyalty.associations

import androidx.activity.viewModels
import associations.AssociationsTabsAdapter
import app.dimens.LargeDimens
import app.di2.IdResources
import app.di2.StringRes
import java.util.Locale

class AssociationsActivity : AssociationsActivityBase() {
    /**
     * Created lazily on first access and scoped to this activity, so the same instance is kept
     * across configuration changes.
     */
    private val viewModelLazy = viewModels<AssociationsViewModel>()

    // Tab titles are shown upper-cased in the current locale.
    override fun createTabAdapter() = AssociationsTabsAdapter(
        supportFragmentManager,
        this.lifecycle,
        listOf(getString(StringRes.associationsFirstTab).uppercase(Locale.getDefault()), getString(StringRes.associationsSecondTab).uppercase(Locale.getDefault()))
    )

    override fun getViewModel(): AssociationsViewModel = viewModelLazy.value

    override fun getTitleResId(): Int? = IdResources.associationsTitle

    override fun getHeaderResId() = StringRes.associationsHeader

    override fun hasBackNavigation() = true

    override fun onResume() {
        super.onResume()
        getViewModel().refresh()
    }

    override fun createAdapter() = LargeDimens()
}
