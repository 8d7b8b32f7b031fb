package app.web;

/**
 * Sets the name of the WebViewModel class.
 */
public abstract class WebViewModelName {
    /**
     * Gets the names of the WebViewModel class.
     */
    public static String getClassName() {
        // Keep equal to WebViewModel's fully qualified name when that class moves.
        return "pt.bravitra.app.presentation.base.web.WebViewModel";
    }
}
