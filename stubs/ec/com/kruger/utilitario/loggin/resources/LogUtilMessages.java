/*
 * Sustituto (stand-in) de ec.com.kruger.utilitario.loggin.resources.LogUtilMessages: clase de la
 * libreria de log del fabricante que ningun registro publica; solo los miembros que el proyecto llama.
 */
package ec.com.kruger.utilitario.loggin.resources;

import java.util.HashMap;
import java.util.Map;

/**
 * Mensajes de la libreria de log (nombres de los loggers por sistema).
 */
public final class LogUtilMessages {

	private static final LogUtilMessages INSTANCIA = new LogUtilMessages();

	private final Map<String, String> mensajes = new HashMap<String, String>();

	private LogUtilMessages() {
		mensajes.put("log.sistema.MBASE", "MBASE");
	}

	public static LogUtilMessages getInstancia() {
		return INSTANCIA;
	}

	/**
	 * Devuelve el texto de la clave, o la misma clave cuando no existe.
	 *
	 * @param key la clave
	 * @return el texto
	 */
	public String getString(String key) {
		String mensaje = mensajes.get(key);
		return mensaje != null ? mensaje : key;
	}

}
