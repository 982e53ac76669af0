/*
 * Holds a per-thread collection, which DaoMethodInterceptor clears around each intercepted
 * invocation.
 */
package ec.com.kruger.utilitario.dao.commons.shard;

import java.util.Collection;

@Deprecated
public class ShardNamingStrategy {

	public static final ThreadLocal<Collection<Object>> SHARD_RESOLVER = new ThreadLocal<Collection<Object>>();
}
