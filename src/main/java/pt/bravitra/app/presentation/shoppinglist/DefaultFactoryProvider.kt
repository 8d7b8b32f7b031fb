/*
 * Returns the activity's default view model factory, read from the activity on each call.
 */
package pt.bravitra.app.presentation.shoppinglist

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
