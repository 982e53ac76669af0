/*
 * Loads XML bean definitions from the given classpath locations, then marks each registered
 * definition as lazy. As a result, no singleton is built during refresh; each bean is created on
 * its first lookup or when another bean needs it.
 */
package ec.com.kruger.utilitario.dao.commons.spring.context;

import java.io.IOException;

import org.springframework.beans.factory.support.AbstractBeanDefinition;
import org.springframework.beans.factory.xml.XmlBeanDefinitionReader;
import org.springframework.context.support.ClassPathXmlApplicationContext;

public class LazyClassPathXmlApplicationContext extends ClassPathXmlApplicationContext {

	public LazyClassPathXmlApplicationContext(String[] configLocations) {
		super(configLocations);
	}

	@Override
	protected void loadBeanDefinitions(XmlBeanDefinitionReader reader) throws IOException {
		super.loadBeanDefinitions(reader);
		for (String name : reader.getBeanFactory().getBeanDefinitionNames()) {
			// The cast requires every definition to be an AbstractBeanDefinition; any other
			// implementation throws ClassCastException here.
			AbstractBeanDefinition beanDefinition = (AbstractBeanDefinition) reader.getBeanFactory().getBeanDefinition(name);
			beanDefinition.setLazyInit(Boolean.TRUE);
		}
	}

}
