package ec.com.kruger.utilitario.dao.commons.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marca un campo de relacion (asociacion) que se une automaticamente en las consultas, e indica
 * el tipo de JOIN a usar.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface RelationField {

	/**
	 * Tipos de JOIN soportados.
	 */
	public enum JoinType {
		INNER, LEFT, FULL
	}

	/**
	 * Tipo de JOIN de la relacion, por defecto LEFT.
	 */
	JoinType joinType() default JoinType.LEFT;
}
