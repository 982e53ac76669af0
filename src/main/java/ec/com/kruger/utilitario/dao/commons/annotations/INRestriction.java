package ec.com.kruger.utilitario.dao.commons.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Campo transiente cuyo valor (lista o arreglo) se compara con IN sobre la propiedad indicada.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface INRestriction {

	/**
	 * Propiedad (o ruta, p.ej. "relacion.id") sobre la que se aplica el IN.
	 */
	String field();
}
