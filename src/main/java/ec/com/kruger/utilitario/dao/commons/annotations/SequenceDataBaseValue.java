package ec.com.kruger.utilitario.dao.commons.annotations;

import ec.com.kruger.utilitario.dao.commons.hibernate.sequence.SequenceDataBaseDescriptor;
import ec.com.kruger.utilitario.dao.commons.hibernate.sequence.enumeration.SequenceValueAdditionEnum;
import ec.com.kruger.utilitario.dao.commons.hibernate.sequence.enumeration.SequenceValueAdditionPositionEnum;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marca un campo (del POJO o de su id) cuyo valor se toma de una secuencia de base de datos al
 * crear la entidad.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface SequenceDataBaseValue {

	/**
	 * Agregado que se concatena al valor de la secuencia y su posicion.
	 */
	@Retention(RetentionPolicy.RUNTIME)
	@Target({})
	public @interface SequenceValueAdditionValue {

		/**
		 * Tipo de agregado, por defecto ninguno.
		 */
		SequenceValueAdditionEnum valueAddition() default SequenceValueAdditionEnum.NONE;

		/**
		 * Posicion del agregado, por defecto ninguna.
		 */
		SequenceValueAdditionPositionEnum valueAdditionPosition() default SequenceValueAdditionPositionEnum.NONE;
	}

	/**
	 * Clase que describe el esquema de la secuencia; debe tener un constructor sin argumentos.
	 */
	Class<? extends SequenceDataBaseDescriptor> descriptorClass();

	/**
	 * Nombre de la secuencia.
	 */
	String name();

	/**
	 * Agregado del valor de la secuencia, por defecto ninguno.
	 */
	SequenceValueAdditionValue sequenceValueAddition() default @SequenceValueAdditionValue;
}
