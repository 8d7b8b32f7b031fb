/*
 * Wraps a purchase product binding in the base binding view holder and adds no members of its own.
 */
package app.purchases

import adapters.BaseBindingViewHolder
import app.databinding.PurchaseProductBindingBase

class SignUpNameStepViewHolder(binding: PurchaseProductBindingBase) :
    BaseBindingViewHolder(binding)
