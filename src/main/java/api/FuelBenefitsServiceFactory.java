package api;

import injection.Injectable;

import app.network2.ApiServiceFactory;

public abstract class FuelBenefitsServiceFactory implements Injectable {

    /**
     * Every call returns a new FuelBenefitsService; nothing is cached or shared.
     */
    public static FuelBenefitsService create(ApiServiceFactory apiServiceFactory) {
        return new FuelBenefitsService(apiServiceFactory);
    }

}
