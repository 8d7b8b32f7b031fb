/*
 * Drives the confirmation step of the virtual card flow. The base activity gets a plain adapter,
 * this layout, and toolbar plus loading page items. The only navigation event handled is
 * ContinueVirtualCardFlowNavigation, whose payload is passed to continueVirtualCardFlow; every
 * other event is ignored.
 */
package pt.bravitra.app.presentation.common.loyaltycard.virtualcard

import androidx.activity.viewModels

import adapters.BaseAdapter

import navigation.ContinueVirtualCardFlowNavigation
import events.NavigationDestination as Navigation

import navigator.continueVirtualCardFlow

import pageitems.LoadingPageItem
import pageitems.PageItem
import pageitems.ToolbarPageItem

import pt.bravitra.app.data.local.flows.VirtualCardFlowData

import pt.bravitra.app.R

class VirtualCardDataConfirmationActivity : VirtualCardBaseActivity<VirtualCardDataConfirmationViewModel>() {

    override val viewModel: VirtualCardDataConfirmationViewModel by viewModels()

    override fun createAdapter(): BaseAdapter = BaseAdapter()

    override fun getLayoutId(): Int = R.layout.activity_virtual_card_data_confirmation

    override fun getPageItems(): List<PageItem> = listOf(ToolbarPageItem, LoadingPageItem)

    override fun onNavigationEvent(pair: Pair<Navigation, Any?>) {
        if (pair.first == ContinueVirtualCardFlowNavigation) {
            pair.second.let {
                // The payload must be a non-null VirtualCardFlowData, otherwise the cast throws.
                continueVirtualCardFlow(this, (it as VirtualCardFlowData))
            }
        }
    }
}
