/*
 * Shows the friends a shopping list is shared with and lets the user toggle each friend's write
 * permission. The view model's friends, error and loading values drive the adapter rows, a long
 * toast and the list's placeholder state, and the friend load starts when the views are bound. The
 * toolbar's share item opens a bottom sheet that closes only through its action button.
 */
package pt.bravitra.app.presentation.shoppinglist.shared

import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import app.navigation.screens.BaseViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.databinding.ItemActionBinding
import app.databinding.PlaceHolderListBinding
import app.dimens.MediumDimens
import kotlinx.coroutines.launch
import pt.bravitra.app.R
import app.sharedlist.FriendAdapter
import app.sharedlist.IndicatorAdapter
import transition.Transitions

class SharedWithActivity : ShoppingListSharedActivityBase() {

    private val viewModelLazy = viewModels<SharedWithViewModel>()
    override fun getViewModel(): SharedWithViewModel = viewModelLazy.value

    /**
     * Built on the first share tap and reused afterwards; because it is not cancelable, back
     * presses and outside taps leave it open, so the action button's dismiss is the only way to
     * close it.
     */
    private val bottomSheet: BottomSheetDialog by lazy {
        ItemActionBinding.inflate(layoutInflater).let { binding ->
            BottomSheetDialog(this).apply {
                setContentView(binding.root)
                setCancelable(false)

                binding.apply {
                    subtitleText.text = getString(R.string.li_share_h)
                    titleText.text = getString(R.string.li_es_compartir)
                    actionButton.setOnClickListener { dismiss() }
                }
            }
        }
    }
    /**
     * Each permission toggle runs in the activity's lifecycle scope, so a pending update is
     * cancelled if the activity is destroyed.
     */
    private val adapter = FriendAdapter { friend, canWrite -> lifecycleScope.launch { getViewModel().setWritePermission(friend, canWrite) } }

    override fun getLayoutId(): Int = R.layout.activity_place_holder_list

    override fun getTitleResId(): Int = R.string.li_compartida_com

    override fun getMenuId(): Int = R.menu.shared_with

    override fun getMenuItemListener(): Toolbar.OnMenuItemClickListener =
        Toolbar.OnMenuItemClickListener { menuItem ->
            when (menuItem?.itemId) {
                R.id.share -> {
                    bottomSheet.show()
                    true
                }
                else -> false
            }
        }

    /**
     * Both casts fail with ClassCastException if the base class passes any other binding or view
     * model type.
     */
    override fun bindViewAndViewModel(binding: ViewDataBinding?, viewModel: BaseViewModel) {
        bindViews(binding as PlaceHolderListBinding, viewModel as SharedWithViewModel)
    }

    protected fun bindViews(viewBinding: PlaceHolderListBinding, viewModel: SharedWithViewModel) {
        viewBinding.apply {
            list.setAdapter(adapter)
            list.setHoldersAdapter(IndicatorAdapter())

            viewModel.friends.observe(this@SharedWithActivity) { friends ->
                lifecycleScope.launch {
                    adapter.updateItems(friends)
                }
            }
            // Null or empty messages are skipped, so no blank toast appears.
            viewModel.error.observe(this@SharedWithActivity) { message ->
                message?.takeIf { it.isNotEmpty() }?.let { Toast.makeText(this@SharedWithActivity, it, Toast.LENGTH_LONG).show() }
            }
            viewModel.loading.observe(this@SharedWithActivity) { isLoading ->
                Transitions.beginDelayed(list)
                list.showHolders(isLoading!!)
            }

            // Runs only after all three observers are registered.
            lifecycleScope.launch {
                viewModel.loadFriends()
            }
        }
    }

    override fun createToolbarConfig(): MediumDimens = MediumDimens()

}
