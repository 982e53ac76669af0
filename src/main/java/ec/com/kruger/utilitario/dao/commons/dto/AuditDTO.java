/*
 * Holds the audit columns of an entity: register and last-modifier user ids and their timestamps.
 * It also holds transient extras: the acting userId, resolved user objects of type x, and a
 * derived uniqueRegisterDate. getRegisterAuditParameters and getUpdateAuditParameters build a map
 * from audit field name to value for the acting user and the current time. Each first requires
 * userId to be set through setUserId, or they throw IllegalStateException. The map shape lets a
 * caller apply either register or update stamps through the same code path.
 */
package ec.com.kruger.utilitario.dao.commons.dto;

import ec.com.kruger.utilitario.dao.commons.annotations.RelationField;
import ec.com.kruger.utilitario.dao.commons.audit.Auditable;
import ec.com.kruger.utilitario.dao.commons.exception.HibernateDAOException;

import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Map;

import javax.persistence.MappedSuperclass;
import javax.persistence.Transient;

@Deprecated
@MappedSuperclass
public abstract class AuditDTO <x> extends SearchDTO implements Auditable
{

	private String registerUserId;
    private String lastModifierUserId;
    private Timestamp registerDate;
    private Timestamp lastModificationDate;
    /**
     * This value is not persisted. It is filled lazily by getUniqueRegisterDate or set directly.
     */
    @Transient
    private Timestamp uniqueRegisterDate;
    @RelationField
    @Transient
    public x lastModifierUser;
    @RelationField
    @Transient
    public x registerUser;
    /**
     * This is the acting user for the next audit stamp. It is transient, so it is never stored
     * with the row.
     */
    @Transient
    private String userId;
	
    @Override
    public Timestamp getLastModificationDate() {
        return lastModificationDate;
    }

    @Override
    public void setLastModificationDate(Timestamp fechaActualizacion) {
        this.lastModificationDate = fechaActualizacion;
    }

    @Override
    public Timestamp getRegisterDate() {
        return registerDate;
    }

    @Override
    public void setRegisterDate(Timestamp fechaRegistro) {
        this.registerDate = fechaRegistro;
    }

    @Override
    public String getLastModifierUserId() {
        return lastModifierUserId;
    }

    @Override
    public void setLastModifierUserId(String idUsuarioActualizacion) {
        this.lastModifierUserId = idUsuarioActualizacion;
    }

    @Override
    public String getRegisterUserId() {
        return registerUserId;
    }

    @Override
    public void setRegisterUserId(String idUsuarioRegistro) {
        this.registerUserId = idUsuarioRegistro;
    }

    @Override
    public String getUserId() {
        return userId;
    }

    public void setUserId(String npUsuario) {
        this.userId = npUsuario;
    }
    
    public x getRegisterUser()
    {
        return registerUser;
    }

    public void setRegisterUser(x usuarioRegistro)
    {
        registerUser = usuarioRegistro;
    }

    public x getLastModifierUser()
    {
        return lastModifierUser;
    }

    public void setLastModifierUser(x usuarioModificacion)
    {
        lastModifierUser = usuarioModificacion;
    }
    
    @Override
    public void verificarUsuario() throws IllegalStateException {
        // The only check is that userId is non-null. An empty string passes.
        if(this.userId == null){
            throw new IllegalStateException("El usuario no puede ser nulo");
        }
    }
    
    @Override
    public Timestamp getUniqueRegisterDate() 
    {
        // Example: if lastModificationDate is null and registerDate is T1, the result is T1. Once
        // cached, later changes to either date do not alter it unless setUniqueRegisterDate is
        // called.
        if(uniqueRegisterDate == null)
        {
            uniqueRegisterDate = lastModificationDate == null ? registerDate : lastModificationDate;
        }
        return uniqueRegisterDate;
    }

    @Override
    public void setUniqueRegisterDate(Timestamp uniqueRegisterDate) {
        this.uniqueRegisterDate = uniqueRegisterDate;
    }
    
    @Override
    public Map<String, Object> getUpdateAuditParameters() throws HibernateDAOException {
       // The keys come from constants in Auditable, so the map names the last-modifier fields.
       return getAuditParameters(LAST_MODIFIER_USER_ID, LAS_MODIFICATION_DATE);
    }
    
    @Override
    public Map<String, Object> getRegisterAuditParameters() throws HibernateDAOException {
    	// This follows the same path as the update map but uses the register user and date keys.
    	return getAuditParameters(REGISTER_USER_ID,REGISTER_DATE);
    }
    
    /**
     * Throws IllegalStateException when userId is null. Each call stamps the current time. The map
     * keys are the field names, so renaming those fields needs the Auditable constants changed too.
     */
    private Map<String, Object> getAuditParameters(String userFieldName, String dateFieldName) throws HibernateDAOException{
        Map<String,Object> auditParameters = null;
        verificarUsuario();
        auditParameters = new HashMap<String, Object>();
        auditParameters.put(userFieldName, this.getUserId());
        auditParameters.put(dateFieldName, new Timestamp(System.currentTimeMillis()));
        return auditParameters;
    }
}
