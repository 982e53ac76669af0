package ec.com.kruger.utilitario.dao.commons.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Campo transiente que contiene un rango; se compara con BETWEEN (incluye extremos) sobre la propiedad indicada.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface BetweenIncludeRestriction {

	/**
	 * Propiedad (o ruta) sobre la que se aplica el rango.
	 */
	String field();
}
