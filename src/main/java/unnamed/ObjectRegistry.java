/*
 * Resolves instances, sets, providers and factories, looked up either by Class or by an ri5 key.
 */
package unnamed;

import java.util.Set;

public interface ObjectRegistry {
    Object getInstance(Class type);

    Set getAllOf(ri5 key);

    nh5 getProvider(Class type);

    sy4 getFactory(ri5 key);

    nh5 getProviderFor(ri5 key);

    Object getOrCreate(ri5 key);

    sy4 getFactoryFor(Class type);
}
