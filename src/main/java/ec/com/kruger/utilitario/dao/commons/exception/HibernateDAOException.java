/*
 * Unchecked DAO exception that carries an optional ErrorCodeEnum and a flag telling whether a
 * message was passed in explicitly; the cause-only constructors leave the flag false, and the
 * message then comes from the cause.
 */
package ec.com.kruger.utilitario.dao.commons.exception;

public class HibernateDAOException extends RuntimeException {
    ErrorCodeEnum errorCode = null;
    /**
     * Only the constructors that take a String set this to TRUE, and they do so even when that
     * string is null.
     */
    private Boolean hasMessage = Boolean.FALSE; 

    public ErrorCodeEnum getErrorCode(){
        return errorCode;
    }
    
    public HibernateDAOException(final Throwable cause) {
        super(cause);
    }

    public HibernateDAOException(final Throwable cause, final ErrorCodeEnum errorCode){
        super(cause);
        this.errorCode = errorCode;
    }
    
    public HibernateDAOException(final String message, final Throwable cause, final ErrorCodeEnum errorCode) {
        super(message, cause);
        this.errorCode = errorCode;
        hasMessage = Boolean.TRUE;
    }
    
    public HibernateDAOException(final String message) {
        super(message);
        hasMessage = Boolean.TRUE;
    }

    /**
     * Contructor de la clase
     * @param message
     * @param cause
     */
    public HibernateDAOException(final String message, final Throwable cause) {
        // Passes a null error code, but hasMessage still becomes TRUE.
        this(message, cause, null);
    }

    public Boolean getHasMessage() {
        return hasMessage;
    }
}
