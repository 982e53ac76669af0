package ec.com.kruger.utilitario.dao.commons.factory;

import ec.com.kruger.utilitario.dao.commons.constants.DaoFactoryConstants;
import ec.com.kruger.utilitario.dao.commons.hibernate.sequence.ISequenceDataBase;
import ec.com.kruger.utilitario.dao.resources.DaoMessagesUtil;

import org.springframework.context.ApplicationContext;

/**
 * Factory que carga el contexto de Spring con la configuracion de secuencias y del sessionFactory.
 */
@Deprecated
public final class DAOFactory
        extends SpringFactory {

    /**
     * Runs while INSTANCE is built, so the Spring context loads when the class initializes. A load
     * failure makes the class fail to initialize.
     */
    protected ApplicationContext ctx = this.loadSpringContainer();

    /**
     * The Constant INSTANCE.
     */
    public static final DAOFactory INSTANCE = new DAOFactory();

    /**
     * Gets the single instance of DAOFactory.
     *
     * @return single instance of DAOFactory
     */
    public static DAOFactory getInstance() {
        return DAOFactory.INSTANCE;
    }

    /**
     * Instantiates a new DAO factory.
     */
    private DAOFactory() {

    }

    /**
     * Obtenemos el recurso
     *
     * @return sequence generator bean
     */
    public static ISequenceDataBase getSequenceDataBase() {
        // Cast: the bean registered under this id must implement ISequenceDataBase.
        return (ISequenceDataBase) DAOFactory.INSTANCE.ctx.getBean(DAOSpringBeanId.SEQUENCE.getBeanId());
    }

    @Override
    public String[] getConfigLocations() {
        // Sequence config comes first, then the session factory. Both paths are bundle keys, not
        // literal paths.
        return new String[] { DaoFactoryConstants.SEQUENCE_CONTEXTPATH,
                DaoMessagesUtil.getString("ec.com.kruger.utilitario.dao.commons.spring.sessionFactory") };
    }

}
