package ec.com.kruger.utilitario.dao.commons.audit;

import ec.com.kruger.utilitario.dao.commons.hibernate.loader.ShardLoader;
import ec.com.kruger.utilitario.dao.commons.shard.ShardNamingStrategy;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.Collection;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.persistence.Table;

import org.apache.commons.lang3.StringUtils;
import org.hibernate.EmptyInterceptor;
import org.hibernate.type.Type;

/**
 * Esta clase es la encargada de interceptar cada uno de los insert o update que realicen los DAOs para
 * modificar los datos de auditoria.<br/>
 * Solo se procesan las entidades que implementan la interfaz {@link Auditable}; los nombres de los
 * atributos de auditoria se obtienen mediante {@link AuditTupleFactory}.
 */
@Deprecated
public class AuditInterceptor extends EmptyInterceptor {

	/**
	 * Hibernate calls this before an insert. Passing "registerUserId" as the user attribute name
	 * is what selects the register fields below.
	 */
	@Override
    public boolean onSave(Object entity, Serializable id, Object[] state,
            String[] propertyNames, Type[] types) {
        return this.establecerAtributosAuditoria(entity, state, propertyNames, Auditable.REGISTER_USER_ID, Auditable.REGISTER_DATE,
        		new Timestamp(System.currentTimeMillis()));
    }

    /**
     * Hibernate calls this for dirty entities at flush. Any user attribute name other than
     * "registerUserId" selects the last-modifier fields.
     */
    @Override
    public boolean onFlushDirty(Object entity, Serializable id,
            Object[] currentState, Object[] previousState, String[] propertyNames,
            Type[] types) {
        return this.establecerAtributosAuditoria(entity, currentState, propertyNames, Auditable.LAST_MODIFIER_USER_ID, Auditable.LAS_MODIFICATION_DATE,
                new Timestamp(System.currentTimeMillis()));
    }
    
    /**
     *<p>Este metodo es utilizado cuando se trabaje con shards para reemplazar el nombre de la tabla al nombre del shard correspondiente</p>
     */
	public String onPrepareStatement(String sql) {
		// This is a per-thread collection set through ShardNamingStrategy. When it is null, the
		// SQL is returned unchanged.
		Collection<Object> shardedList = ShardNamingStrategy.SHARD_RESOLVER.get();
		String shardSql = sql;
		if(shardedList != null) {
			for(Object shardDTO : shardedList) {
				if(ShardLoader.isSharded(shardDTO)) {
					Table table = shardDTO.getClass().getAnnotation(Table.class);
					String shardTableName = ShardLoader.getTableName(shardDTO);
					// Only a table name followed by a space, and not preceded by a letter, digit or
					// "_", is replaced. For example, "from TABLA t" becomes "from TABLA_1 t", but
					// "from OTRA_TABLA t" or a name followed by a comma or ending the string is left
					// as it is.
					// Hibernate entrega dos veces la misma sentencia de las escrituras por lotes; si ya
					// nombra el fragmento queda igual, para que un prefijo no se repita (1_1_TABLA).
					if (!StringUtils.contains(shardSql, shardTableName + " ")) {
						shardSql = shardSql.replaceAll("(?<!\\w)" + Pattern.quote(table.name() + " "), Matcher.quoteReplacement(shardTableName + " "));
					}
				}
			}
		}
		return shardSql;
	}
    
    /**
     * Metodo utilizado para establecer cada uno de los atributos de auditoria.
     * @param entidad Objeto de dominio en sesion
     * @param estados Estado actual del objeto de dominio
     * @param nombresAtributos Listado con el nombre de los atributos de la entidad en sesion
     * @param nombreAtributoUsuario Nombre del atributo de auditoria referente al id de usuario
     * @param nombreAtributoFecha Nombre del atributo de auditoria referente al fecha
     * @param valorAtributoFecha Fecha en la cual se realiza la operacion
     * @return <code>true</code> si se encontro algun atributo de auditoria en el objeto de dominio o <code>false</code>
     * en caso contrario
     */
    private boolean establecerAtributosAuditoria(Object entidad, Object[] estados,
    		String[] nombresAtributos, String nombreAtributoUsuario, String nombreAtributoFecha,
    		Timestamp valorAtributoFecha) {
    	int cantidadNombresAtributos =  0;
    	int cantidadAtributosEncontrados = 0;
    	boolean seModificoEstado = Boolean.FALSE;
    	
    	if(entidad instanceof Auditable){    		
    		cantidadNombresAtributos = nombresAtributos.length;
    		
    		final Class<?> claseEntidad = entidad.getClass();
    		// Create mode depends on this exact name, so callers must pass "registerUserId" for
    		// inserts.
    		final boolean crearRegistro = nombreAtributoUsuario.equals(Auditable.REGISTER_USER_ID);
    		
    		//Mediante anotaciones
    		final AuditTuple auditTuple = AuditTupleFactory.getInstance().getAuditTuple(claseEntidad);
    		if(auditTuple != null){
    			 for (int i = 0; i < cantidadNombresAtributos; i++) {           
                     if (crearRegistro && nombresAtributos[i].equals(auditTuple.getRegisterUserIdFieldName())
 							|| !crearRegistro && nombresAtributos[i].equals(auditTuple.getLastModifierUserIdFieldName())) {
                    	 // A null user id leaves the property unchanged, but it still counts as
                    	 // found and still reports the state as modified.
                    	 final String userId = ((Auditable) entidad).getUserId();
                         if (userId != null) {
                        	 estados[i] = userId;
                         }
                         seModificoEstado = Boolean.TRUE;                                      
                         cantidadAtributosEncontrados++;
                     } else if ((crearRegistro && nombresAtributos[i].equals(auditTuple.getRegisterDateFieldName()))
 							|| (!crearRegistro && nombresAtributos[i].equals(auditTuple.getLastModificationDateFieldName()))) {
                         estados[i] = valorAtributoFecha;
                         seModificoEstado = Boolean.TRUE;
                         cantidadAtributosEncontrados++;
                     }
                     // Each mode has at most one user property and one date property, so the scan
                     // stops after two matches.
                     if(cantidadAtributosEncontrados == 2 ){
                     	return seModificoEstado;
                   }
               }
               return seModificoEstado;
    		}    		
    	}
    	// Entities that are not Auditable, or that have no audit tuple, report no change to
    	// Hibernate.
    	return seModificoEstado;
    }
}
