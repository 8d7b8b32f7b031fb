package app.navigation.screens;

/** Starts the app over from its splash screen, emptying the task. */
public final class RestartApp extends Screen {
    public static final RestartApp INSTANCE = new RestartApp();

    private RestartApp() {
        super("restart", null);
    }
}
