package app.ui.adapters

import adapters.BaseBindingViewHolder
import app.databinding.ImageTextBindingBase

/**
 * Holds an ImageTextBindingBase in the shared binding view holder for text rows.
 */
internal class TextItemViewHolder(binding: ImageTextBindingBase) :
    BaseBindingViewHolder(binding)
