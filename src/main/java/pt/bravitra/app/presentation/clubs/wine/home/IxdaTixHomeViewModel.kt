package pt.bravitra.app.presentation.clubs.wine.home

import androidx.lifecycle.SavedStateHandle
import app.catalog.AgeCategory
import app.clubs.ClubMembershipViewModel
import app.session.ClubManager
import app.session.TrackerDispatcher
import resources.ResourcesProvider

/** The home of the wine club. */
class IxdaTixHomeViewModel(
    stateHandle: SavedStateHandle,
    resourcesProvider: ResourcesProvider,
    clubManager: ClubManager,
    trackerDispatcher: TrackerDispatcher,
) : ClubMembershipViewModel(stateHandle, clubManager, AgeCategory.Wine)
