package presentation.jalneVel.error

import viewmodel.BaseViewModel

/**
 * Adds no state or behaviour of its own beyond BaseViewModel.
 */
class JalneVelErrorViewModel:BaseViewModel() {


}
