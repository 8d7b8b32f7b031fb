/*
 * Single shared screen instance, created once through the private constructor.
 */
package app.navigation.screens;

public final class FindPromotionsScreen extends Screen {
	public static final FindPromotionsScreen INSTANCE = new FindPromotionsScreen();

	private FindPromotionsScreen() {
		super(null, 1, null);
	}
}
