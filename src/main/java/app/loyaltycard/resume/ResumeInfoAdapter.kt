/*
 * Shows resume rows in a RecyclerView and turns taps on their invite and edit buttons into
 * ResumeAction callbacks. onCreateViewHolder inflates each row and records the subtitle width its
 * layout declares. bindRow then takes the item at the holder's adapter position and uses its flags
 * to set listeners, subtitle width and the title's anchor.
 */
package app.loyaltycard.resume

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import adapters.BaseBindingViewHolder
import adapters.ComparingListAdapter
import app.databinding.OnboardingResumeBinding as ItemOnboardingResumeRowBinding
import app.di2.LayoutResources
import resumeactions.ResumeAction
import pt.bravitra.app.presentation.home.loyaltycard.loyaltycard.resume.OnboardingResumeInfoRow

/**
 * callback receives INVITE from the primary button and EDIT from the secondary button of rows
 * whose flags allow them.
 */
class ResumeInfoAdapter(
    private val callback: (ResumeAction) -> Unit,
) :
    ComparingListAdapter(
        areRowsEqual,
    ) {
    private class ResumeInfoViewHolder(binding: ItemOnboardingResumeRowBinding) :
        BaseBindingViewHolder(binding)

    // The subtitle width declared in the row layout, read when a row is inflated.
    private var subtitleLayoutWidth = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT

    private fun onInviteClicked(view: View) {
        callback(ResumeAction.INVITE)
    }

    private fun onEditClicked(view: View) {
        callback(ResumeAction.EDIT)
    }

    fun bindRow(holder: RecyclerView.ViewHolder, position: Int) {
        // The item is looked up by adapterPosition rather than the position argument, and a null
        // item leaves the row unbound.
        val binding = (holder as BaseBindingViewHolder).binding as ItemOnboardingResumeRowBinding
        (getItemOrNull(holder.adapterPosition) as OnboardingResumeInfoRow?)?.let {
            binding.resumeInfoRow = it
            if (it.canInvite) {
                binding.primaryButton.setOnClickListener { v ->
                    onInviteClicked(v)
                }
            }
            // Views are recycled, so both branches set the width. Editable rows get the layout's
            // declared width back and other rows shrink to their text, so a reused view never
            // keeps the previous row's width.
            if (it.canEdit) {
                binding.secondaryButton.setOnClickListener { v ->
                    onEditClicked(v)
                }
                val params = binding.subtitleText.layoutParams
                params.width = subtitleLayoutWidth
                binding.subtitleText.layoutParams = params
            } else {
                val params = binding.subtitleText.layoutParams
                params.width = ConstraintLayout.LayoutParams.WRAP_CONTENT
                binding.subtitleText.layoutParams = params
            }

            // Place the title below the subtitle when there are no options, otherwise below the options group.
            ConstraintSet().apply {
                // Cloning the current constraints keeps every other connection, so only the
                // title's top anchor is replaced before applyTo writes the set back.
                clone(binding.root as ConstraintLayout)

                connect(
                    binding.titleText.id,
                    3,
                    if (it.options.isEmpty()) {
                        binding.subtitleText.id
                    } else {
                        binding.optionsGroup.id
                    },
                    4,
                    0,
                )
            }.applyTo(binding.root as ConstraintLayout)
            binding.titleText.text = Html.fromHtml(it.title, 0)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val binding =
            DataBindingUtil.inflate<ItemOnboardingResumeRowBinding>(
                LayoutInflater.from(parent.context),
                LayoutResources.ONBOARDING_RESUME_ROW,
                parent,
                false,
            )
        // Each read comes from a freshly inflated layout, so the stored value is the declared
        // width and never one that bindRow changed.
        subtitleLayoutWidth = binding.subtitleText.layoutParams.width
        return ResumeInfoViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindRow(holder, position)
    }

    companion object {
        private val areRowsEqual: (old: Any, new: Any) -> Boolean =
            { old, new -> old == new }
    }
}
