package api;

import injection.Injectable;

import app.network2.ApiServiceFactory;

public abstract class PhoneRepositoryFactory implements Injectable {

    /**
     * Every call returns a new PhoneRepository; nothing is cached or shared.
     */
    public static PhoneRepository create(ApiServiceFactory apiServiceFactory) {
        return new PhoneRepository(apiServiceFactory);
    }

}
