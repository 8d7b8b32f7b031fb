package pt.bravitra.app.presentation.takeaway.products

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.databinding.CheckoutBindingBase
import app.decoration.BaseItemDecoration
import app.navigation.screens.BaseViewModel
import app.singletons.bindViewModelVariable
import app.singletons.playFinishTransition
import app.singletons.playStartTransition
import app.singletons.setBoundContent
import app.singletons.setUpToolbar
import checkout.CheckoutViewModel
import common.FilterGroup
import common.GenericViewModel
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Base of the take-away menu, in the manner of Hilt's generated activity bases: its view model
 * comes from the app's component. The content is [getLayoutId] bound to the view model, under a
 * toolbar with a back arrow, with the cart sheet [getBottomSheet] bound to the same view model; the
 * transition is [createScreenHelper]'s. While an order is being placed, back is consumed.
 */
abstract class TakeAwayProductsActivityBase : AppCompatActivity(), GeneratedComponentManager<Any> {

    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    abstract val viewModel: BaseViewModel

    abstract fun getLayoutId(): Int

    abstract fun getBottomSheet(): CheckoutBindingBase

    abstract fun bindRaw(binding: ViewDataBinding, viewModel: BaseViewModel)

    abstract fun bindRawGeneric(binding: ViewDataBinding, viewModel: GenericViewModel)

    abstract fun createScreenHelper(): BaseItemDecoration

    abstract fun onCategoryChanged()

    abstract fun refreshCurrentPage()

    abstract fun onPairSelected(pair: Pair<*, *>)

    abstract fun getInitialFilters(): List<FilterGroup>

    private lateinit var dataBinding: ViewDataBinding

    fun getDataBinding() = dataBinding

    private var transition: BaseItemDecoration? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        transition = createScreenHelper()
        playStartTransition(transition)
        super.onCreate(savedInstanceState)
        dataBinding = setBoundContent(getLayoutId())
        setUpToolbar(backNavigation = true)
        when (val model = viewModel) {
            is GenericViewModel -> bindRawGeneric(dataBinding, model)
            else -> bindRaw(dataBinding, model)
        }
    }

    protected fun <VM> bindBaseLayout(binding: ViewDataBinding, viewModel: VM) where VM : BaseViewModel, VM : CheckoutViewModel {
        binding.bindViewModelVariable(viewModel)
        getBottomSheet().lifecycleOwner = this
        getBottomSheet().setViewModel(viewModel)
    }

    protected fun consumeBackPress() = viewModel.loading.value == true

    override fun finish() {
        super.finish()
        playFinishTransition(transition)
    }
}
