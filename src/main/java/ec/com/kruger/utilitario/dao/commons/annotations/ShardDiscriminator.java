package ec.com.kruger.utilitario.dao.commons.annotations;

import ec.com.kruger.utilitario.dao.commons.enumeration.ShardDiscriminatorType;
import ec.com.kruger.utilitario.dao.commons.enumeration.ShardFormatType;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Indica que la tabla de la entidad (javax.persistence.Table) esta fragmentada (shard) y como se
 * arma el nombre del fragmento, p.ej. tabla_20140328.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ShardDiscriminator {

	/**
	 * Columna (propiedad) que discrimina el fragmento y el formato de su valor.
	 */
	@Retention(RetentionPolicy.RUNTIME)
	@Target({})
	public @interface DiscriminatorColumn {

		/**
		 * Tipo de formato del valor discriminador.
		 */
		ShardFormatType fieldFormatType();

		/**
		 * Patron de SimpleDateFormat (p.ej. yyyyMMdd) cuando el formato es DATE.
		 */
		String fieldFormat() default "";

		/**
		 * Propiedad cuyo getter entrega el valor discriminador.
		 */
		String fieldDiscriminator();
	}

	/**
	 * Si el discriminador es sufijo o prefijo del nombre de la tabla.
	 */
	ShardDiscriminatorType type();

	/**
	 * Texto que une el nombre de la tabla y el discriminador, p.ej. "_".
	 */
	String concatenator();

	/**
	 * Columna discriminadora.
	 */
	DiscriminatorColumn discriminatorColumn();
}
