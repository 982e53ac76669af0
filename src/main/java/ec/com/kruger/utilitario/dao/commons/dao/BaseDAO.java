/*
 * Offers a DAO facade that forwards create, update, dynamic update, create-or-update, delete and
 * query calls to the IHibernateH helper stored in hibernateH, so setHibernateH must run before any
 * other call. Writes pass the DTO straight through. Reads come in overloads taking a Class
 * argument, a SearchDTO subtype or a BaseVO, and these differ only in how the raw helper result is
 * cast. A few methods add logic of their own: findDistinctUnique allows at most one row,
 * findSumFieldValue converts the sum to BigDecimal, and findIterablePagedResults wraps paging in
 * an iterator that calls back into this object.
 */
package ec.com.kruger.utilitario.dao.commons.dao;

import ec.com.kruger.utilitario.dao.commons.dto.BaseVO;
import ec.com.kruger.utilitario.dao.commons.dto.SearchDTO;
import ec.com.kruger.utilitario.dao.commons.dto.SearchResultDTO;
import ec.com.kruger.utilitario.dao.commons.dto.SearchResultIterator;
import ec.com.kruger.utilitario.dao.commons.exception.DAOException;
import ec.com.kruger.utilitario.dao.commons.exception.HibernateDAOException;
import ec.com.kruger.utilitario.dao.commons.hibernate.IHibernateH;
import ec.com.kruger.utilitario.dao.commons.hibernate.sequence.SequenceValueAddition;
import ec.com.kruger.utilitario.dao.resources.DaoMessagesUtil;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Collection;
import java.util.Iterator;

@Deprecated
public class BaseDAO
{
    /**
     * Used by all the DAO operations and set only through setHibernateH, so an unset helper makes
     * the first operation throw NullPointerException.
     */
    IHibernateH<SearchDTO> hibernateH;
    
    public void setHibernateH(IHibernateH<SearchDTO> hibernateH)
    {
        this.hibernateH = hibernateH;
    }
    
    public void update(SearchDTO searchDTO)throws HibernateDAOException
    {
        hibernateH.actualizarObjeto(searchDTO);
    }
    
    public void dynamicUpdate(SearchDTO searchDTO)throws HibernateDAOException
    {
        hibernateH.actualizarObjetoDinamicamente(searchDTO);
    }
    
    public void create(SearchDTO searchDTO)throws HibernateDAOException
    {
        hibernateH.crearObjeto(searchDTO);
    }
    
    public void createOrUpdate(SearchDTO searchDTO)throws HibernateDAOException
    {
        hibernateH.crearOactualizarObjetoHibernate(searchDTO);
    }
    
    public void delete(SearchDTO searchDTO)throws HibernateDAOException
    {
        hibernateH.eliminarObjeto(searchDTO);
    }
    
    /**
     * returnClass is not passed on and only fixes V for the unchecked cast. A wrong class
     * therefore surfaces as a ClassCastException where the caller reads an element, not here.
     */
    public <V> Collection<V> findObjects(SearchDTO searchDTO, Class<V> returnClass)throws HibernateDAOException
    {
        return (Collection<V>)hibernateH.findBySimpleCriteriaQuery(searchDTO);
    }
    
    public <V extends SearchDTO> Collection<V> findObjects(V searchDTO)throws HibernateDAOException
    {
        return (Collection<V>)hibernateH.findBySimpleCriteriaQuery(searchDTO);
    }
     
    public <V extends Serializable> Collection<V> findObjects(BaseVO<V> searchDTO)throws HibernateDAOException
    {
        return (Collection<V>)hibernateH.findBySimpleCriteriaQuery(searchDTO);
    }
    
    /**
     * Runs the same query as findObjects(V), but the cacheable flag goes to the helper's cacheable
     * variant, and the declared exception is the broader DAOException.
     */
    public <V extends SearchDTO> Collection<V> findObjects(V searchDTO, Boolean cacheable)throws DAOException
    {
    	return (Collection<V>)hibernateH.findCacheableBySimpleCriteriaQuery(searchDTO, cacheable);
    }
    
    public <V extends Serializable> Collection<V> findObjects(BaseVO<V> searchDTO, Boolean cacheable)throws DAOException
    {
    	return (Collection<V>)hibernateH.findCacheableBySimpleCriteriaQuery(searchDTO, cacheable);
    }
    
    public <T extends SearchDTO, V> Collection<V> findDistinct(T searchDTO, Class<V> typeReturn)throws HibernateDAOException
    {
        // Unlike findObjects, this passes the requested element type and the DTO's own
        // CriteriaSearch to the helper as separate arguments.
        return hibernateH.findDistinctBySimpleCriteriaQuery(searchDTO, typeReturn, searchDTO.getCriteriaSearch());
    }
    
    public <T extends SearchDTO, V> V findDistinctUnique(T searchDTO, Class<V> typeReturn)throws HibernateDAOException
    {
        V result = null;
        Collection<V> resultCol = hibernateH.findDistinctBySimpleCriteriaQuery(searchDTO, typeReturn, searchDTO.getCriteriaSearch());
        
        // Example: with no rows the result is null, with one row it is that element, and with two
        // rows a HibernateDAOException is thrown using the text under the nonUnique message key.
        if(resultCol.isEmpty())
        {
            result = null;
        }
        else if(resultCol.size() == 1)
        {
            result = resultCol.iterator().next();
        }
        else
        {
            throw new HibernateDAOException(DaoMessagesUtil.getString("utilitarioDao.mensajes.error.nonUnique"));
        }
        
        return result;
    }
    
    /**
     * Returns the helper's SearchResultDTO with only an unchecked cast applied, and returnType
     * only fixes V.
     */
    public <V> SearchResultDTO<V> findPagedResults(SearchDTO searchDTO, Class<V> returnType)throws HibernateDAOException
    {
        return (SearchResultDTO<V>)hibernateH.findPagedResults(searchDTO);
    }
    
    public <V extends SearchDTO> SearchResultDTO<V> findPagedResults(V searchDTO)throws HibernateDAOException
    {
        return (SearchResultDTO<V>)hibernateH.findPagedResults(searchDTO);
    }
    
    public <V extends Serializable> SearchResultDTO<V> findPagedResults(BaseVO<V> searchDTO)throws HibernateDAOException
    {
        return (SearchResultDTO<V>)hibernateH.findPagedResults(searchDTO);
    }
    
    /**
     * returnClass only fixes V, so a mismatched class fails when the caller uses the value.
     */
    public <V> V findUnique(SearchDTO searchDTO, Class<V> returnClass)throws HibernateDAOException
    {
        return (V)hibernateH.findUniqueBySimpleCriteriaQuery(searchDTO);
    }

    public <V extends SearchDTO> Boolean findExists(V plantillaBusqueda)throws HibernateDAOException
    {
        return hibernateH.findExists(plantillaBusqueda);
    }
    
    public <V extends SearchDTO> V findUnique(V searchDTO)throws HibernateDAOException
    {
        return (V)hibernateH.findUniqueBySimpleCriteriaQuery(searchDTO);
    }
    
    public <V extends Serializable> V findUnique(BaseVO<V> searchDTO)throws HibernateDAOException
    {
        return (V)hibernateH.findUniqueBySimpleCriteriaQuery(searchDTO);
    }
    
    public <T extends SearchDTO> T findById(Class<T> entityClass, Serializable id)throws HibernateDAOException
    {
        // The double cast through the raw Class lets any SearchDTO subclass be passed where the
        // helper expects Class<SearchDTO>, and the result is cast back to T.
        return (T)hibernateH.findById((Class<SearchDTO>)(Class)entityClass, id);
    }
    
    public <V extends Serializable> Long findCount(BaseVO<V> searchDTO)throws HibernateDAOException
    {
         // Counts pass clearCache as true and enableLike as false, the same pair as in the
         // SearchDTO overload below.
         Boolean clearCache = Boolean.TRUE;
            Boolean enableLike = Boolean.FALSE;
           
            return hibernateH.findRowCountBySimpleCriteriaQuery(searchDTO, clearCache, enableLike);
    }
    
    public <V extends SearchDTO> Long findCount(V searchDTO)throws HibernateDAOException
    {
        Boolean clearCache = Boolean.TRUE;
        Boolean enableLike = Boolean.FALSE;
       
        return hibernateH.findRowCountBySimpleCriteriaQuery(searchDTO, clearCache, enableLike);
    }
    
   
        
    public <T, V extends SearchDTO> Collection<T> findFieldValue(V searchDTO, String fieldName, Boolean applyDistinct)throws HibernateDAOException
    {
        // The two trailing flags are fixed at TRUE then FALSE, so callers choose only the field
        // and whether distinct applies.
        return hibernateH.findFieldValueBySimpleCriteriaQuery(fieldName, applyDistinct, searchDTO, Boolean.TRUE, Boolean.FALSE);
    }
    
    public <T, V extends SearchDTO> T findUniqueFieldValue(V searchDTO, String fieldName, Class<T> classField, Boolean applyDistinct)throws HibernateDAOException
    {
        return hibernateH.findUniqueFieldValueBySimpleCriteriaQuery(fieldName, classField, applyDistinct, searchDTO, Boolean.TRUE, Boolean.FALSE);
    }
    
    public <T extends SearchDTO> BigDecimal findSumFieldValue(T searchDTO, String fieldName)throws HibernateDAOException
    {
        Boolean clearCache = Boolean.TRUE;
        // Unlike findCount, the sum, max and count-distinct queries pass enableLike as true.
        Boolean enableLike = Boolean.TRUE;
        
        Object sum = hibernateH.findSumValueBySimpleCriteriaQuery(fieldName, searchDTO, clearCache, enableLike);
        // Going through String keeps the decimal digits as printed, so a Double 0.1 becomes 0.1,
        // not the binary expansion. A null sum (no rows) gives null.
        return sum == null ? null : new BigDecimal(String.valueOf(sum));
    }
    
    public <V, T extends SearchDTO> V findMaxFieldValue(T searchDTO, String fieldName, Class<V> classFieldName)throws HibernateDAOException
    {
        Boolean clearCache = Boolean.TRUE;
        Boolean enableLike = Boolean.TRUE;
        Object max = hibernateH.findMaxValueBySimpleCriteriaQuery(fieldName, searchDTO, clearCache, enableLike);
        // This is an unchecked cast of the raw maximum, and classFieldName only fixes V, so a
        // mismatched type fails at the caller's use of the value.
        return (V)max;
    }
    
    
     
     public <T extends SearchDTO> Long findCountDistinct(String propertyForObtainCountDistinct, T plantillaBusqueda)throws DAOException
    {
         Boolean clearCache = Boolean.TRUE;
            Boolean enableLike = Boolean.TRUE;
           
            return hibernateH.findCountDistinctBySimpleCriteriaQuery(propertyForObtainCountDistinct, plantillaBusqueda,clearCache,enableLike);
         
    }
     
    public <T extends SearchDTO> Iterator<T> findIterablePagedResults(T template) throws DAOException 
    {
        // The iterator receives this DAO and the method name as a string, so any rename of the
        // findPagedResults methods must be mirrored in this string.
        return new SearchResultIterator<>(template, this, "findPagedResults");
    }
    
    public <T extends SearchDTO> void detach(T searchDTO)
    throws DAOException
    {
        hibernateH.detach(searchDTO);
    }
    
    public <T extends SearchDTO> boolean isSame(T previousEntity, T currentEntity)
    {
        return hibernateH.isSame(previousEntity, currentEntity);
    }
    
    /**
     * This overload returns Long, while the next returns the type the caller names. Both forward
     * the schema, sequence name and addition rule unchanged.
     */
    public Long findNextSequenceValue(String schemaName, String sequenceName, SequenceValueAddition sequenceValueAddition)throws DAOException
    {
        return hibernateH.findNextSequenceValue(schemaName, sequenceName, sequenceValueAddition);
    }
    
    public <T>T findNextSequenceValue(String schemaName, String sequenceName, Class<T> sequenceValueType, SequenceValueAddition sequenceValueAddition)throws DAOException
    {
        return hibernateH.findNextSequenceValue(schemaName, sequenceName, sequenceValueType, sequenceValueAddition);
    }
    
    public <T extends SearchDTO, V extends SearchDTO> void addChildrenCount(Collection<T> parentList, V childTemplate, String childrenCountPropertyName, String childrenListPropertyName)throws DAOException
    {
         // The parent list, child template and both property names go to the helper unchanged;
         // this class adds no logic of its own here.
         hibernateH.addChildrenCount(parentList, childTemplate, childrenCountPropertyName, childrenListPropertyName);
    }
    
    public <T extends SearchDTO> Serializable getIdFromEntity(T searchDTO)throws DAOException
    {
    	return hibernateH.getIdFromEntity(searchDTO);
    }
}
