/*
 * Single shared screen instance, reached through the static INSTANCE field.
 */
package app.navigation.screens;

public final class GoalAchievedScreen extends Screen {
	public static final GoalAchievedScreen INSTANCE = new GoalAchievedScreen();

	private GoalAchievedScreen() {
		super(null, 1, null);
	}
}
