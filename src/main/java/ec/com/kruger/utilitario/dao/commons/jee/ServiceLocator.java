package ec.com.kruger.utilitario.dao.commons.jee;

import ec.com.kruger.utilitario.dao.commons.exception.DAOException;
import ec.com.kruger.utilitario.dao.commons.service.DataService;

/**
 * Interfaz para obtener un EJB.
 */
@Deprecated
public interface ServiceLocator {
	
	public String getApplicationName();
	
	/**
	 * Obtiene el nombre del conjunto de modulos EJB.
	 */
	public String getModuleName();
	
	/**
	 * Obtiene el nombre del service bean usado para el acceso al cliente.
	 */
	public String getServiceBeanName();
	
	/**
	 * Obtiene el HOST de salida del jndi.
	 */
	public String getProviderHost();
	
	/**
	 * Obtiene el puerto de salida del jndi.
	 */
	public String getProviderPort();
	
	/**
	 * Both return the DataService contract. DataServiceRemote and DataServiceLocal extend it
	 * without adding methods.
	 */
	public DataService getServiceBean() throws DAOException;
	public DataService getLocalServiceBean() throws DAOException;
	/**
	 * Obtiene una referencia remota hacia un EJB.
	 * @param beanName Nombre del EJB a obtener.
	 * @param beanClass Clase del EJB a obtener.
	 * @return Referencia hacia el EJB.
	 * @throws DAOException Cuando ocurre al obtener la referencia.
	 */
	public <T> T getBean(final String beanName, final Class<T> beanClass) throws DAOException;
	
	
	/**
	 * The remote, local and implementation classes are all subtypes of T, so the caller gets a T
	 * whichever view is returned. This overload leaves the view choice to the implementation.
	 */
	public <T> T getSimpleBean(final String applicationName,final String moduleName,final String beanName,
			final Class<? extends T> remoteClass,final Class<? extends T> localClass,final Class<? extends T> implClass) throws DAOException;
	
	/**
	 * Only a local class is passed, so the returned T can only come from the local view.
	 */
	public <T> T getSimpleLocalBean(final String applicationName,final String moduleName,final String beanName,
			final Class<? extends T> localClass) throws DAOException;
	/**
	 * ejbViewType selects REMOTE or LOCAL for this one lookup. Those are the only two values.
	 */
	public <T> T getSimpleBean(final String applicationName,final String moduleName,final String beanName,
			final Class<? extends T> remoteClass,final Class<? extends T> localClass,final Class<? extends T> implClass,
			final EjbViewType ejbViewType)  throws DAOException;
	/**
	 * The JNDI provider host and port are given per call. The port is a String, as in
	 * getProviderPort.
	 */
	public <T> T getSimpleBean(final String applicationName,final String moduleName,final String beanName,
			final String providerHost,final String providerPort,
			final Class<? extends T> remoteClass,final Class<? extends T> localClass,final Class<? extends T> implClass) throws DAOException;
	public <T> T getSimpleBean(final String applicationName,final String moduleName,final String beanName,
			final String providerHost,final String providerPort,
			final Class<? extends T> remoteClass,final Class<? extends T> localClass,final Class<? extends T> implClass,
			final EjbViewType ejbViewType)  throws DAOException;
	
	
	/**
	 * Obtiene una referencia hacia un EJB indicado, especificando cual es el tipo de acceso hacia el EJB.
	 * @param beanName Nombre del EJB a obtener.
	 * @param beanClass Clase del EJB a obtener.
	 * @param ejbViewType <code>EjbViewType.REMOTE</code> si se hace referencia a un acceso remote, <code>EjbViewType.LOCAL</code> si se hace referencia a un EJB local.
	 * @return Referencia hacia el EJB.
	 * @throws DAOException Cuando ocurre al obtener la referencia.
	 */
	public <T> T getBean(final String beanName, final Class<T> beanClass, final EjbViewType ejbViewType) throws DAOException;
}
