/*
 * Shows the loyalty card invitations list along with an explanatory bottom sheet. The base class
 * drives setup through the overridden hooks. bindViewModel attaches the invites adapter, which
 * forwards accept and decline taps to the view model, and observes the invites list and the
 * loading flag. The bottom sheet is built lazily on first use and is dismissed on destroy only if
 * it was ever built.
 */
package pt.bravitra.app.presentation.home.loyaltycard.loyaltycard.requests

import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import animations.ViewTransitions
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.databinding.ItemActionBinding
import app.databinding.LoyaltyCardInvitesBinding
import app.dimens.MediumDimens
import kotlinx.coroutines.launch
import loyalty.InvitesAdapter
import app.di2.ColorResources
import app.di2.IdResources
import app.di2.LayoutResources
import app.di2.StringRes
import app.sharedlist.IndicatorAdapter

class LoyaltyCardInvitesActivity : LoyaltyCardInvitesBase() {

    // region bindings

    override fun getLayoutId() = LayoutResources.activity_loyalty_card_invites

    override fun getMenuResId() = ColorResources.menu_loyalty_card_invites

    /**
     * Only the info action is handled here, and it opens the explanation sheet; returning false
     * leaves every other menu item unhandled.
     */
    override fun getMenuListener() = Toolbar.OnMenuItemClickListener { item ->
        when (item?.itemId) {
            IdResources.action_info -> {
                getInvitesDialog().show()
                true
            }
            else -> false
        }
    }

    override fun getTitleResId() = StringRes.loyalty_card_invites_title

    override fun createAdapter(): MediumDimens = MediumDimens()

    override fun bindViewModel(binding: LoyaltyCardInvitesBinding, viewModel: LoyaltyCardInvitesViewModel) {
        binding.invitesList.apply {
            adapter = this@LoyaltyCardInvitesActivity.adapter
            setHoldersAdapter(IndicatorAdapter())
        }
        viewModel.invites.observe(this) { lifecycleScope.launch { adapter.updateItems(it) } }
        viewModel.loading.observe(this, LoadingObserver(binding))
        lifecycleScope.launchWhenCreated { viewModel.refreshInvites() }
        // When invites have not been loaded yet, the sheet is shown and a full load starts in
        // addition to the refresh launched above.
        if (!viewModel.hasLoadedInvites()) {
            getInvitesDialog().show()
            viewModel.loadInvites()
        }
    }

    private class LoadingObserver(private val binding: LoyaltyCardInvitesBinding) : Observer<Boolean> {
        override fun onChanged(loading: Boolean?) {
            binding.invitesList.let {
                ViewTransitions.begin(it)
                // A null loading value throws here, so the loading LiveData must only ever carry
                // true or false.
                it.showHolders(loading!!)
            }
        }
    }

    // endregion

    // region view model

    private val viewModel by viewModels<LoyaltyCardInvitesViewModel>()

    // endregion


    private val invitesDialog = lazy {
        // Inflate the layout
        val dialogBinding = ItemActionBinding.inflate(layoutInflater)
        val dialog = BottomSheetDialog(this).apply { setContentView(dialogBinding.root) }
        // Back presses and taps outside cannot close the sheet; only its action button dismisses
        // it.
        dialog.setCancelable(false)
        dialogBinding.titleText.text = getString(StringRes.loyalty_card_invites_title)
        dialogBinding.subtitleText.text = getString(StringRes.loyalty_card_invites_info)
        dialogBinding.actionButton.setOnClickListener { dialog.dismiss() }
        dialog
    }

    private fun getInvitesDialog() = invitesDialog.value

    override fun onDestroy() {
        // Checking isInitialized avoids building the sheet just to dismiss it when it was never
        // shown.
        if (invitesDialog.isInitialized()) invitesDialog.value.dismiss()
        super.onDestroy()
    }

    override fun getViewModel() = viewModel

    private val adapter = InvitesAdapter(
        onAccept = { viewModel.accept(it) },
        onDecline = { viewModel.decline(it) }
    )
}
