package ec.com.kruger.utilitario.dao.commons.spring.postprocessor;

import org.hibernate.event.LoadEventListener;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.config.BeanFactoryPostProcessor;
import org.springframework.beans.factory.config.ConfigurableListableBeanFactory;
import org.springframework.orm.hibernate3.LocalSessionFactoryBean;

@Deprecated
public class SpringBeanFactoryPostProcessor implements BeanFactoryPostProcessor {

	private static final String SESSION_FACTORY_BEAN_NAME = "&sessionFactory";
	private static final String LOAD_LISTENER_EVENT_NAME = "load";

	private LoadEventListener loadEvenListener;

	public void setLoadEvenListener(LoadEventListener loadEvenListener) {
		this.loadEvenListener = loadEvenListener;
	}

	/**
	 * The leading "&" makes Spring return the LocalSessionFactoryBean itself instead of the
	 * SessionFactory it produces.
	 */
	@Override
	public void postProcessBeanFactory(ConfigurableListableBeanFactory beanFactory) throws BeansException {
		LocalSessionFactoryBean sessionFactory = (LocalSessionFactoryBean) beanFactory.getBean(SESSION_FACTORY_BEAN_NAME);
		// Registers the injected listener for Hibernate's "load" event on the factory bean's
		// Configuration.
		sessionFactory.getConfiguration().setListener(LOAD_LISTENER_EVENT_NAME, loadEvenListener);
	}

}
