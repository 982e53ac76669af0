package ec.com.kruger.utilitario.dao.commons.annotations;

import ec.com.kruger.utilitario.dao.commons.enumeration.ComparatorTypeEnum;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Campo transiente cuyo valor se compara, con el comparador indicado, contra otra propiedad de
 * la entidad.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface DisjunctionField {

	/**
	 * Propiedad (o ruta) contra la que se compara el valor del campo.
	 */
	String field();

	/**
	 * Comparador que se aplica.
	 */
	ComparatorTypeEnum comparatorType();
}
