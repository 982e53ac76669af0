/*
 * Error codes for data-integrity failures; each one reads its message text from the bundle once,
 * when the enum is first loaded.
 */
package ec.com.kruger.utilitario.dao.commons.exception;

import ec.com.kruger.utilitario.dao.resources.DaoMessagesUtil;

public enum ErrorCodeEnum {
    CONSTRAINT_ERROR(DaoMessagesUtil.getString("utilitarioDao.mensajes.error.dataIntegrityConstraint")),
    UNIQUE_CONSTRAINT_ERROR(DaoMessagesUtil.getString("utilitarioDao.mensajes.error.uniqueConstraint"));
    
    /**
     * Callers read this public field directly, because the enum has no getter.
     */
    public String message;
    
    private ErrorCodeEnum(String message){
        this.message = message;
    }
}
