package ec.com.kruger.utilitario.dao.commons.audit;

import ec.com.kruger.utilitario.dao.commons.exception.HibernateDAOException;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.Map;

/**
 * Interfaz que debe ser implementada por los dominios
 * del sistema que necesiten ser auditados
 * con la informacion de auditoria
 * 
 *
 */
@Deprecated
public interface Auditable {
	
	/**Nombre de atributo para el id de usuario de registro*/
	public static final String REGISTER_USER_ID = "registerUserId";
	
    /**Nombre de atributo para el fecha de registro*/
	public static final String REGISTER_DATE = "registerDate";
	
	/**Nombre de atributo para el id de usuario de lastModifier*/
	public static final String LAST_MODIFIER_USER_ID = "lastModifierUserId";
	
    /**Nombre de atributo para el fecha de lastModifier*/
	public static final String LAS_MODIFICATION_DATE = "lastModificationDate";
	
	/**
	 * <p>Metodo que devuelve el id encapsulado.</p>
	 *
	 * @return the id
	 */
	public Serializable getId();
	
	/**
	 * <p>Metodo que devuelve el userId encapsulado.</p>
	 *
	 * @return the userId
	 */
	public String getUserId();

	/**
	 * <p>Metodo que establece el lastModificationDate.</p>
	 *
	 * @param lastModificationDate the lastModificationDate to set
	 */
	public void setLastModificationDate (Timestamp lastModificationDate);
	
	/**
	 * <p>Metodo que establece el registerDate.</p>
	 *
	 * @param registerDate the registerDate to set
	 */
	public void setRegisterDate (Timestamp registerDate);
	
	/**
	 * <p>Metodo que establece el lastModifierUserId.</p>
	 *
	 * @param lastModifierUserId the lastModifierUserId to set
	 */
	public void setLastModifierUserId(String lastModifierUserId);
	
	/**
	 * <p>Metodo que establece el registerUserId.</p>
	 *
	 * @param registerUserId the registerUserId to set
	 */
	public void setRegisterUserId(String registerUserId);
	
	/**
	 * <p>Metodo que devuelve el lastModificationDate encapsulado.</p>
	 *
	 * @return the lastModificationDate
	 */
	public Timestamp getLastModificationDate();
	
	/**
	 * <p>Metodo que devuelve el registerDate encapsulado.</p>
	 *
	 * @return the registerDate
	 */
	public Timestamp getRegisterDate();
	
	/**
	 * <p>Metodo que devuelve el lastModifierUserId encapsulado.</p>
	 *
	 * @return the lastModifierUserId
	 */
	public String getLastModifierUserId();
	
	/**
	 * <p>Metodo que devuelve el registerUserId encapsulado.</p>
	 *
	 * @return the registerUserId
	 */
	public String getRegisterUserId();
	
	/**
	 * Metodo para la validacion del usuario actual del sistema para poblar
	 * los datos de auditoria
	 * @throws IllegalStateException En caso de que no exista o no se pueda reconocer el usuario de la sesion
	 */
	public void verificarUsuario() throws IllegalStateException;
	
	/**
	 * <p>Metodo que devuelve el uniqueRegisterDate encapsulado.</p>
	 *
	 * @return the uniqueRegisterDate
	 */
	public Timestamp getUniqueRegisterDate();
	
	/**
	 * <p>Metodo que establece el uniqueRegisterDate.</p>
	 *
	 * @param uniqueRegisterDate the uniqueRegisterDate to set
	 */
	public void setUniqueRegisterDate(Timestamp uniqueRegisterDate);
	
    /**
     * Metodo para recuperar los parametros del querys que se ejecutaran en cada update
     * @return Los parametros del query o <code>null</code> si no existen parametros de auditoria
     * @throws HibernateDAOException En caso de que no se encuentre ninguna propiedad anotada
     */
    Map<String, Object> getUpdateAuditParameters() throws HibernateDAOException;
    
    /**
     * Metodo para recuperar los parametros del query que se ejecutaran en cada insert
     * @return Los parametros del query o <code>null</code> si no existen parametros de auditoria
     * @throws HibernateDAOException
     */
    public Map<String, Object> getRegisterAuditParameters() throws HibernateDAOException;
}
