/*
 * Builds one shared slf4j Logger at class load from KLogFactory, using a name read from a resource
 * bundle key.
 */
package ec.com.kruger.utilitario.dao.commons.util.log;

import ec.com.kruger.utilitario.loggin.KLogFactory;
import ec.com.kruger.utilitario.loggin.resources.LogUtilMessages;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class Log {

	private static final Logger LOGGER = createLogger();

	private Log() {

	}

	public static Logger getLogger() {
		return LOGGER;
	}

	private static Logger createLogger() {
		Logger logger = null;
		try {
			logger = KLogFactory.getLog(LogUtilMessages.getInstancia().getString("log.sistema.MBASE"));//$NON-NLS-1$
		} catch (Exception e) {
			// ignored: falls back to the default slf4j logger below
		}finally {
			// Being in finally, this catches both a thrown lookup and a null result, so getLogger
			// never returns null.
			if(null == logger) {
				logger =LoggerFactory.getLogger("MBASE");
			}
		}
		return logger;
	}

}
