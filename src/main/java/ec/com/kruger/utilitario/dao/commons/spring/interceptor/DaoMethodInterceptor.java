/*
 * Clears the thread's SHARD_RESOLVER value before and after the wrapped call, so a value set
 * during one invocation is not seen by the next one on the same thread.
 */
package ec.com.kruger.utilitario.dao.commons.spring.interceptor;

import ec.com.kruger.utilitario.dao.commons.shard.ShardNamingStrategy;

import org.aopalliance.intercept.MethodInterceptor;
import org.aopalliance.intercept.MethodInvocation;

@Deprecated
public class DaoMethodInterceptor implements MethodInterceptor {

	@Override
	public Object invoke(MethodInvocation mi) throws Throwable {
		ShardNamingStrategy.SHARD_RESOLVER.remove();
		Object result = mi.proceed();
		ShardNamingStrategy.SHARD_RESOLVER.remove();
		return result;
	}

}
