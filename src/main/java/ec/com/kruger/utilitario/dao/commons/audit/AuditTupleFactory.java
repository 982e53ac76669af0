package ec.com.kruger.utilitario.dao.commons.audit;

import ec.com.kruger.utilitario.dao.commons.annotations.LastModificationDateField;
import ec.com.kruger.utilitario.dao.commons.annotations.LastModifierUserIdField;
import ec.com.kruger.utilitario.dao.commons.annotations.RegisterDateField;
import ec.com.kruger.utilitario.dao.commons.annotations.RegisterUserIdField;
import ec.com.kruger.utilitario.dao.commons.dto.AuditDTO;
import ec.com.kruger.utilitario.dao.commons.dto.SearchDTO;
import ec.com.smx.framework.common.util.ClasesUtil;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.lang3.ClassUtils;

/**
 * Factory para obtener la informacion de auditoria utilizando anotaciones
 * 
 *
 */
@Deprecated
public class AuditTupleFactory {
   
    /**
     * Map con las clases auditadas y el tipo de AuditTuple anexo
     */
	private Map<Class<?>, AuditTuple> auditClassMap = new ConcurrentHashMap<Class<?>, AuditTuple>();
	
    /** Instancia de AuditTupleFactory  */
    private static final AuditTupleFactory INSTANCE = new AuditTupleFactory();
    
    /**
     * Metodo para la obtencion de la instancia de AuditTupleFactory
     * @return La instancia de AuditTupleFactory
     */
    public static AuditTupleFactory getInstance() {
        return INSTANCE;
    }
   
    /**
     * Metodo para obtener informacion de auditoria mediante anotaciones
     * @param classAudited clase con las anotaciones de auditoria
     * @return AuditTuple con todos los nombres de los atributos donde se encuentra la informacion<br/>
     * de auditoria mediante anotaciones o <code>null</code> si la clase no tiene propiedades anotadas
     */
    public AuditTuple getAuditTuple(final Class<?> classAudited){
    	// Only classes with at least one audit property are cached. Classes without any are
    	// scanned again on every call.
    	AuditTuple auditTuple = auditClassMap.get(classAudited);
    	int cantidadAtributosEncontrados = 0;
    	
		if (auditTuple == null) {

			auditTuple = new AuditTuple();
			// AuditDTO subclasses skip reflection and get fixed names equal to the Auditable
			// constants.
			if (!ClassUtils.isAssignable(classAudited, AuditDTO.class)) {
				final Collection<Field> declaredFields = ClasesUtil.getInheritedPrivateFields(classAudited, SearchDTO.class, new String[0]);
				for (final Field field : declaredFields) {
					// A field that carries several audit annotations is recorded only under the
					// first match in this order.
					if (field.isAnnotationPresent(RegisterDateField.class)) {
						auditTuple.setRegisterDateFieldName(field.getName());
						cantidadAtributosEncontrados++;
					} else if (field.isAnnotationPresent(LastModificationDateField.class)) {
						auditTuple.setLastModificationDateFieldName(field.getName());
						cantidadAtributosEncontrados++;
					} else if (field.isAnnotationPresent(RegisterUserIdField.class)) {
						auditTuple.setRegisterUserIdFieldName(field.getName());
						cantidadAtributosEncontrados++;
					} else if (field.isAnnotationPresent(LastModifierUserIdField.class)) {
						auditTuple.setLastModifierUserIdFieldName(field.getName());
						cantidadAtributosEncontrados++;
					}
					// Once all four names are found, the remaining fields are not read.
					if (cantidadAtributosEncontrados == 4) {
						break;
					}
				}
			} else {
				auditTuple.setRegisterUserIdFieldName(Auditable.REGISTER_USER_ID);
				auditTuple.setLastModifierUserIdFieldName(Auditable.LAST_MODIFIER_USER_ID);
				auditTuple.setRegisterDateFieldName(Auditable.REGISTER_DATE);
				auditTuple.setLastModificationDateFieldName(Auditable.LAS_MODIFICATION_DATE);
				// One increment is enough here, since the count only decides whether the tuple is
				// cached.
				cantidadAtributosEncontrados++;
			}

			if (cantidadAtributosEncontrados > 0) {
				auditClassMap.put(classAudited, auditTuple);
			} else {
				// Null tells callers that the class has no audit properties.
				auditTuple = null;
			}
		}

		return auditTuple;
	}
    
    /**
     * Metodo encargado de poblar los atributos de auditoria mediante anotaciones, en un objeto de tipo Auditable
     * @param pojo Entidad a ser poblados sus campos de auditoria
     * @param createEntity Variable para saber si se esta realizando un create, sino es update
     */
    public void setAuditFieldValues(final Auditable pojo, final Boolean createEntity){
    	// createEntity is unboxed, so it must not be null. The user id is set only when the class
    	// names a matching property.
    	final AuditTuple auditTuple = getAuditTuple(pojo.getClass());
    	if(auditTuple != null){
    		if(createEntity){
    			ClasesUtil.invocarMetodoSet(pojo, auditTuple.getRegisterDateFieldName(), new Date());
    			if(auditTuple.getRegisterUserIdFieldName() != null) {
    				ClasesUtil.invocarMetodoSet(pojo, auditTuple.getRegisterUserIdFieldName(), pojo.getUserId());
    			}
    		}else{
    			ClasesUtil.invocarMetodoSet(pojo, auditTuple.getLastModificationDateFieldName(), new Date());
    			if(auditTuple.getLastModifierUserIdFieldName() != null) {
    				ClasesUtil.invocarMetodoSet(pojo, auditTuple.getLastModifierUserIdFieldName(), pojo.getUserId());
    			}
    		}
    	}
    }
}
