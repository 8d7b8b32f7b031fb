/*
 * Empty view model subclass that adds nothing beyond BaseViewModel.
 */
package presentation.jalneVel.error

import app.navigation.screens.BaseViewModel

class JalneVelErrorViewModel:BaseViewModel() {


}
