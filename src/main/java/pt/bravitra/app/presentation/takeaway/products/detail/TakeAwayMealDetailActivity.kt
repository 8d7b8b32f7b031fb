/*
 * Shows one meal of the take-away menu and keeps its quantity in the cart in step with a quantity
 * picker. Injection runs in the context-available callback through the activity component manager,
 * and view models come from Hilt's activity factory wrapped around the default one. onCreate loads
 * the product before anything reads it, starts the picker at the loaded quantity, and sends each
 * accepted picker value to updateQuantity.
 */
package pt.bravitra.app.presentation.takeaway.products.detail

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.databinding.ActivityTakeAwayMealDetailBinding
import app.di2.LayoutResources
import app.singletons.setBoundContent
import app.singletons.setUpToolbar
import app.takeaway3.TakeAwayMealDetailInjector
import com.github.guilhe.views.QuantityPickerView
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/** A meal of the take-away menu: its picture, name, price and the quantity of it in the cart, which its picker sets. */
class TakeAwayMealDetailActivity : AppCompatActivity(), GeneratedComponentManager<Any> {

    private val componentManager by lazy { ActivityComponentManager(this) }

    init {
        // The callback runs once a context is available, which happens during onCreate before the
        // screen is bound.
        addOnContextAvailableListener { (generatedComponent() as TakeAwayMealDetailInjector).inject(this) }
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    private val viewModel: TakeAwayProductDetailViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = setBoundContent(LayoutResources.ACTIVITY_TAKE_AWAY_MEAL_DETAIL) as ActivityTakeAwayMealDetailBinding
        setUpToolbar(backNavigation = true)
        // Must run before the picker is seeded below. loadProduct sets product synchronously, so
        // the value read two lines later is the loaded one.
        viewModel.loadProduct()
        viewModel.product.observe(this) { binding.setProduct(it) }
        // Falls back to 0 when no product was passed in.
        binding.quantityPicker.setValue(viewModel.product.value?.quantity ?: 0)
        binding.quantityPicker.setActionListener(object : QuantityPickerView.ActionListener {
            override fun onValueChanged(view: QuantityPickerView, value: Int) {
                // Picker changes are ignored while no product is loaded.
                val product = viewModel.product.value ?: return
                // validateQuantity accepts any value of 0 or more. An accepted value is written to
                // the cart, and the product LiveData is updated with it.
                if (viewModel.validateQuantity(product, value, true)) viewModel.updateQuantity(product, value) else view.setValue(value - 1)
            }

            // Reaching either bound of the picker needs no action here.
            override fun onMinReached(reached: Boolean) {}

            override fun onMaxReached(reached: Boolean) {}
        })
    }
}
