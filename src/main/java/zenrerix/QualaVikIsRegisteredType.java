/*
 * Cache repository for a Boolean under the fixed key QualaVikIsRegisteredAgent; getValueType
 * supplies the value type the base class reads.
 */
package zenrerix;

import java.lang.reflect.Type;

import app.cache2.BaseCacheRepository;

public final class QualaVikIsRegisteredType extends BaseCacheRepository {
    @Override
    public String getKey() {
        return "QualaVikIsRegisteredAgent";
    }

    @Override
    protected Type getValueType() {
        return Boolean.class;
    }
}
