package ec.com.kruger.utilitario.dao.commons.dto;

/**
 * Campo generico que encapsula un valor.
 *
 * @param <T> tipo del valor
 */
public class Field<T> {

	/** El valor del campo. */
	private T value;

	/**
	 * Crea un campo sin valor.
	 */
	public Field() {
	}

	/**
	 * Crea un campo con el valor indicado.
	 *
	 * @param value el valor
	 */
	public Field(T value) {
		this.value = value;
	}

}
