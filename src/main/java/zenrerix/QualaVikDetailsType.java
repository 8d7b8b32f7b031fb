package zenrerix;

import java.lang.reflect.Type;

import app.cache2.BaseCacheRepository;
import pt.bravitra.app.data.remote.models.response.qualaVik.QualaVikDetails;

/**
 * Cache entry under a fixed key, with its value read as QualaVikDetails.
 */
public final class QualaVikDetailsType extends BaseCacheRepository {
    @Override
    public String getKey() {
        return "QualaVikDetails";
    }

    @Override
    protected Type getValueType() {
        return QualaVikDetails.class;
    }
}
