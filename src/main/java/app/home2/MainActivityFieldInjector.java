/*
 * Static setter that puts the given UiWidgets into the uiWidgets field of MainActivity.
 */
package app.home2;

import pt.bravitra.app.presentation.main.MainActivity;

import widgets.UiWidgets;

public abstract class MainActivityFieldInjector {
    public static void injectField(MainActivity injectable, UiWidgets widgets) {
        injectable.uiWidgets = widgets;
    }
}
