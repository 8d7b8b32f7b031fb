/*
 * Holds a BrandItemBinding in the shared binding view holder, adding no behavior of its own.
 */
package app.ui.adapters

import adapters.BaseBindingViewHolder
import app.databinding.BrandItemBinding

internal class SectionViewHolder(binding: BrandItemBinding) :
    BaseBindingViewHolder(binding)
