/*
 * Binds the open shopping list to ShoppingListViewModel. onCreate wires each button and the search
 * field to a view model call, then observes the view model's live data to update the views, and
 * last starts the data load. Adapter mode lives in two places: the view model's adapterModeActive
 * and the delegated isAdapterModeActive, which its observer brings into line. Focusing the search
 * asks to turn it on, and the back press asks to turn it off. One-shot values, a confirmation to
 * show and a checkout URL, are cleared by their observers before being acted on.
 */
package pt.bravitra.app.presentation.shoppinglist

import android.animation.ValueAnimator
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ShoppingListBinding
import app.di2.LayoutResources
import app.session.HomeLoader
import app.sharedlist.openSharedWith
import app.shoppinglist.navigation.openManualSortShoppingList
import com.google.zxing.integration.android.IntentIntegrator
import dialog.ConfirmationDialog
import kotlinx.coroutines.launch
import launcher.ActivityLauncher
import pt.bravitra.app.R
import pt.bravitra.app.presentation.shoppinglist.mylists.startShoppingLists

/**
 * The open shopping list: its rows with their quantities and check boxes, a search field that
 * filters them and adds what is typed, the barcode scanner, the estimate of the total, the store
 * mode and the checkout; its header opens the user's lists, sharing and the manual sort.
 */
class ShoppingListActivity : ShoppingListActivityBase() {

    /**
     * ViewModelLazy creates or fetches the view model on first read, using the store, factory and
     * creation extras these providers give.
     */
    override val viewModel: ShoppingListViewModel by ViewModelLazy(
        ShoppingListViewModel::class, ViewModelStoreProvider(this), DefaultFactoryProvider(this), CreationExtrasProvider(null, this),
    )

    override val layoutRes: Int get() = LayoutResources.ACTIVITY_SHOPPING_LIST

    lateinit var homeLoader: HomeLoader

    /**
     * Casts the base binding, so layoutRes must inflate the shopping list layout or every use
     * throws.
     */
    val shoppingListBinding: ShoppingListBinding get() = binding as ShoppingListBinding

    val rootLayout: ViewGroup get() = shoppingListBinding.root as ViewGroup

    var shoppingListAdapter: ShoppingListAdapter? = null

    /** Drags rows while the user searches, to reorder them. */
    val itemTouchHelper = ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {
        override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) = false
        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
    })

    private val adapterModeProperty = AdapterModeProperty(false, this)
    /**
     * Delegated to adapterModeProperty, so writing it runs that property's setter.
     */
    var isAdapterModeActive: Boolean by adapterModeProperty

    /** Runs when adapter mode ends: the search is cleared. */
    val onAdapterModeDisabled: (Unit) -> Unit = { shoppingListBinding.searchInput.text?.clear() }

    var isAnimating = false
    var isExpanded = true

    /**
     * Built on first use; it confirms clearing the checked rows through ConfirmCallback.
     */
    val confirmationDialog by lazy {
        ConfirmationDialog(this, getString(R.string.shopping_list_clear_checked_title), getString(R.string.shopping_list_clear_checked_message), ConfirmCallback(this))
    }

    /**
     * Built on first use and shown by the close button, which is visible only while storeMode is
     * true.
     */
    private val dismissDialog by lazy {
        ConfirmationDialog(this, getString(R.string.shopping_list_store_mode_exit_title), getString(R.string.shopping_list_store_mode_exit_message), DismissCallback(this))
    }

    /** The scanner's answer: its code is added to the list. */
    val scanLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        IntentIntegrator.parseActivityResult(result.resultCode, result.data)?.contents?.let { viewModel.onBarcodeScanned(it) }
    }

    /** Opens the user's lists, sharing and manual sort; a list chosen or sorted there is loaded again. */
    private val launcher = ActivityLauncher(this) { lifecycleScope.launch { refreshListFromActivitySuspend(this@ShoppingListActivity) } }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = shoppingListBinding
        shoppingListAdapter = ShoppingListAdapter(viewModel::changeQuantity, viewModel::setChecked, viewModel::remove)
        binding.itemList.setAdapter(shoppingListAdapter)
        PlaceholderVisibilityLambda(binding).invoke(false)
        binding.searchInput.setHint(R.string.shopping_list_search_hint)
        // Focusing the search asks the view model to turn adapter mode on, but losing focus does
        // not turn it off.
        binding.searchInput.setOnFocusChangeListener { _, focused -> if (focused) viewModel.setAdapterModeActive(true) }
        // Every edit, clearing the field included, re-runs the search with the current text, empty
        // when null.
        binding.searchInput.doAfterTextChanged { viewModel.search(it?.toString().orEmpty()) }
        binding.addButton.setOnClickListener { viewModel.addProduct(binding.searchInput.text.toString()) }
        // Starts the barcode scan; its answer arrives through scanLauncher.
        binding.filterButton.setOnClickListener { lifecycleScope.launch { startBarcodeScan() } }
        binding.clearButton.setOnClickListener { viewModel.onClearCheckedClicked() }
        binding.checkoutButton.setOnClickListener { viewModel.checkout() }
        binding.saveButton.setOnClickListener { viewModel.enterStoreMode() }
        binding.closeButton.setOnClickListener { dismissDialog.show() }
        binding.shareButton.setOnClickListener { launcher.openSharedWith(this) }
        binding.backButton.setOnClickListener { finish() }
        binding.image.setOnClickListener { launcher.startShoppingLists(this) }
        // A spinner takes no click listener: its container opens the manual sort, the spinner only shows its name.
        binding.sortSpinner.isClickable = false
        binding.sortContainer.setOnClickListener { launcher.openManualSortShoppingList(this) }
        // A title tap starts the header animation only while isAnimating is false.
        binding.titleView.setOnClickListener { if (!isAnimating) expand() }
        binding.composeView.visibility = View.GONE
        // The compose content is set, but it stays hidden while the view is GONE.
        binding.composeView.setContent { InitViewsContentLambda(viewModel, binding)() }

        viewModel.adapterModeActive.observe(this) {
            // Writes the delegated property only when it differs, so its setter runs only on a
            // real change.
            if (isAdapterModeActive != it) isAdapterModeActive = it
            ToggleKeyboardLambda(binding, this).invoke(it)
            // The empty state is re-evaluated from the current items on each adapter mode change.
            EmptyStateVisibilityLambda(viewModel, binding).invoke(viewModel.shoppingListItems.value.isNullOrEmpty())
        }
        adapterModeProperty.observeItems(false)
        // Each new list recomputes the clear and add buttons from search focus, checked state and
        // adapter mode.
        viewModel.shoppingListItems.observe(this) { updateSearchViews(binding.searchInput.hasFocus(), viewModel.isChecked(), isAdapterModeActive) }
        viewModel.total.observe(this) { binding.totalText.text = it }
        viewModel.storeMode.observe(this) { binding.closeButton.visibility = if (it) View.VISIBLE else View.GONE }
        // false runs HideLoadingAction; true shows the summary view through setLoading.
        viewModel.loading.observe(this) { if (!it) HideLoadingAction(this).invoke() else setLoading(true) }
        viewModel.error.observe(this) { message -> message?.takeIf { it.isNotEmpty() }?.let { Toast.makeText(this, it, Toast.LENGTH_LONG).show() } }
        // The event is cleared before the dialog shows, so redelivery after recreation does not
        // show it again. The null this write delivers is skipped by the let.
        viewModel.confirmationEvent.observe(this) { it?.let { viewModel.confirmationEvent.value = null; ShowDialogLambda(viewModel, this).invoke(it) } }
        // Uses the same one-shot pattern: the URL is cleared, then opened with ACTION_VIEW.
        viewModel.checkoutUrl.observe(this) { url -> url?.let { viewModel.checkoutUrl.value = null; startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) } }

        // Started after every observer is registered, so the first results reach the views.
        lifecycleScope.launch { runLoadData() }
    }

    suspend fun loadData(activity: ShoppingListActivity) {
        refreshListSuspend(activity.viewModel)
        // Runs after refreshListSuspend returns, so the empty state is read from the items as they
        // stand then.
        HideLoadingAndEmptyAction(activity).invoke()
        activity.setEmptyState(activity.viewModel.shoppingListItems.value.isNullOrEmpty())
    }

    fun setLoading(loading: Boolean) {
        shoppingListBinding.summaryInclude.root.visibility = if (loading) View.VISIBLE else View.GONE
    }

    fun setEmptyState(empty: Boolean) {
        shoppingListBinding.emptyLayout.visibility = if (empty) View.VISIBLE else View.GONE
        // Each empty-state change also hides the placeholder.
        PlaceholderVisibilityLambda(shoppingListBinding).invoke(false)
    }

    /** The clear button shows while the search is closed and a row is checked. */
    fun updateSearchViews(isFocused: Boolean, isChecked: Boolean, isSearchExpanded: Boolean) {
        // Example: with the search unfocused and closed and a row checked, clear shows and add
        // hides; focusing the field swaps them.
        shoppingListBinding.clearButton.visibility = if (!isFocused && !isSearchExpanded && isChecked) View.VISIBLE else View.GONE
        shoppingListBinding.addButton.visibility = if (isFocused || isSearchExpanded) View.VISIBLE else View.GONE
    }

    /** Collapses or expands the header. */
    private fun expand() {
        val header = shoppingListBinding.contentLayout
        // Animates the header's alpha from 1 to 0 when expanded, otherwise from 0 to 1, and
        // ExpandAnimationListener receives the animation's events.
        ValueAnimator.ofFloat(if (isExpanded) 1f else 0f, if (isExpanded) 0f else 1f).apply {
            addUpdateListener { header.alpha = it.animatedValue as Float }
            addListener(ExpandAnimationListener(this@ShoppingListActivity, shoppingListBinding))
            start()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // In adapter mode, back asks the view model to leave it instead of closing the screen.
        if (isAdapterModeActive) viewModel.setAdapterModeActive(false) else super.onBackPressed()
    }
}
