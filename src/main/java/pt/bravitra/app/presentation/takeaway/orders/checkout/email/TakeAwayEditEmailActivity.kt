/*
 * Screen that obtains its TakeAwayEditEmailViewModel through viewModels() and gives it to the base
 * class; handlePair ignores every pair it receives.
 */
package pt.bravitra.app.presentation.takeaway.orders.checkout.email

import androidx.activity.viewModels

class TakeAwayEditEmailActivity : TakeAwayEditEmailActivityBase() {

    private val editEmailViewModel: TakeAwayEditEmailViewModel by viewModels()

    override fun getViewModel() = editEmailViewModel

    override fun handlePair(pair: Pair<String, String>) {
    }
}
