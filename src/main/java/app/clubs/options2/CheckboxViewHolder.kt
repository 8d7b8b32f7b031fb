/*
 * View holder for a checkbox item binding, created by the wine option adapter.
 */
package app.clubs.options2

import adapters.BaseBindingViewHolder
import app.databinding.CheckboxItemBinding

internal class CheckboxViewHolder(binding: CheckboxItemBinding):
    BaseBindingViewHolder(binding)
