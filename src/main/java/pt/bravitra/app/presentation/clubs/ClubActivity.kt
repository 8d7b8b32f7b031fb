/*
 * Shows the baby and wine club entries and routes club-open navigation events to each club's home
 * screen. Each emission of the view model's clubs list drives the UI: an item's category chooses
 * which set of views it fills, its id is stored in the view model, and its isRequested flag
 * switches between the join and member views. Navigation events from the shared AppEventBus later
 * read those stored ids, so a launch depends on the list having been observed first. The toolbar
 * colour and the adapter both depend on the EXTRA_FOR_FLYER_FROM_BANNER intent extra.
 */
package pt.bravitra.app.presentation.clubs

import app.decoration.BaseItemDecoration as ItemAdapter
import adapters.BaseAdapter
import app.ui.decoration.DefaultItemDecoration as DefaultAdapter
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.ViewDataBinding
import app.navigation.screens.BaseViewModel
import common.OpenBabyClubEvent
import common.OpenWineClubEvent
import app.databinding.ActivityClubBinding
import eventbus.AppEventBus
import app.catalog.AgeCategory as ClubType
import events.AppEvent
import events.EventObserver
import pt.bravitra.app.presentation.clubs.baby.home.launchBabyHome
import pt.bravitra.app.presentation.clubs.wine.home.launchWineHome
import pt.bravitra.app.R

class ClubActivity : BaseClubActivity() {

    override val viewModel: ClubViewModel by viewModels()

    /**
     * These hold isRequested from the last Baby and Wine items seen, and stay false until a list
     * arrives.
     */
    var flagBaby = false
    var flagWine = false

    /**
     * A missing extras bundle or a missing key counts as not true and gives the clubs colour; only
     * an explicit true keeps the base colour.
     */
    override val toolbarColorRes: Int get() = if (intent.extras?.getBoolean("EXTRA_FOR_FLYER_FROM_BANNER") == true) {
        super.toolbarColorRes
    } else {
        R.color.clubs_toolbar
    }
    override val layoutId: Int get() = R.layout.activity_club

    override fun onBindingReady(binding: ViewDataBinding, viewModel: BaseViewModel) {
        bindViewModel(binding as ActivityClubBinding, viewModel as ClubViewModel)
    }

    protected fun bindViewModel(binding: ActivityClubBinding, viewModel: ClubViewModel) {
        // This observer is the only one that hides the list, on an empty emission; the second
        // observer only ever makes it visible.
        viewModel.clubs.observe(this) { list ->
            binding.clubsList.visibility = if (list.isNotEmpty()) View.VISIBLE else View.GONE
        }
        viewModel.clubs.observe(this) { list ->
            list.forEach {
                if (list.isNotEmpty()) binding.clubsList.visibility = View.VISIBLE
                // Items of any other category are skipped; if several items share a category, the
                // last one sets the views, the flag and the stored id.
                when (it.category) {
                    ClubType.Baby -> {
                        flagBaby = it.isRequested
                        viewModel.setTorteNiaId(it.id)
                        binding.torteNiaName.text = it.title
                        binding.torteNiaDescription.apply {
                            visibility = if (!it.isRequested) View.VISIBLE else View.GONE
                            text = getString(R.string.club_available_description)
                        }
                        binding.torteNiaMemberInfo.apply {
                            visibility = if (it.isRequested) View.VISIBLE else View.GONE
                            // club_subtitle is filled with the item's formatted request date.
                            text = getString(R.string.club_subtitle, it.formattedRequestDate)
                        }
                        // For a club not yet requested, the description and join views show while
                        // the member info and member views hide; a requested club flips all four.
                        if (it.isRequested) {
                            binding.torteNiaJoin.visibility = View.GONE
                            binding.torteNiaMember.visibility = View.VISIBLE
                        } else {
                            binding.torteNiaJoin.visibility = View.VISIBLE
                            binding.torteNiaMember.visibility = View.GONE
                        }
                    }
                    ClubType.Wine -> {
                        flagWine = it.isRequested
                        viewModel.setIxdaTixId(it.id)
                        binding.ixdaTixName.text = it.title
                        binding.ixdaTixDescription.apply {
                            visibility = if (!it.isRequested) View.VISIBLE else View.GONE
                            text = getString(R.string.club_available_description)
                        }
                        binding.ixdaTixMemberInfo.apply {
                            visibility = if (it.isRequested) View.VISIBLE else View.GONE
                            text = getString(R.string.club_subtitle, it.formattedRequestDate)
                        }
                        if (it.isRequested) {
                            binding.ixdaTixMember.visibility = View.VISIBLE
                            binding.ixdaTixJoin.visibility = View.GONE
                        } else {
                            binding.ixdaTixMember.visibility = View.GONE
                            binding.ixdaTixJoin.visibility = View.VISIBLE
                        }
                    }
                    else -> {}
                }
            }
            // This registration runs once per clubs emission, after the ids above are stored;
            // event.first is cast to AppEvent and throws if it holds another type.
            AppEventBus.navigationEvents.observe(this, EventObserver { event ->
                val state = event.first as AppEvent
                when (state) {
                    is OpenBabyClubEvent -> {
                        // The id passed here is the one stored by the Baby branch, and the Wine
                        // launch gets the id stored by the Wine branch.
                        launchBabyHome(this, viewModel.torteNiaId)
                    }
                    is OpenWineClubEvent -> launchWineHome(this, viewModel.ixdaTixId)
                    else -> {}
                }
            })
        }
    }

    override fun createAdapter(): ItemAdapter {
        // This uses the same extra check as the toolbar colour: true gives BaseAdapter, anything
        // else gives DefaultAdapter.
        return if (intent.extras?.getBoolean("EXTRA_FOR_FLYER_FROM_BANNER") == true) {
            BaseAdapter()
        } else {
            DefaultAdapter()
        }
    }
}
