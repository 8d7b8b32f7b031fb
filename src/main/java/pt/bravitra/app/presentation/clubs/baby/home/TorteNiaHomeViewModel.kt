package pt.bravitra.app.presentation.clubs.baby.home

import androidx.lifecycle.SavedStateHandle
import app.catalog.AgeCategory
import app.clubs.ClubMembershipViewModel
import app.session.ClubManager
import app.session.TrackerDispatcher
import resources.ResourcesProvider

/** The home of the baby club. */
class TorteNiaHomeViewModel(
    stateHandle: SavedStateHandle,
    resourcesProvider: ResourcesProvider,
    clubManager: ClubManager,
    trackerDispatcher: TrackerDispatcher,
) : ClubMembershipViewModel(stateHandle, clubManager, AgeCategory.Baby)
