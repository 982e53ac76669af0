package ec.com.kruger.utilitario.dao.commons.dto;

import ec.com.kruger.utilitario.dao.commons.annotations.LastModificationDateField;
import ec.com.kruger.utilitario.dao.commons.annotations.LastModifierUserIdField;
import ec.com.kruger.utilitario.dao.commons.annotations.RegisterDateField;
import ec.com.kruger.utilitario.dao.commons.annotations.RegisterUserIdField;
import ec.com.kruger.utilitario.dao.commons.audit.Auditable;
import ec.com.kruger.utilitario.dao.commons.exception.HibernateDAOException;
import ec.com.smx.framework.common.logging.LogFramework;
import ec.com.smx.framework.common.util.ClasesUtil;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import javax.persistence.Transient;

/**
 * The Class SimpleAuditDTO.
 *
 */
public abstract class SimpleAuditDTO extends SearchDTO implements Auditable{

		/** The user id. */
		@Transient
		private String userId;
		
		/**
		 * Obtiene userId.
		 *
		 * @return String
		 */
		@Override
		public String getUserId() {
			return userId;
		}

		/**
		 * Establece userId.
		 *
		 * @param userId el objeto a establecer
		 */
		public void setUserId(String userId) {
			this.userId = userId;
		}

		/**
		 * Establece lastModificationDate.
		 *
		 * @param lastModificationDate el objeto a establecer
		 */
		@Override
		public void setLastModificationDate(Timestamp lastModificationDate) {
			// The audit setters only log the value and store nothing, so the matching getters
			// below always return null.
			LogFramework.getLogger().debug(String.valueOf(lastModificationDate));
		}

		/**
		 * Establece lastModifierUserId.
		 *
		 * @param lastModifierUserId el objeto a establecer
		 */
		@Override
		public void setLastModifierUserId(String lastModifierUserId) {
			LogFramework.getLogger().debug(lastModifierUserId);
		}

		/**
		 * Establece registerDate.
		 *
		 * @param registerDate el objeto a establecer
		 */
		@Override
		public void setRegisterDate(Timestamp registerDate) {
			LogFramework.getLogger().debug(String.valueOf(registerDate));
		}

		/**
		 * Establece registerUserId.
		 *
		 * @param registerUserId el objeto a establecer
		 */
		@Override
		public void setRegisterUserId(String registerUserId) {
			LogFramework.getLogger().debug(registerUserId);
		}

		/**
		 * Obtiene id.
		 *
		 * @return Serializable
		 */
		@Override
		public Serializable getId() {
			// Always null; this DTO carries no identifier of its own.
			LogFramework.getLogger().debug("");
			return null;
		}

		/**
		 * Obtiene lastModificationDate.
		 *
		 * @return Timestamp
		 */
		@Override
		public Timestamp getLastModificationDate() {
			LogFramework.getLogger().debug("");
			return null;
		}

		/**
		 * Obtiene lastModifierUserId.
		 *
		 * @return String
		 */
		@Override
		public String getLastModifierUserId() {
			LogFramework.getLogger().debug("");
			return null;
		}

		/**
		 * Obtiene registerAuditParameters.
		 *
		 * @return Map<String, Object>
		 * @throws HibernateDAOException the hibernate DAO exception
		 */
		@Override
		@Deprecated
		public Map<String, Object> getRegisterAuditParameters() throws HibernateDAOException {
			// Register parameters use the register user and date annotations; the update variant
			// below uses the last-modifier ones.
			return getAuditParameters(RegisterUserIdField.class, RegisterDateField.class);
		}
		
		/**
		 * Obtiene registerDate.
		 *
		 * @return Timestamp
		 */
		@Override
		public Timestamp getRegisterDate() {
			LogFramework.getLogger().debug("");
			return null;
		}

		/**
		 * Obtiene registerUserId.
		 *
		 * @return String
		 */
		@Override
		public String getRegisterUserId() {
			LogFramework.getLogger().debug("");
			return null;
		}

		/**
		 * Obtiene  uniqueRegisterDate.
		 *
		 * @return Timestamp
		 */
		@Override
		public Timestamp getUniqueRegisterDate() {
			LogFramework.getLogger().debug("");
			return null;
		}

		/**
		 * Obtiene  updateAuditParameters.
		 *
		 * @return Map<String, Object>
		 * @throws HibernateDAOException the hibernate DAO exception
		 */
		@Override
		@Deprecated
		public Map<String, Object> getUpdateAuditParameters() throws HibernateDAOException {
			return getAuditParameters(LastModifierUserIdField.class, LastModificationDateField.class);	
		}
		
		/**
		 * Obtiene AuditParameters from Configured parameters.
		 *
		 * @param userAnnotation, clase correspondiente al la anotación del usuario
		 * @param dateAnnotation, clase correspondiente a la anotación de la fecha
		 * @return Map<String, Object>
		 * @throws HibernateDAOException the hibernate DAO exception
		 */
		private Map<String, Object> getAuditParameters(Class<?> userAnnotation, Class<?> dateAnnotation) throws HibernateDAOException{
			Collection<java.lang.reflect.Field> annotatedUserIdFields = null;
			Collection<java.lang.reflect.Field> annotatedDateFields = null;
			Map<String, Object> auditParameters = null;
			
			annotatedUserIdFields = ClasesUtil.getFieldsByAnnotation(this, userAnnotation);
			annotatedDateFields = ClasesUtil.getFieldsByAnnotation(this, dateAnnotation);
			
			// Returns null unless fields carrying both annotations are found. Only the first field
			// of each kind is used, keyed by field name. The date is the time of this call, not
			// any stored value; for example, {userField: getUserId(), dateField: now}.
			if(annotatedUserIdFields != null && annotatedDateFields != null && !annotatedUserIdFields.isEmpty() && !annotatedDateFields.isEmpty()){
				auditParameters = new HashMap<>();
				auditParameters.put(annotatedUserIdFields.iterator().next().getName(), getUserId());
				auditParameters.put(annotatedDateFields.iterator().next().getName(), new Timestamp(System.currentTimeMillis()));
				
				annotatedUserIdFields = null;
				annotatedDateFields = null;
			}
			
			return auditParameters;
			
		}

		/**
		 * Establece uniqueRegisterDate.
		 *
		 * @param uniqueRegisterDate el objeto a establecer
		 */
		@Override
		public void setUniqueRegisterDate(Timestamp uniqueRegisterDate) {
			LogFramework.getLogger().debug("");
		}

		/**
		 * Verificar usuario.
		 *
		 * @throws IllegalStateException the illegal state exception
		 */
		@Override
		public void verificarUsuario() throws IllegalStateException {
			// This never throws here, even when userId is null.
			LogFramework.getLogger().debug("");
		}
		
		
		
}
