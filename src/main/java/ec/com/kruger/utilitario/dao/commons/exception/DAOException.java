package ec.com.kruger.utilitario.dao.commons.exception;

/**
 * Excepcion (no verificada) de la capa de acceso a datos que se entrega a los clientes del DAO.
 */
public class DAOException extends RuntimeException {

	public DAOException(final String message) {
		super(message);
	}

	public DAOException(final String message, final Throwable cause) {
		super(message, cause);
	}

	public DAOException(final Throwable cause) {
		super(cause);
	}

}
