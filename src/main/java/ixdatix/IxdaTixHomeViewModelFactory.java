/*
 * Builds an IxdaTixHomeViewModel from four dependencies, passed straight to its constructor in the
 * same order.
 */
package ixdatix;

import androidx.lifecycle.SavedStateHandle;

import pt.bravitra.app.presentation.clubs.wine.home.IxdaTixHomeViewModel;

import resources.ResourcesProvider;

import app.session.ClubManager;
import app.session.TrackerDispatcher;
import dagger.internal.Factory;

public abstract class IxdaTixHomeViewModelFactory implements Factory {
	/**
	 * Each call creates a new view model with no caching, and no argument is null-checked here.
	 */
	public static IxdaTixHomeViewModel create(SavedStateHandle savedStateHandle, ResourcesProvider resourcesProvider, ClubManager clubManager, TrackerDispatcher trackerDispatcher) {
		return new IxdaTixHomeViewModel(savedStateHandle, resourcesProvider, clubManager, trackerDispatcher);
	}
}
