/*
 * Single shared screen instance; outside code cannot create another one.
 */
package app.navigation.screens;

public final class LoggedAccountScreen extends Screen {
    public static final LoggedAccountScreen INSTANCE = new LoggedAccountScreen();

    private LoggedAccountScreen() {
        super(null, 1, null);
    }
}
