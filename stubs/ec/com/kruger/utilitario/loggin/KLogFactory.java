/*
 * Sustituto (stand-in) de ec.com.kruger.utilitario.loggin.KLogFactory: clase de la libreria de log
 * del fabricante que ningun registro publica; solo los miembros que el proyecto llama.
 */
package ec.com.kruger.utilitario.loggin;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Fabrica de loggers.
 */
public final class KLogFactory {

	private KLogFactory() {
	}

	public static Logger getLog(String name) {
		return LoggerFactory.getLogger(name);
	}

}
