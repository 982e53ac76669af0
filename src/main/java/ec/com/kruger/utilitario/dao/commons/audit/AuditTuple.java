package ec.com.kruger.utilitario.dao.commons.audit;

/**
 * Esta clase encapsula la informacion de auditoria una clase del proyecto
 * mediante el uso de anotaciones
 * 
 *
 */
@Deprecated
public class AuditTuple {
    
	/**Nombre del atributo referente al usuario de registro*/
	private String registerUserIdFieldName;
	/**Nombre del atributo referente al usuario de lastModifier*/
	private String lastModifierUserIdFieldName;
	/**Nombre del atributo referente a la fecha de registro*/
	private String registerDateFieldName;
	/**Nombre del atributo referente a la fecha de lastModifier */
	private String lastModificationDateFieldName;
	
	/**
	 * <p>Metodo que devuelve el registerUserIdFieldName encapsulado.</p>
	 *
	 * @return the registerUserIdFieldName
	 */
	public String getRegisterUserIdFieldName() {
		// This is null when no field carries RegisterUserIdField, so inserts never match a user id
		// property.
		return registerUserIdFieldName;
	}
	/**
	 * <p>Metodo que establece el registerUserIdFieldName.</p>
	 *
	 * @param registerUserIdFieldName the registerUserIdFieldName to set
	 */
	public void setRegisterUserIdFieldName(String registerUserIdFieldName) {
		// AuditTupleFactory fills these names from field annotations, or with the fixed Auditable
		// names for AuditDTO subclasses.
		this.registerUserIdFieldName = registerUserIdFieldName;
	}
	/**
	 * <p>Metodo que devuelve el lastModifierUserIdFieldName encapsulado.</p>
	 *
	 * @return the lastModifierUserIdFieldName
	 */
	public String getLastModifierUserIdFieldName() {
		// This is null when no field carries LastModifierUserIdField, so updates never match a
		// user id property.
		return lastModifierUserIdFieldName;
	}
	
	/**
	 * <p>Metodo que establece el lastModifierUserIdFieldName.</p>
	 *
	 * @param lastModifierUserIdFieldName the lastModifierUserIdFieldName to set
	 */
	public void setLastModifierUserIdFieldName(String lastModifierUserIdFieldName) {
		this.lastModifierUserIdFieldName = lastModifierUserIdFieldName;
	}
	
	/**
	 * <p>Metodo que devuelve el registerDateFieldName encapsulado.</p>
	 *
	 * @return the registerDateFieldName
	 */
	public String getRegisterDateFieldName() {
		// This is null when no field carries RegisterDateField.
		return registerDateFieldName;
	}
	
	/**
	 * <p>Metodo que establece el registerDateFieldName.</p>
	 *
	 * @param registerDateFieldName the registerDateFieldName to set
	 */
	public void setRegisterDateFieldName(String registerDateFieldName) {
		this.registerDateFieldName = registerDateFieldName;
	}
	
	/**
	 * <p>Metodo que devuelve el lastModificationDateFieldName encapsulado.</p>
	 *
	 * @return the lastModificationDateFieldName
	 */
	public String getLastModificationDateFieldName() {
		// This is null when no field carries LastModificationDateField.
		return lastModificationDateFieldName;
	}
	
	/**
	 * <p>Metodo que establece el lastModificationDateFieldName.</p>
	 *
	 * @param lastModificationDateFieldName the lastModificationDateFieldName to set
	 */
	public void setLastModificationDateFieldName(
			String lastModificationDateFieldName) {
		this.lastModificationDateFieldName = lastModificationDateFieldName;
	}
	
}
