package ec.com.kruger.utilitario.dao.commons.factory;

/**
 * Enum para indicar los identificadores de los beans de Spring obtenidos desde el factory.
 */
@Deprecated
public enum DAOSpringBeanId {

    /**
     * Generador de secuencias de base de datos
     */
    SEQUENCE("sequenceDataBaseGenerator");

    /**
     * This must equal a bean id declared in the configuration that DAOFactory loads, or getBean
     * fails.
     */
    private final String beanId;

    private DAOSpringBeanId(String beanId) {
        this.beanId = beanId;
    }

    /**
     * beanId
     *
     * @return beanId
     */
    public String getBeanId() {
        return beanId;
    }

}
