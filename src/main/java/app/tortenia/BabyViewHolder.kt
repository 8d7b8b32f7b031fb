/*
 * Holds a ClubBabyBinding for BabyAdapter rows and adds nothing to BaseBindingViewHolder.
 */
package app.tortenia

import adapters.BaseBindingViewHolder
import app.databinding.ClubBabyBinding

class BabyViewHolder(binding: ClubBabyBinding) : BaseBindingViewHolder(binding)
