package ec.com.kruger.utilitario.dao.commons.annotations;

import ec.com.kruger.utilitario.dao.commons.enumeration.ComparatorTypeEnum;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Reemplaza el comparador por defecto (EQUAL o LIKE) de un campo mapeado en las consultas por
 * plantilla.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ComparatorTypeField {

	/**
	 * Comparador que se aplica al valor del campo.
	 */
	ComparatorTypeEnum comparatorType();
}
