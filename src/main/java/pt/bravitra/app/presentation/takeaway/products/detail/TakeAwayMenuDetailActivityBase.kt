/*
 * Abstract base for the menu-item detail screen. Subclasses supply the layout, the cart-sheet
 * binding, the view model, the transition object and the product loading. onCreate runs these in a
 * fixed order: transition, content binding, toolbar, product load, view binding, then event
 * collection. finish plays the exit transition after super.finish.
 */
package pt.bravitra.app.presentation.takeaway.products.detail

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.databinding.CheckoutBindingBase
import app.databinding.TakeAwayProductDetailBinding
import app.decoration.BaseItemDecoration
import app.singletons.collectEvents
import app.singletons.playFinishTransition
import app.singletons.playStartTransition
import app.singletons.setBoundContent
import app.singletons.setUpToolbar
import app.takeaway3.TakeAwayMenuDetailInjector
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Hilt's base for TakeAwayMenuDetailActivity, injected once a context exists: the product detail
 * [getLayoutId] with the cart sheet [getBottomSheetBinding], both on [getViewModel]; the product is
 * loaded, the picker starts at its quantity in the cart, and the sheet's button closes the screen.
 */
abstract class TakeAwayMenuDetailActivityBase : AppCompatActivity(), GeneratedComponentManager<Any> {

    private val componentManager by lazy { ActivityComponentManager(this) }

    init {
        // Casts this to TakeAwayMenuDetailActivity, so any other subclass throws
        // ClassCastException when the context becomes available.
        addOnContextAvailableListener { (generatedComponent() as TakeAwayMenuDetailInjector).inject(this as TakeAwayMenuDetailActivity) }
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    abstract fun loadProduct()

    abstract fun createAdapter(): BaseItemDecoration

    abstract fun getViewModel(): TakeAwayProductDetailViewModel

    abstract fun onPairChanged(pair: Pair<*, *>)

    abstract fun getLayoutId(): Int

    abstract fun getBottomSheetBinding(): CheckoutBindingBase

    /**
     * Assigned in onCreate; reading it before then throws, because it is lateinit.
     */
    protected lateinit var binding: ViewDataBinding

    /**
     * Holds createAdapter's result so that finish plays the exit that matches the start
     * transition.
     */
    private var transition: BaseItemDecoration? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        transition = createAdapter()
        playStartTransition(transition)
        super.onCreate(savedInstanceState)
        binding = setBoundContent(getLayoutId())
        setUpToolbar(backNavigation = true)
        // Runs before bindViews so that the picker's initial value reads the loaded product;
        // otherwise it would start at 0.
        loadProduct()
        // The layout from getLayoutId must produce a TakeAwayProductDetailBinding, or this cast
        // throws.
        bindViews(binding as TakeAwayProductDetailBinding, getViewModel())
        // Each event collected from the view model is passed to the subclass's onPairChanged.
        collectEvents(getViewModel()) { onPairChanged(it) }
    }

    open fun bindViews(binding: TakeAwayProductDetailBinding, viewModel: TakeAwayProductDetailViewModel) {
        // The sheet's LiveData bindings update only once a lifecycle owner is set, so this comes
        // before the view model is attached.
        getBottomSheetBinding().lifecycleOwner = this
        getBottomSheetBinding().setViewModel(viewModel)
        binding.quantityPicker.setValue(viewModel.product.value?.quantity ?: 0)
        // closed starts false, so the first value delivered does not close the screen. The cart
        // sheet's button sets it to true, and finish then runs.
        viewModel.closed.observe(this) { if (it) finish() }
    }

    override fun finish() {
        super.finish()
        playFinishTransition(transition)
    }
}
