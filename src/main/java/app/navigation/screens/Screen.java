package app.navigation.screens;

import events.NavigationDestination;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A destination of the app's navigation. Each destination is a singleton subclass, built through
 * the constructor forms Kotlin gives a sealed class whose one parameter, the destination's name,
 * defaults to none: with a name, or with the default mask and no name.
 */
public abstract class Screen implements NavigationDestination {

    /** The account is deleted; the app starts again. */
    public static final Screen DeleteAccount = new Screen("deleteAccount", null) {
    };

    /** The e-invoice phone step. */
    public static final Screen MelmeVik = new Screen("melmeVik", null) {
    };

    /** The e-invoice registration: its status when registered, else its e-mail step. */
    public static final Screen InvoiceRegistration = new Screen("invoiceRegistration", null) {
    };

    /** The e-invoice status. */
    public static final Screen InvoiceStatus = new Screen("invoiceStatus", null) {
    };

    protected Screen(String name, DefaultConstructorMarker marker) {
    }

    protected Screen(String name, int defaults, DefaultConstructorMarker marker) {
        this(null, marker);
    }
}
