package ec.com.kruger.utilitario.dao.commons.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.sql.Types;

/**
 * Indica el tipo SQL al que se convierte (cast) el valor obtenido de una secuencia.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Cast {

	/**
	 * Tipo SQL de {@link Types}; {@link Types#OTHER} significa que no se aplica el cast.
	 */
	int sqlType() default Types.OTHER;

	/**
	 * Precision del tipo; -1 la omite.
	 */
	int precision() default -1;

	/**
	 * Escala del tipo; -1 la omite.
	 */
	int scale() default -1;
}
