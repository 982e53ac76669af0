package ec.com.kruger.utilitario.dao.commons.factory;

import org.springframework.context.ApplicationContext;

/**
 * Contract for factories that build a Spring context from the locations given by
 * getConfigLocations().
 */
@Deprecated
public interface ISpringFactory {

    /**
     * This method load the Spring DAO implementation configuration.
     *
     * @return DAO Implementation configuration
     */
    ApplicationContext loadSpringContainer();

    /**
     * Gets the config locations.
     *
     * @return the config locations
     */
    String[] getConfigLocations();

}
