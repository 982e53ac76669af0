/*
 * Sustituto (stand-in) de ec.com.smx.framework.common.logging.LogFramework: clase del framework del
 * fabricante que ningun registro publica; solo los miembros que el proyecto llama.
 */
package ec.com.smx.framework.common.logging;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Logger comun del framework.
 */
public final class LogFramework {

	private static final Logger LOGGER = LoggerFactory.getLogger("ec.com.smx.framework");

	private LogFramework() {
	}

	public static Logger getLogger() {
		return LOGGER;
	}

}
