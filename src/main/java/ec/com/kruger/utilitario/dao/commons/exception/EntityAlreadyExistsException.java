package ec.com.kruger.utilitario.dao.commons.exception;

/**
 * Se lanza cuando se intenta crear un registro que ya existe (violacion de clave unica).
 */
public class EntityAlreadyExistsException extends DAOException {

	public EntityAlreadyExistsException(final String message, final Throwable cause) {
		super(message, cause);
	}

}
