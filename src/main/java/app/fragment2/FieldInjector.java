/*
 * Static setter that puts the given UiWidgets into a FragmentBase.
 */
package app.fragment2;

import widgets.UiWidgets;

public abstract class FieldInjector {
    public static void injectField(FragmentBase injectable, UiWidgets widgets) {
        injectable.uiWidgets = widgets;
    }
}
