package ec.com.kruger.utilitario.dao.resources;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Acceso a los mensajes y configuraciones del DAO (DaoMessages.properties).
 */
public final class DaoMessagesUtil {

	private static final String BUNDLE_NAME = "ec.com.kruger.utilitario.dao.resources.DaoMessages";

	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

	private DaoMessagesUtil() {
	}

	/**
	 * Obtiene el texto de una clave; nunca lanza excepcion, una clave inexistente devuelve
	 * "!clave!".
	 *
	 * @param key la clave
	 * @return el texto asociado
	 */
	public static String getString(String key) {
		try {
			return RESOURCE_BUNDLE.getString(key);
		} catch (MissingResourceException e) {
			return '!' + key + '!';
		}
	}

}
