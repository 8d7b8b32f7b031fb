package ixdatix;

import androidx.lifecycle.SavedStateHandle;

import pt.bravitra.app.presentation.clubs.wine.home.IxdaTixHomeViewModel;

import resources.ResourcesProvider;

import session.ClubManager;
import session.TrackerDispatcher;

public abstract class IxdaTixHomeViewModelFactory implements rh.a_2 {
	public static IxdaTixHomeViewModel create(SavedStateHandle savedStateHandle, ResourcesProvider resourcesProvider, ClubManager clubManager, TrackerDispatcher trackerDispatcher) {
		// Returns a new view model on every call; arguments keep constructor order.
		return new IxdaTixHomeViewModel(savedStateHandle, resourcesProvider, clubManager, trackerDispatcher);
	}
}
