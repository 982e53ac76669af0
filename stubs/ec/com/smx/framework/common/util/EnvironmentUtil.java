/*
 * Sustituto (stand-in) de ec.com.smx.framework.common.util.EnvironmentUtil: clase del framework del
 * fabricante que ningun registro publica; solo los miembros que el proyecto llama.
 */
package ec.com.smx.framework.common.util;

/**
 * Utilitario del ambiente de ejecucion.
 */
public final class EnvironmentUtil {

	private EnvironmentUtil() {
	}

	/**
	 * Devuelve el ambiente actual (p.ej. PRODUCCION, PRUEBAS, DESARROLLO) leido de la propiedad de
	 * sistema "ambiente"; null cuando no esta definida.
	 *
	 * @return el ambiente o null
	 */
	public static String getCurrentEnvironment() {
		return System.getProperty("ambiente");
	}

}
