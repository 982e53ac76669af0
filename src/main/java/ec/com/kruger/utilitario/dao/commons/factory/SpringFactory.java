/*
 * Base for factories that build a Spring context from the classpath XML files returned by each
 * subclass's getConfigLocations.
 */
package ec.com.kruger.utilitario.dao.commons.factory;

import ec.com.kruger.utilitario.dao.commons.exception.DAOException;
import ec.com.smx.framework.common.logging.LogFramework;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

@Deprecated
public abstract class SpringFactory implements ISpringFactory {

    @Override
    public ApplicationContext loadSpringContainer() {
        try {
            // Each call creates a new context, using the locations returned at that moment.
            return new ClassPathXmlApplicationContext(this.getConfigLocations());

        } catch (BeansException e) {
            // Bean errors are logged together with this factory and rethrown wrapped in
            // DAOException.
            LogFramework.getLogger().error("Error al iniciar el factory: " + this, e);
            throw new DAOException(e);
        }
    }

}
