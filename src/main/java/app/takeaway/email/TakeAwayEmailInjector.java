package app.takeaway.email;

import pt.bravitra.app.presentation.takeaway.orders.checkout.email.TakeAwayEditEmailActivity;

/**
 * Injector for {@link TakeAwayEditEmailActivity}
 */
public interface TakeAwayEmailInjector {
    /**
     * Injects the TakeAwayEditEmailActivity
     *
     * @param activity the TakeAwayEditEmailActivity
     */
    void inject(TakeAwayEditEmailActivity activity);
}
