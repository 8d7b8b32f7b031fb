package screens

import androidx.fragment.app.Fragment
import app.navigation.screens.BaseViewModel

/**
 * Fragment of a screen that works on a view model of type [VM].
 */
abstract class ViewModelFragment<VM : BaseViewModel> : Fragment()
