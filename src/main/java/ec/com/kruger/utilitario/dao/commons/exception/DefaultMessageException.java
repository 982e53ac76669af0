/*
 * Unchecked exception whose message, unless passed in with a cause, starts with the default error
 * text looked up in the message bundle through DaoMessagesUtil.
 */
package ec.com.kruger.utilitario.dao.commons.exception;

import ec.com.kruger.utilitario.dao.resources.DaoMessagesUtil;

import org.apache.commons.lang3.StringUtils;

public class DefaultMessageException extends RuntimeException {

    public DefaultMessageException() {
        super(DaoMessagesUtil.getString("utilitarioDao.mensajes.error.exception.defautl"));
    }

    public DefaultMessageException(final String message, final Throwable cause) {
        super(message, cause);
    }

    /**
     * Antepone el mensaje por defecto al mensaje recibido.
     */
    public DefaultMessageException(final String message) {
        // A null or blank message becomes an empty string, so the result is the default text
        // followed by one trailing space.
        super(DaoMessagesUtil.getString("utilitarioDao.mensajes.error.exception.defautl") + " "
                + StringUtils.defaultIfBlank(message, ""));
    }

    public DefaultMessageException(final Throwable cause) {
        super(cause);
    }

}
