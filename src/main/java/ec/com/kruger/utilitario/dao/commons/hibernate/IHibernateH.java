package ec.com.kruger.utilitario.dao.commons.hibernate;

import ec.com.kruger.utilitario.dao.commons.dto.Join;
import ec.com.kruger.utilitario.dao.commons.dto.NamedParameterQuery;
import ec.com.kruger.utilitario.dao.commons.dto.SearchDTO;
import ec.com.kruger.utilitario.dao.commons.dto.SearchResultDTO;
import ec.com.kruger.utilitario.dao.commons.enumeration.ComparatorTypeEnum;
import ec.com.kruger.utilitario.dao.commons.exception.DAOException;
import ec.com.kruger.utilitario.dao.commons.exception.HibernateDAOException;
import ec.com.kruger.utilitario.dao.commons.hibernate.sequence.SequenceValueAddition;

import java.io.Serializable;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.hibernate.Criteria;
import org.hibernate.ScrollableResults;
import org.hibernate.criterion.ProjectionList;

/**
 * Every entity-typed argument is bounded to SearchDTO, and methods taking Class<x> expect the
 * class object of that same type.
 */
@Deprecated
public interface IHibernateH<x extends SearchDTO>
{

	/**
	 * Members mix explicit "public abstract" with bare declarations; in an interface both mean the
	 * same. BaseDaoSupport declares getHibernateSession methods with these two signatures.
	 */
	org.hibernate.Session getHibernateSession();

	org.hibernate.Session getHibernateSession( boolean createNew );

	public abstract String obtenerNombreAtributoId( String className, String idName ) throws Exception;

	/**
	 * @param entityCriteria
	 * @throws HibernateDAOException
	 */
	void establecerOrden( x entityCriteria, Criteria criteria ) throws HibernateDAOException;

	/**
	 * This overload takes a SearchDTO and returns the ordering as a String instead of applying it
	 * to a Criteria.
	 */
	public abstract String establecerOrden( SearchDTO searchDTO );

	public abstract <T> String[] getPersistibleFieldNames( Class<T> type );

	/**
	 * The count is returned as a Long.
	 */
	public abstract Long getCountResultsFromCriteria( SearchDTO searchDTO, Criteria criteria );

	public abstract ProjectionList getBuildProjection( String alias, Object plantillaBusqueda, CriteriaSearch criteriaSearch ) throws HibernateDAOException;

	/**
	 * This variant takes the query as Object; the two below accept a Query or a Criteria directly.
	 */
	public abstract void paginarDatos( Object originalQuery, SearchDTO searchDTO );

	public abstract void paginarDatosQuery( org.hibernate.Query query, SearchDTO searchDTO );

	public abstract void paginarDatosCriteria( Criteria criteria, SearchDTO searchDTO );

	/**
	 * @param <T>
	 * @param objetoVO
	 * @param idName
	 * @param criteria
	 * @throws HibernateDAOException
	 */
	public abstract <T extends Serializable> void addIdRestrictions( T objetoVO, String idName, Criteria criteria ) throws HibernateDAOException;

	public abstract String getAttributeNameByAnnotation( Object entity, Class<? extends Annotation> annotationToSearch );

	/**
	 * Throws the checked HibernateDAOException, unlike obtenerNombreAtributoId, which declares
	 * Exception.
	 */
	String getIdName( x entity ) throws HibernateDAOException;

	/**
	 * @param entityClass
	 * @param fieldNames
	 * @return fields
	 */
	public abstract Collection<Field> getFields( Class<?> entityClass, Collection<String> fieldNames );

	/**
	 * @param <T>
	 * @param example
	 * @param criteria
	 * @param enableLike
	 * @param excludedProperties
	 * @throws HibernateDAOException
	 */
	public abstract <T extends Serializable> void addExampleRestrictions( T example, Criteria criteria, boolean enableLike, String... excludedProperties ) throws HibernateDAOException;

	/**
	 * @param <T>
	 * @param criteria
	 * @param propertyName
	 * @param paramValue
	 * @param clazz
	 * @param comparator
	 */
	public abstract <T> void addExpression( Criteria criteria, String propertyName, T paramValue, Class<?> clazz, ComparatorTypeEnum comparator );

	/**
	 * @param criteria
	 * @param joins
	 * @throws HibernateDAOException
	 */
	void addRelations( Criteria criteria, List<Join> joins ) throws HibernateDAOException;

	/**
	 * @param <T>
	 * @param entityCriteria
	 * @param criteria
	 * @throws HibernateDAOException
	 */
	<T extends Serializable> void addRelations( T entityCriteria, Criteria criteria ) throws HibernateDAOException;

	/**
	 * @param <T>
	 * @param entityCriteria
	 * @param criteria
	 * @param excludedProperties
	 * @throws HibernateDAOException
	 */
	public abstract <T extends Serializable> void addRelations( T entityCriteria, Criteria criteria, boolean enableLike, String... excludedProperties ) throws HibernateDAOException;

	/**
	 * @param entityCriteria
	 * @param clearCache
	 * @throws Exception
	 */
	public abstract Criteria createCriteria( x entityCriteria, boolean clearCache ) throws Exception;

	/**
	 * @param entityCriteria
	 * @throws Exception
	 */
	public abstract Criteria createCriteria( x entityCriteria, String alias, boolean clearCache ) throws Exception;

	/**
	 * @param entityClass
	 * @param clearCache
	 * @throws Exception
	 */
	public abstract Criteria createCriteria( Class<x> entityClass, boolean clearCache ) throws Exception;

	/**
	 * Takes a query string plus the same clearCache flag as the createCriteria overloads.
	 */
	public abstract org.hibernate.Query createQuery( String sqlString, boolean clearCache ) throws Exception;

	/**
	 * @param entityCriteria
	 * @param enableLike
	 * @throws HibernateDAOException
	 */
	public abstract Criteria getCriteriaQuery( x entityCriteria, boolean clearCache, boolean enableLike, String... excludedProperties ) throws HibernateDAOException;

	/**
	 * @param entityCriteria
	 * @param criteria
	 * @throws HibernateDAOException
	 */
	public abstract Criteria getCriteriaQuery( Criteria criteria, x entityCriteria, boolean clearCache, boolean enableLike, String... excludedProperties ) throws HibernateDAOException;

	/**
	 * @param <T>
	 * @param entityCriteria
	 * @param criteria
	 * @param search
	 * @param enableLike
	 * @param excludedProperties
	 * @throws HibernateDAOException
	 */
	public abstract <T extends Serializable> void addRelations( T entityCriteria, Criteria criteria, CriteriaSearch search, boolean enableLike, String... excludedProperties ) throws HibernateDAOException;

	/**
	 * @param entityClass
	 * @param id
	 * @return entity
	 */
	public abstract x findById( Class<x> entityClass, Serializable id );

	/**
	 * Unlike the other addIdRestrictions overloads, this one declares no checked exception.
	 */
	public abstract void addIdRestrictions( Criteria criteria, Class<x> entityClass, Serializable id );

	/**
	 * @param entityCriteria
	 * @throws HibernateDAOException
	 */
	public abstract Collection<x> findBySimpleCriteriaQuery( x entityCriteria, String idName, List<Join> joins ) throws HibernateDAOException;

	/**
	 * @param entityCriteria
	 * @throws HibernateDAOException
	 */
	public abstract Collection<x> findBySimpleCriteriaQuery( x entityCriteria ) throws HibernateDAOException;

	/**
	 * @param entityCriteria
	 * @param enableLike
	 * @throws HibernateDAOException
	 */
	public abstract Collection<x> findBySimpleCriteriaQuery( x entityCriteria, CriteriaSearch search, boolean clearCache, boolean enableLike, boolean paginar, String... excludedProperties ) throws HibernateDAOException;

	/**
	 * @param example
	 * @param cacheable
	 * @throws HibernateDAOException
	 */
	public abstract Collection<x> findCacheableBySimpleCriteriaQuery( x example, boolean cacheable ) throws HibernateDAOException;

	/**
	 * @param entityCriteria
	 * @param enableLike
	 * @param excludedProperties
	 * @throws HibernateDAOException
	 */
	public abstract Collection<x> findBySimpleCriteriaQuery( x entityCriteria, boolean clearCache, boolean enableLike, String... excludedProperties ) throws HibernateDAOException;

	/**
	 * @param entityCriteria
	 * @throws HibernateDAOException
	 */
	public abstract x findUniqueBySimpleCriteriaQuery( x entityCriteria ) throws HibernateDAOException;

	/**
	 * @param entityCriteria
	 * @param enableLike
	 * @param excludedProperties
	 * @throws HibernateDAOException
	 */
	public abstract x findUniqueBySimpleCriteriaQuery( x entityCriteria, boolean clearCache, boolean enableLike, String... excludedProperties ) throws HibernateDAOException;

	/**
	 * @param exampleEntity
	 * @throws HibernateDAOException
	 */
	public abstract Boolean findExists( x exampleEntity ) throws HibernateDAOException;

	/**
	 * @param <T>
	 * @param entityCriteria
	 * @param resultClass
	 * @param search
	 * @throws HibernateDAOException
	 */
	public abstract <T> Collection<T> findDistinctBySimpleCriteriaQuery( x entityCriteria, Class<T> resultClass, CriteriaSearch search )
	            throws HibernateDAOException;

	/**
	 * @param <T>
	 * @param entityCriteria
	 * @param resultClass
	 * @param search
	 * @param enableLike
	 * @param excludedProperties
	 * @throws HibernateDAOException
	 */
	public abstract <T> Collection<T> findDistinctBySimpleCriteriaQuery( x entityCriteria, Class<T> resultClass, CriteriaSearch search, boolean clearCache,
	            boolean enableLike, String... excludedProperties ) throws HibernateDAOException;

	/**
	 * @param <T>
	 * @param objetoRaiz
	 * @param idName
	 */
	public abstract <T extends Serializable> HashMap<String, Object> getIdRestrictions( T objetoRaiz, String idName );

	/**
	 * Crea un elemento en la Base de Datos.
	 * 
	 * @param objetoHibernate
	 *            elemento a ser persistido en la Base de Datos.
	 * @throws HibernateDAOException
	 */
	public abstract void crearObjeto( x objetoHibernate ) throws HibernateDAOException;

	/**
	 * Crea y audita el objeto en la base. Debe existir una tabla, secuencia y
	 * trigger para almacenar la auditoria del o los objetos.
	 * 
	 * @param objetoHibernate
	 * @throws HibernateDAOException
	 */
	public abstract void createObjectWithAudit( x objetoHibernate ) throws HibernateDAOException;

	/**
	 * Actualiza un elemento existente en la Base de Datos.
	 * 
	 * @param objetoHibernate
	 *            elemento a ser actualizado en la Base de Datos.
	 * @throws HibernateDAOException
	 */
	public abstract void actualizarObjeto( x objetoHibernate ) throws HibernateDAOException;

	/**
	 * Takes the same argument and declared exception as actualizarObjeto.
	 */
	public abstract void actualizarObjetoDinamicamente( x objetoHibernate ) throws HibernateDAOException;

	/**
	 * Actualiza y audita el objeto en la base. Debe existir una tabla,
	 * secuencia y trigger para almacenar la auditoria del o los objetos.
	 * 
	 * @param objetoHibernate
	 * @throws HibernateDAOException
	 */
	public abstract void updateObjectWithAudit( x objetoHibernate ) throws HibernateDAOException;

	/**
	 * Método para insertar o actualizar objetos en la Base de Datos mediante
	 * "Hibernate SaveOrUpdate".
	 * 
	 * @param objetoHibernate
	 *            elemento a ser insertado o actualizado en la Base de Datos
	 * @throws HibernateDAOException
	 */
	public abstract void crearOactualizarObjetoHibernate( x objetoHibernate ) throws HibernateDAOException;

	/**
	 * Método para insertar o actualizar objetos en la Base de Datos
	 * tradicionalmente.
	 * 
	 * @param objetoHibernate
	 *            elemento a ser insertado o actualizado en la Base de Datos
	 * @throws HibernateDAOException
	 */
	public abstract void crearOactualizarObjeto( x objetoHibernate ) throws HibernateDAOException;

	/**
	 * Elimina un elemento en la Base de Datos.
	 * 
	 * @param objetoHibernate
	 *            elemento a ser eliminado de la Base de Datos.
	 * @throws HibernateDAOException
	 */
	public abstract void eliminarObjeto( x objetoHibernate ) throws HibernateDAOException;

	/**
	 * Takes only the class, with no example or id to narrow it, and returns an int.
	 */
	public abstract int eliminarObjetos( Class<x> entityClass ) throws HibernateDAOException;

	/**
	 * Crea todos los elementos que pertenecen a una lista en la Base de Datos.
	 * 
	 * @param listaObjetosHibernate
	 *            lista de elementos a ser persistidos en la Base de Datos.
	 * @throws HibernateDAOException
	 */
	public abstract void crearListaObjetosHibernate( Collection<x> listaObjetosHibernate ) throws HibernateDAOException;

	public abstract Long findRowCountBySimpleCriteriaQuery( x objetoHibernate, boolean clearCache, boolean enableLike, String... excludedProperties )
	            throws HibernateDAOException;

	/**
	 * @param entityCriteria
	 * @throws HibernateDAOException
	 */
	public abstract Collection<x> findPageBySimpleCriteriaQuery( x entityCriteria, boolean clearCache, boolean enableLike,
	            String... excludedProperties ) throws HibernateDAOException;

	/**
	 * Returns results wrapped in SearchResultDTO rather than a bare collection.
	 */
	public abstract SearchResultDTO<x> findPagedResults( x entityCriteria ) throws HibernateDAOException;

	public abstract SearchResultDTO<x> findPagedResults( x entityCriteria, boolean clearCache, boolean enableLike, String... excludedProperties )
	            throws HibernateDAOException;

	/**
	 * @param fields
	 * @return clonedFields
	 */
	public abstract List<Field> getClonedFields( Collection<Field> fields );

	/**
	 * @param entityClass
	 */
	public abstract <T> Set<Field> getMappedFields( Class<T> entityClass );

	/**
	 * These two overloads take a class or an example instance. Lacking "abstract" changes nothing,
	 * since interface methods are implicitly abstract.
	 */
	public <T> Set<Field> getMappedAssociations( Class<T> clazz );

	public <T> Set<Field> getMappedAssociations( Object example );

	/**
	 * Has the same signature shape as getMappedFields.
	 */
	public abstract <T> Set<Field> getTransientFields( Class<T> entityClass );

	/**
	 * @param <T>
	 * @param plantillaBusqueda
	 * @param criteria
	 * @throws HibernateDAOException
	 */
	public abstract <T extends Serializable> void addIdRestrictions( T plantillaBusqueda, Criteria criteria ) throws HibernateDAOException;

	/**
	 * Declares HibernateDAOException, while findByQuery below declares no checked exception.
	 */
	public abstract void populateNamedParameterQuery( org.hibernate.Query query, Collection<NamedParameterQuery> namedParameterQueries ) throws HibernateDAOException;

	/**
	 * The caller picks the element type through resultClass; it is not checked against the query
	 * at compile time.
	 */
	public abstract <T> Collection<T> findByQuery( org.hibernate.Query query, Class<T> resultClass );

	/**
	 * Returns Object because the maximum takes the type of the named property.
	 */
	public abstract Object findMaxValueBySimpleCriteriaQuery( String propertyName, x objetoHibernate, boolean clearCache, boolean enableLike,
	            String... excludedProperties ) throws HibernateDAOException;

	/**
	 * Returns the distinct count as a Long.
	 */
	public abstract Long findCountDistinctBySimpleCriteriaQuery( String propertyName, x entityCriteria, boolean clearCache, boolean enableLike,
	            String... excludedProperties ) throws HibernateDAOException;

	public abstract <T> Collection<T> findFieldValueBySimpleCriteriaQuery( String propertyName, boolean distinct, x entityCriteria, boolean clearCache,
	            boolean enableLike, String... excludedProperties ) throws HibernateDAOException;

	/**
	 * The caller fixes the result type through resultClass.
	 */
	public abstract <T> T findUniqueFieldValueBySimpleCriteriaQuery( String propertyName, Class<T> resultClass, boolean distinct, x objetoHibernate, boolean clearCache,
	            boolean enableLike, String... excludedProperties ) throws HibernateDAOException;

	public abstract <T> Collection<T> findFieldValueBySimpleCriteriaQuery( String propertyName, x entityCriteria, boolean clearCache, boolean enableLike,
	            String... excludedProperties ) throws HibernateDAOException;

	/**
	 * Like the maximum, the sum is returned as Object.
	 */
	public abstract Object findSumValueBySimpleCriteriaQuery( String propertyName, x entityCriteria, boolean clearCache, boolean enableLike,
	            String... excludedProperties ) throws HibernateDAOException;

	/**
	 * @param schemaName
	 * @param sequenceName
	 * @param addition
	 * @throws DAOException
	 */
	public abstract Long findNextSequenceValue( String schemaName, String sequenceName, final SequenceValueAddition addition ) throws DAOException;

	/**
	 * A generic variant of the Long overload above, with the result type chosen by resultType.
	 */
	public abstract <T> T findNextSequenceValue( String schemaName, String sequenceName, Class<T> resultType, final SequenceValueAddition addition ) throws DAOException;

	/**
	 * parentList and childTemplate may be different SearchDTO types; childrenCountPropertyName and
	 * childrenListPropertyName are property names.
	 */
	public abstract <T extends SearchDTO, V extends SearchDTO> void addChildrenCount( Collection<T> parentList, V childTemplate, String childrenCountPropertyName,
	            String childrenListPropertyName ) throws DAOException;

	/**
	 * scroll, uniqueResult and list all take the SearchDTO alongside the Criteria.
	 */
	public abstract <T extends SearchDTO> ScrollableResults scroll( T searchDTO, Criteria criteria );

	public abstract <T extends SearchDTO> Object uniqueResult( T searchDTO, Criteria criteria );

	/**
	 * Returns a raw List, so element types go unchecked.
	 */
	public abstract List list( SearchDTO searchDTO, Criteria criteria );

	/**
	 * Takes the names of the properties to update, and returns an int.
	 */
	public abstract int updateByID( x entity, String[] fieldsForUpdate, boolean clearCache ) throws HibernateDAOException;

	/**
	 * Declares DAOException rather than HibernateDAOException.
	 */
	public abstract void detach( x entity ) throws DAOException;

	/**
	 * @param propertyName
	 */
	public abstract String getAlias( String propertyName );

	/**
	 * Both arguments must share one SearchDTO type T.
	 */
	public abstract <T extends SearchDTO> boolean isSame( T first, T second );

	/**
	 * @param searchDTO
	 * @throws DAOException
	 */
	public abstract <T extends SearchDTO> Serializable getIdFromEntity( T searchDTO ) throws DAOException;
}
