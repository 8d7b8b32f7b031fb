/*
 * Lists pending loyalty-card invites, with accept and reject actions that call the view model, and
 * shows placeholder rows while the view model reports loading. The view model's invites and
 * loading LiveData drive the adapter and the placeholders. A refresh starts once the lifecycle
 * reaches CREATED. If the view model has no data yet, an explanatory bottom sheet opens and a load
 * starts. The toolbar's invites item reopens the same sheet, and onDestroy dismisses it if it was
 * ever built.
 */
package pt.bravitra.app.presentation.common.loyaltycard.requests

import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialog
import adapters.BaseAdapter
import loyalty.InvitesAdapter
import kotlinx.coroutines.launch
import app.navigation.screens.BaseViewModel
import pt.bravitra.app.R
import android.transition.TransitionManager
import pt.bravitra.app.presentation.home.loyaltycard.loyaltycard.requests.LoyaltyCardInvitesViewModel
import app.ui.placeholder.PlaceholderAdapter
import app.databinding.ActivityLoyaltyCardInvitesBinding
import app.databinding.BottomSheetInvitesBinding

class LoyaltyCardInvitesActivity : LoyaltyCardBaseActivity() {

    private val viewModelLazy = viewModels<LoyaltyCardInvitesViewModel>()

    /**
     * Built on first use, after the activity exists, so layoutInflater and getString are
     * available. It is kept as a Lazy so onDestroy can check isInitialized without creating it.
     */
    private val inviteDialogLazy = lazy {

        val dialogBinding = BottomSheetInvitesBinding.inflate(layoutInflater)

        val dialog = BottomSheetDialog(this)

        dialog.setContentView(dialogBinding.root)
        // Back press and outside taps cannot close it, so only the ok button dismisses it.
        dialog.setCancelable(false)

        dialogBinding.apply {
            title.text = getString(R.string.loyalty_card_invites_title)
            message.text = getString(R.string.loyalty_card_invites_message)
            ok.setOnClickListener { dialog.dismiss() }
        }

        return@lazy dialog
    }
    private val inviteDialog by inviteDialogLazy

    /**
     * Each click calls getViewModel when it happens, not when the adapter is built.
     */
    private val invitesAdapter = InvitesAdapter(
        acceptInvite = { getViewModel().acceptInvite(it) },
        rejectInvite = { getViewModel().rejectInvite(it) }
    )

    override fun getLayoutId() = R.layout.activity_loyalty_card_invites

    override fun createMenuListener(): Toolbar.OnMenuItemClickListener {
        return Toolbar.OnMenuItemClickListener { onMenuItemClick(it) }
    }

    override fun getMenuResId(): Int = R.menu.loyalty_card_invites_menu

    override fun getTitleResId(): Int = R.string.loyalty_card_invites_title

    /**
     * Only the invites item counts as handled. A null or other item returns false.
     */
    private fun onMenuItemClick(item: MenuItem?): Boolean =
        when (item?.itemId) {
            R.id.invites_menu_item -> {
                inviteDialog.show()
                true
            }
            else -> false
        }

    override fun getViewModel(): LoyaltyCardInvitesViewModel = viewModelLazy.value

    override fun bindViewModel(binding: ViewDataBinding, viewModel: BaseViewModel) {
        bindView(binding as ActivityLoyaltyCardInvitesBinding, viewModel as LoyaltyCardInvitesViewModel)
    }

    protected fun bindView(binding: ActivityLoyaltyCardInvitesBinding, viewModel: LoyaltyCardInvitesViewModel) {

        binding.invitesRecyclerView.apply {
            adapter = invitesAdapter
            setHoldersAdapter(PlaceholderAdapter())
        }

        viewModel.invites.observe(this) {
            // Each emission submits the list in its own coroutine in the activity's lifecycle
            // scope.
            lifecycleScope.launch {
                invitesAdapter.submitInvites(it)
            }
        }

        viewModel.loading.observe(this) {
            // Animates the swap between placeholder rows and real rows when loading changes.
            TransitionManager.beginDelayedTransition(binding.invitesRecyclerView)
            binding.invitesRecyclerView.showHolders(it)
        }

        // The refresh is deferred until the lifecycle is at least CREATED.
        lifecycleScope.launchWhenCreated {
            viewModel.refresh()
        }

        // With no data yet, the sheet explains invites while the first load runs. When data
        // already exists, only the refresh above runs.
        if (!viewModel.hasData()) {
            inviteDialog.show()
            viewModel.load()
        }
    }

    override fun onDestroy() {
        // The isInitialized check avoids inflating an unused dialog just to dismiss it.
        if (inviteDialogLazy.isInitialized()) inviteDialogLazy.value.dismiss()
        super.onDestroy()
    }

    override fun createDefaultAdapter(): BaseAdapter = BaseAdapter()
}
