/*
 * View holder for a text item binding, created by the text option adapter.
 */
package app.clubs.options2

import adapters.BaseBindingViewHolder
import app.databinding.TextItemBinding

internal class TextViewHolder(binding: TextItemBinding):
    BaseBindingViewHolder(binding)
