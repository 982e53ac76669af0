package ec.com.kruger.utilitario.dao.commons.hibernate;

import ec.com.kruger.utilitario.dao.commons.annotations.EntityTrigger;
import ec.com.kruger.utilitario.dao.commons.dto.SearchDTO;
import ec.com.kruger.utilitario.dao.commons.hibernate.loader.ShardLoader;
import ec.com.kruger.utilitario.dao.commons.shard.ShardNamingStrategy;
import ec.com.smx.framework.common.logging.LogFramework;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collection;

import javax.persistence.PostPersist;
import javax.persistence.PostRemove;
import javax.persistence.PostUpdate;
import javax.persistence.PrePersist;
import javax.persistence.PreRemove;
import javax.persistence.PreUpdate;

import org.apache.commons.beanutils.MethodUtils;
import org.hibernate.Session;
import org.hibernate.engine.SessionImplementor;
import org.hibernate.event.EventSource;
import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.orm.hibernate3.support.HibernateDaoSupport;

@Deprecated
public class BaseDaoSupport<x extends SearchDTO> extends HibernateDaoSupport implements ApplicationContextAware {

	// a reference to the application context
	private ApplicationContext applicationContext;
	
	@Override
	public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
		this.applicationContext = applicationContext;
	}
	
	/**
	 * Create a Hibernate Session proxy for the given Hibernate Session object.
	 * The proxy exposes the Session interface plus EventSource or
	 * SessionImplementor when the given object implements them, and runs the
	 * entity listeners around save, update and delete.
	 * 
	 * @param session
	 *            the Hibernate Session to create a proxy for
	 * @return the Session proxy
	 */
	protected Session createSessionProxy(Session session) {
		Class<?>[] sessionIfcs = null;
		// The classic Session interface is exposed when the target implements it, so callers can
		// still cast the proxy to it.
		Class<?> mainIfc = (session instanceof org.hibernate.classic.Session ? org.hibernate.classic.Session.class
				: Session.class);
		// EventSource is tested before SessionImplementor because in Hibernate 3 EventSource
		// extends SessionImplementor. Exposing it keeps casts to either interface working on the
		// proxy.
		if (session instanceof EventSource) {
			sessionIfcs = new Class[] { mainIfc, EventSource.class };
		} else if (session instanceof SessionImplementor) {
			sessionIfcs = new Class[] { mainIfc, SessionImplementor.class };
		} else {
			sessionIfcs = new Class[] { mainIfc };
		}
		// The proxy is defined in the target's own class loader, so the Hibernate interfaces
		// resolve exactly as they do for the target.
		return (Session) Proxy.newProxyInstance(session.getClass().getClassLoader(), sessionIfcs,
				new SessionInvocationHandler(session));
	}
	
	/**
	 * Return a proxied Hibernate Session that runs the entity listeners.
	 */
	public Session getHibernateSession()
	{
		Session session = getSession();
		return createSessionProxy(session);
	}
	/**
	 * Return a proxied Hibernate Session that runs the entity listeners.
	 * 
	 * @param createNew
	 *            whether a new Session may be created
	 */
	public Session getHibernateSession( boolean createNew )
	{
		Session session = getSession(createNew);
		return createSessionProxy(session);
	}
	
	/**
	 * Invoke handler for a special Session proxy. Intercepts save, update and
	 * delete to run the entity listeners and flush the session.
	 */
	private class SessionInvocationHandler implements InvocationHandler {

		private final org.hibernate.Session target;

		public SessionInvocationHandler(org.hibernate.Session target) {
			this.target = target;
		}

		@Override
		public Object invoke(Object proxy, Method method, Object[] args)
				throws Throwable {
			try {
				
				// Methods are matched by name alone, so every overload of save, update or delete
				// is intercepted and getEntidad gives the entity. Pre-listeners run before the
				// real call, so changes they make to the entity go into the same write.
				if (method.getName().equals("save")) {
	                final Object entidad = getEntidad(args);
	                executeListeners(entidad, PrePersist.class);
	            }
	            else if (method.getName().equals("update")) {
	                Object entidad = getEntidad(args);
	                executeListeners(entidad, PreUpdate.class);
	            }
	            else if (method.getName().equals("delete")) {
	                final Object entidad = getEntidad(args);
	                executeListeners(entidad, PreRemove.class);
	            }
				
	            // This is invoked on the real session, so the call does not pass through this
	            // handler again.
	            Object retVal = method.invoke(target, args);
				
				if (method.getName().equals("save")) {
					Object entidad = getEntidad(args);
					// For sharded entities, the entity is set into SHARD_RESOLVER before the flush
					// below, so the flush runs with it set.
					if(ShardLoader.isSharded(entidad)){
						Collection<Object> entities = new ArrayList<Object>();
						entities.add(entidad);
						ShardNamingStrategy.SHARD_RESOLVER.set(entities);
					}
					// The flush forces pending SQL out before the Post* listeners run, so they see
					// the row already written; each save, update or delete therefore costs one
					// flush. Null arguments select the no-argument flush.
					MethodUtils.invokeExactMethod( target, "flush", null );
	                executeListeners(entidad, PostPersist.class);
	            }
	            else if (method.getName().equals("update")) {
	                Object entidad = getEntidad(args);
	                if(ShardLoader.isSharded(entidad)){
	                	Collection<Object> entities = new ArrayList<Object>();
	                	entities.add(entidad);
	                	ShardNamingStrategy.SHARD_RESOLVER.set(entities);
	                }
	                MethodUtils.invokeExactMethod( target, "flush", null );
	                executeListeners(entidad, PostUpdate.class);
	            }
	            else if (method.getName().equals("delete")) {
	                Object entidad = getEntidad(args);
	                if(ShardLoader.isSharded(entidad)){
	                	Collection<Object> entities = new ArrayList<Object>();
	                	entities.add(entidad);
	                	ShardNamingStrategy.SHARD_RESOLVER.set(entities);
	                }
	                MethodUtils.invokeExactMethod( target, "flush", null );
	                executeListeners(entidad, PostRemove.class);
	            }
				return retVal;
			} catch (InvocationTargetException ex) {
				// Unwraps reflection wrappers from both the session call and the flush, so callers
				// receive the session's own exception.
				throw ex.getTargetException();
			}
		}

		/**
		 * Entidad de la llamada: args[1] en las formas con nombre de entidad (String, Object), si no
		 * args[0].
		 */
		private Object getEntidad(Object[] args) {
			return args.length == 2 && args[0] instanceof String ? args[1] : args[0];
		}
	}
	
	/**
     * Ejecución de anotaciones para procesos según el ciclo de vida de la entidad
     * @param entidad
     * @param annotationEvent
     */
    public void executeListeners(Object entidad, Class<? extends Annotation> annotationEvent ) {
        // Listener beans are named by EntityTrigger.triggerBeanName on the entity class, and
        // entities without the annotation are skipped. A null entidad throws here, outside the
        // try.
        if (entidad.getClass().isAnnotationPresent(EntityTrigger.class)) {
            EntityTrigger entityTriggerAnnotation = entidad.getClass().getAnnotation(EntityTrigger.class);
            try {
                Object instanceListener = applicationContext.getBean(entityTriggerAnnotation.triggerBeanName());
                // getDeclaredMethods finds only methods declared on the bean's runtime class, not
                // inherited ones. Its order is unspecified, so several methods carrying the same
                // annotation run in no fixed order. Each one must accept the entity as its single
                // argument.
                Method[] methods = instanceListener.getClass().getDeclaredMethods();
                for (Method method : methods) {
                    if(method.isAnnotationPresent(annotationEvent)){
                        method.invoke(instanceListener, entidad);
                    }
                }
	        } catch (Exception e) {
	        	// Any failure (missing bean, wrong signature, listener exception) is logged and
	        	// swallowed, so the persistence call continues. Listeners after the failing one
	        	// are skipped for this event.
	        	LogFramework.getLogger().error("Error al ejecutar los listeners del evento " + annotationEvent.getSimpleName(), e);
	        }
	    }
    }
	
	
    
}
