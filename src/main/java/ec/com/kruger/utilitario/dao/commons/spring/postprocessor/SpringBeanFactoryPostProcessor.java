package ec.com.kruger.utilitario.dao.commons.spring.postprocessor;

import java.util.Collections;

import org.hibernate.event.LoadEventListener;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.config.BeanFactoryPostProcessor;
import org.springframework.beans.factory.config.ConfigurableListableBeanFactory;

@Deprecated
public class SpringBeanFactoryPostProcessor implements BeanFactoryPostProcessor {

	private static final String SESSION_FACTORY_BEAN_NAME = "sessionFactory";
	private static final String LOAD_LISTENER_EVENT_NAME = "load";

	private LoadEventListener loadEvenListener;

	public void setLoadEvenListener(LoadEventListener loadEvenListener) {
		this.loadEvenListener = loadEvenListener;
	}

	/**
	 * Registra el listener en la definicion del bean (propiedad eventListeners del
	 * LocalSessionFactoryBean), antes de que se construya la SessionFactory.
	 */
	@Override
	public void postProcessBeanFactory(ConfigurableListableBeanFactory beanFactory) throws BeansException {
		// Reemplaza los listeners de "load": el listener inyectado debe cargar la entidad (p.ej.
		// extendiendo DefaultLoadEventListener).
		beanFactory.getBeanDefinition(SESSION_FACTORY_BEAN_NAME).getPropertyValues().add("eventListeners",
				Collections.singletonMap(LOAD_LISTENER_EVENT_NAME, loadEvenListener));
	}

}
