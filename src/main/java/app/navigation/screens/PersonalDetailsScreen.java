/*
 * Single shared screen instance; no other instance can be constructed.
 */
package app.navigation.screens;

public final class PersonalDetailsScreen extends Screen {
    public static final PersonalDetailsScreen INSTANCE = new PersonalDetailsScreen();

    private PersonalDetailsScreen() {
        super(null, 1, null);
    }
}
