/*
 * Shows one catalog product in Compose and passes results back to whichever screen opened it.
 * onCreate gets the product either as a parcelable extra or by loading it from an id, then draws
 * whatever state the view model exposes. collectNavigationEvents closes the screen when an id
 * cannot be resolved, or when navigation goes to the shopping list. Tapping a listed product opens
 * it through tradeLauncher. That launcher's result is passed upward: a completed trade becomes
 * this screen's result, and a cascade-finish request also finishes this screen, so the request
 * travels back along the chain.
 */
package pt.bravitra.app.presentation.common.product

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Surface
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import app.designsystem.foundation.AppTheme
import app.navigation.screens.ShoppingListScreen
import app.productdetail.ProductDetailState
import app.productdetail2.BottomSheetTagsView
import app.productdetail2.ProductDetailView
import app.session.AppCache
import events.NavigationEvents
import events.EventObserver
import presentation.designsystem.components.quantitypicker.QuantityPickerState.QuantityPickerSize
import product.list.preview.ProductItemListState
import pt.bravitra.app.data.local.models.products.CatalogProduct

class ProductDetailActivity : ProductDetailBase() {

    /**
     * Assigned from outside this class, and it must be set before onCreate reaches
     * cache.refresh(), or that call throws UninitializedPropertyAccessException.
     */
    lateinit var cache: AppCache

    private val viewModel: ProductDetailViewModel by viewModels()

    /**
     * Lazy because the intent can only be read once the activity is attached. A missing extra
     * means not in trade mode.
     */
    private val isTradeFlag: Boolean by lazy {
        intent.getBooleanExtra(
            EXTRA_FOR_TRADE,
            false
        )
    }

    /**
     * Registered in a field initializer, so registration happens before the activity is started,
     * as the result API requires. Results other than RESULT_OK are ignored.
     */
    private val tradeLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == RESULT_OK) {
            // Check if trade was completed
            val tradeCompleted = isTradeMode()
                    && result.data?.extras?.getBoolean(EXTRA_FOR_TRADE_COMPLETED) == true
            
            // A completed trade takes priority, so the cascade flag is not checked in that case.
            // This only sets the result: the screen stays open until the user leaves.
            if (tradeCompleted) {
                // Propagate trade completion result to the caller
                val resultIntent = Intent()
                resultIntent.putExtra(EXTRA_FOR_TRADE_COMPLETED, true)
                setResult(RESULT_OK, resultIntent)
            } else {
                // Check if cascade finish was requested
                val cascadeFinish =
                    result.data?.extras?.getBoolean(EXTRA_FOR_PRODUCT_CASCADE_FINISH) ?: false
                if (cascadeFinish) {
                    onCascadeFinish()
                }
            }
        }
    }

    private fun clickOnProductList(productId: String) {
        // An id not found in the loaded list is ignored without opening anything.
        val product = navigationViewModel.listProducts.find { it.id == productId } ?: return
        ProductDetailLauncher.launch(
            launcher = tradeLauncher,
            context = this,
            product = product,
            isForTrade = intent.getBooleanExtra(EXTRA_FOR_TRADE, false)
        )
    }

    /**
     * The flag is set before finish() so that the caller's own tradeLauncher sees it and finishes
     * in turn.
     */
    private fun onCascadeFinish() {
        val resultIntent = Intent()
        resultIntent.putExtra(EXTRA_FOR_PRODUCT_CASCADE_FINISH, true)
        setResult(RESULT_OK, resultIntent)
        finish()
    }

    private fun isTradeMode(): Boolean = isTradeFlag

    override fun collectNavigationEvents() {
        super.collectNavigationEvents()

        // A null product means that loading by id found nothing.
        navigationViewModel.loadedProduct.observe(this) { product ->
            if (product != null) {
                navigationViewModel.onProductLoaded(product)
            } else {
                // An unknown id: the view model has told the user, and there is nothing to show.
                finish()
            }
        }
        NavigationEvents.navigationEvent.observe(
            this,
            EventObserver {
                // Going to the shopping list closes this screen with the cascade flag set, so the
                // screens that opened it close as well.
                if (it.first == ShoppingListScreen.INSTANCE) {
                    onCascadeFinish()
                }
            }
        )
    }

    override val navigationViewModel: ProductDetailViewModel
        get() = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The caller must supply either a product or a product id. If neither is present, the !!
        // below throws a NullPointerException.
        val product = intent.extras?.getParcelable<CatalogProduct>(EXTRA_FOR_PRODUCT)
        if (product != null) {
            navigationViewModel.setProduct(product)
        } else {
            val productId = intent.extras?.getString(EXTRA_FOR_PRODUCT_ID)!!
            navigationViewModel.loadProduct(productId)
        }

        setContent {
            AppTheme {
                Surface(
                    modifier = Modifier.fillMaxWidth(),
                    color = AppTheme.colors.surface.color
                ) {
                    val state: ProductDetailState? =
                        navigationViewModel.state.collectAsState().value

                    // State stays null until setProduct or loadProduct fills it, and nothing is
                    // drawn until then.
                    if (state != null) {
                        val productListState: ProductItemListState =
                            navigationViewModel.listState.collectAsState().value
                        ProductDetailView(
                            state,
                            QuantityPickerSize.Medium,
                            onBack = { onBackPressedDispatcher.onBackPressed() },
                            onAddProductAction = {
                                navigationViewModel.onAddToCartSuccess()
                                if (isTradeMode()) {
                                    // In trade mode, adding to the cart marks the trade as done
                                    // for the caller. The result is delivered when this screen
                                    // finishes.
                                    val resultIntent = Intent()
                                    resultIntent.putExtra(EXTRA_FOR_TRADE_COMPLETED, true)
                                    setResult(RESULT_OK, resultIntent)
                                }
                            },
                            onRemoveProductAction = {
                                navigationViewModel.onUpdateQuantity()
                            },
                            onBadgeHelpClick = {
                                navigationViewModel.onAddToCartInfo()
                            },
                            onAddListProductAction = navigationViewModel::addListProductToCart,
                            onRemoveListProductAction = navigationViewModel::removeListProductFromCart,
                            onProductClick = ::clickOnProductList,
                            list = productListState.productList
                        )
                        // Drawn next to the detail view. Whether it shows is controlled by
                        // state.badgesHelperVisible, and dismissing it reports back to the view
                        // model.
                        BottomSheetTagsView(
                            state.badgesHelperVisible,
                            state.tagInfo,
                            onBottomSheetDismiss = {
                                navigationViewModel.onCloseBadgesHelper()
                            }
                        )
                    }
                }
            }
        }
        cache.refresh()
    }

    companion object {
        private const val EXTRA_FOR_TRADE = "EXTRA_FOR_TRADE"
        private const val EXTRA_FOR_TRADE_COMPLETED = "EXTRA_FOR_TRADE_COMPLETED"
        private const val EXTRA_FOR_PRODUCT_CASCADE_FINISH = "EXTRA_FOR_PRODUCT_CASCADE_FINISH"
        private const val EXTRA_FOR_PRODUCT = "EXTRA_FOR_PRODUCT"
        private const val EXTRA_FOR_PRODUCT_ID = "EXTRA_FOR_PRODUCT_ID"
    }
}
