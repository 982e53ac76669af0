package ec.com.kruger.utilitario.dao.commons.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Indica el bean de Spring cuyos metodos anotados como eventos JPA (PrePersist, PostUpdate, etc.)
 * se invocan con la entidad.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface EntityTrigger {

	/**
	 * Nombre del bean de Spring que atiende los eventos de la entidad.
	 */
	String triggerBeanName();
}
