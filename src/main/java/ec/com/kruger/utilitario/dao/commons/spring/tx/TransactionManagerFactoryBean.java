/*
 * Picks a PlatformTransactionManager bean from the Spring context according to the current
 * environment. In the three named environments it uses a JTA manager: the server-specific one if
 * the UOWManager class loaded at construction, otherwise the generic one. Every other environment
 * gets the Hibernate manager. The context must be injected before getTransactionManager is called.
 * The result is stored in a field but looked up again on each call.
 */
package ec.com.kruger.utilitario.dao.commons.spring.tx;

import ec.com.smx.framework.common.logging.LogFramework;
import ec.com.smx.framework.common.util.EnvironmentUtil;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.transaction.PlatformTransactionManager;

public class TransactionManagerFactoryBean implements ApplicationContextAware {

	private static final String TRANSACTION_MANAGER_WEBSPHERE_CLASS_NAME = "com.ibm.wsspi.uow.UOWManager";
	/**
	 * Set only in the constructor by probing the classpath, so it is fixed for the life of this
	 * object.
	 */
	private Boolean isWebsphereEnabled = Boolean.FALSE;
	private PlatformTransactionManager transactionManager;
	private ApplicationContext context;

	private static final String JTA_WEBSPHERE_TRANSACTION_MANAGER_BEAN_NAME = "kJtaWebsphereTransactionManager";
	private static final String JTA_TRANSACTION_MANAGER_BEAN_NAME = "kJtaTransactionManager";
	private static final String HIBERNATE_TRANSACTION_MANAGER_BEAN_NAME = "kHibernateTransactionManager";

	public TransactionManagerFactoryBean() {
		try {
			Class.forName(TRANSACTION_MANAGER_WEBSPHERE_CLASS_NAME);
			this.isWebsphereEnabled = Boolean.TRUE;
		} catch (ClassNotFoundException e) {
			LogFramework.getLogger().info("Servidor Websphere no esta presente");
		}
	}

	public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
		this.context = applicationContext;
	}

	public PlatformTransactionManager getTransactionManager() {
		final String ambiente = EnvironmentUtil.getCurrentEnvironment();
		// The comparison is exact and case-sensitive: "produccion", or a null environment, falls
		// through to the Hibernate manager.
		if ("PRODUCCION".equals(ambiente) || "PRUEBAS".equals(ambiente)
				|| "DESARROLLO".equals(ambiente)) {
			if (this.isWebsphereEnabled) {
				LogFramework.getLogger().info("==========================================================");
				LogFramework.getLogger().info("Servidor Websphere presente");
				LogFramework.getLogger().info("==========================================================");
				// getBean throws if the context has no bean with this name that is a
				// PlatformTransactionManager.
				this.transactionManager = this.context.getBean(JTA_WEBSPHERE_TRANSACTION_MANAGER_BEAN_NAME,
						PlatformTransactionManager.class);
			} else {
				this.transactionManager = this.context.getBean(JTA_TRANSACTION_MANAGER_BEAN_NAME,
						PlatformTransactionManager.class);
			}
		} else {
			this.transactionManager = this.context.getBean(HIBERNATE_TRANSACTION_MANAGER_BEAN_NAME,
					PlatformTransactionManager.class);
		}
		return this.transactionManager;
	}

}
