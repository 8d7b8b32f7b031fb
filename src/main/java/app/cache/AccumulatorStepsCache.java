/*
 * Binds the cache key "AccumulatorSteps" to the AccumulatorSteps type, so the base repository
 * stores and reads values of that class under this name.
 */
package app.cache;

import java.lang.reflect.Type;

import app.cache2.BaseCacheRepository;

import pt.bravitra.app.data.local.models.loyaltyCard.AccumulatorSteps;

public final class AccumulatorStepsCache extends BaseCacheRepository {
    @Override // app.cache2.BaseCacheRepository
    public String getKey() {
        return "AccumulatorSteps";
    }

    @Override // app.cache2.BaseCacheRepository
    protected Type getValueType() {
        return AccumulatorSteps.class;
    }
}
