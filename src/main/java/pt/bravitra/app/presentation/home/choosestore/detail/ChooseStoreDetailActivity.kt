/*
 * Hands the base screen an activity-scoped view model, created lazily on first access through
 * viewModels.
 */
package pt.bravitra.app.presentation.home.choosestore.detail

import androidx.activity.viewModels

class ChooseStoreDetailActivity : ChooseStoreDetailBase() {

    private val storeViewModel by viewModels<ChooseStoreDetailViewModel>()

    override fun getViewModel() = storeViewModel

}
