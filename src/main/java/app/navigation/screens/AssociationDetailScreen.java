/*
 * Single shared screen instance, built once with null, 1 and null.
 */
package app.navigation.screens;

public final class AssociationDetailScreen extends Screen {
	public static final AssociationDetailScreen INSTANCE = new AssociationDetailScreen();

	private AssociationDetailScreen() {
		super(null, 1, null);
	}
}
