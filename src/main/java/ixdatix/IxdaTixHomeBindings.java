/*
 * Sets the clubManager field on an IxdaTixHomeActivity, so the activity gets its ClubManager from
 * outside.
 */
package ixdatix;

import pt.bravitra.app.presentation.clubs.wine.home.IxdaTixHomeActivity;

import app.session.ClubManager;

public abstract class IxdaTixHomeBindings {
	public static void injectClubManager(IxdaTixHomeActivity activity, ClubManager clubManager) {
		activity.clubManager = clubManager;
	}
}
