/*
 * Builds a new FuelBenefitsService from the given ApiServiceFactory on each call, with no caching
 * or sharing.
 */
package api;

import dagger.internal.Factory;

import app.network2.ApiServiceFactory;

public abstract class FuelBenefitsServiceFactory implements Factory {

    public static FuelBenefitsService create(ApiServiceFactory apiServiceFactory) {
        return new FuelBenefitsService(apiServiceFactory);
    }

}
