/*
 * Holds a CardButtonBindingBase in the shared binding view holder for tag buttons.
 */
package app.ui.adapters

import adapters.BaseBindingViewHolder
import app.databinding.CardButtonBindingBase

internal class TagViewHolder(binding: CardButtonBindingBase) :
    BaseBindingViewHolder(binding)
