package pinbase

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.auth2.VerificationViewModel
import app.databinding.PinEntryBinding
import app.di2.LayoutResources
import app.singletons.bindViewModelVariable
import app.singletons.collectEvents
import app.singletons.setBoundContent
import app.singletons.setUpToolbar

/**
 * A PIN entry screen (activity_pin) under a toolbar with a back arrow, bound to [viewModel]: once
 * the whole PIN is typed, [onPrimaryAction]; each event of the view model reaches
 * [handleNavigationPair].
 */
abstract class PinBaseActivity : AppCompatActivity() {

    abstract val viewModel: VerificationViewModel

    abstract fun handleNavigationPair(pair: Pair<Any, Any?>)

    /** The whole PIN is typed, and in the view model's codeText. */
    open fun onPrimaryAction() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = setBoundContent(LayoutResources.ACTIVITY_PIN) as PinEntryBinding
        setUpToolbar(backNavigation = true)
        binding.bindViewModelVariable(viewModel)
        binding.pinEntry.setOnPinEnteredListener { pin ->
            viewModel.codeText.value = pin.toString()
            onPrimaryAction()
        }
        collectEvents(viewModel, ::handleNavigationPair)
    }
}
