/*
 * Implements DataService directly over a JpaDAO built from an injected EntityManager, with
 * DAOException passing to the caller unconverted. setEntityManager is the only place the DAO is
 * assigned, so it has to run before any operation that uses the DAO. Reads go to findPage,
 * findUnique, findRowCount and findPagedResults; writes go to crearObjeto, actualizarObjeto and
 * eliminarObjeto. The collection-based writes loop and call the single-object DAO method once per
 * element.
 */
package ec.com.kruger.utilitario.dao.commons.service;

import ec.com.kruger.utilitario.dao.commons.dto.BaseVO;
import ec.com.kruger.utilitario.dao.commons.dto.SearchDTO;
import ec.com.kruger.utilitario.dao.commons.dto.SearchResultDTO;
import ec.com.kruger.utilitario.dao.commons.exception.DAOException;
import ec.com.kruger.utilitario.dao.commons.hibernate.sequence.SequenceValueAddition;
import ec.com.kruger.utilitario.dao.commons.jpa.JpaDAO;
import ec.com.kruger.utilitario.dao.commons.jpa.impl.JpaDAOImpl;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Collection;

import javax.persistence.EntityManager;

/**
 * @deprecated
 */
@Deprecated
public class JpaDataServiceImpl implements DataService {
	
	/**
	 * JpaDAO para conexion by EntityManager
	 */
	private JpaDAO<SearchDTO> dao;
	
	
	/**
	 * Utilitario para inicializar el EntityManager generar el JpaDAO
	 * 
	 * @param em EntityManager
	 */
	public void setEntityManager(final EntityManager em){
		// Each call builds a new JpaDAOImpl and replaces the previous one, so later operations use
		// the most recent EntityManager; until the first call dao is null and any delegating
		// method throws NullPointerException.
		this.dao = new JpaDAOImpl<SearchDTO>(em);
	}
	
	
	/**
	 * {@inheritDoc}
	 */
	@SuppressWarnings("unchecked")
	@Override
	public <V extends SearchDTO> Collection<V> findObjects(V searchDTO) throws DAOException {
		// The DAO result is cast unchecked to Collection<V>; element types are not verified here,
		// so a mismatch only surfaces as ClassCastException where the caller reads an element.
		return (Collection<V>) this.dao.findPage(searchDTO, Boolean.TRUE);
	}
	
	
	/**
	 * {@inheritDoc}
	 */
	@SuppressWarnings("unchecked")
	@Override
	public <V extends Serializable> Collection<V> findObjects(BaseVO<V> searchDTO) throws DAOException {
		// Same DAO call and unchecked cast as the SearchDTO overload, with the BaseVO as the
		// search.
		return (Collection<V>) this.dao.findPage(searchDTO, Boolean.TRUE);
	}
	

	/**
	 * {@inheritDoc}
	 */
	@Override
	public <V extends SearchDTO> Collection<V> findObjects(V searchDTO, Boolean cacheable) throws DAOException {
		return null;
	}
	
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public <V extends Serializable> Collection<V> findObjects(BaseVO<V> searchDTO, Boolean cacheable) throws DAOException {
		return null;
	}

	
	/**
	 * {@inheritDoc}
	 */
	@SuppressWarnings("unchecked")
	@Override
	public <V extends SearchDTO> V findUnique(V searchDTO) throws DAOException {
		// Unchecked cast of the DAO's single result to the caller's type V.
		return (V) this.dao.findUnique(searchDTO);
	}
	
	
	/**
	 * {@inheritDoc}
	 */
	@SuppressWarnings("unchecked")
	@Override
	public <V extends Serializable> V findUnique(BaseVO<V> searchDTO) throws DAOException {
		return (V) this.dao.findUnique(searchDTO);
	}
	
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public <V extends SearchDTO> Boolean findExists(V searchDTO) throws DAOException {
		return null;
	}
	
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public <T extends SearchDTO> T findById(final Class<T> entityClass, final Serializable id) throws DAOException {
		return null;
	}
	
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public <V extends Serializable> Long findCount(BaseVO<V> searchDTO) throws DAOException {
		// Both findCount overloads pass Boolean.FALSE as enableLike to findRowCount and return its
		// count as given.
		Boolean enableLike = Boolean.FALSE;
		return this.dao.findRowCount(searchDTO, enableLike);
	}
	
	
	/**
	 * {@inheritDoc}
	 */
	@Override	
	public <V extends SearchDTO>Long findCount(V searchDTO) throws DAOException {
		Boolean enableLike = Boolean.FALSE;
		return this.dao.findRowCount(searchDTO, enableLike);
	}


	/**
	 * {@inheritDoc}
	 */
	@Override
	public <T extends SearchDTO, V> Collection<V> findDistinct(T searchDTO, Class<V> typeReturn) throws DAOException {
		return null;
	}


	/**
	 * {@inheritDoc}
	 */
	@Override
	public <T extends SearchDTO> Collection<?> findDistinct(T searchDTO) throws DAOException {
		return null;
	}


	/**
	 * {@inheritDoc}
	 */
	@Override
	public <T extends SearchDTO, V> V findDistinctUnique(T searchDTO, Class<V> typeReturn) throws DAOException {
		return null;
	}

	
	/**
	 * {@inheritDoc}
	 */
	@SuppressWarnings("unchecked")
	@Override
	public <V extends SearchDTO> SearchResultDTO<V> findObjectsPaged(V searchDTO) throws DAOException {
		// The paged result from the DAO is cast unchecked to SearchResultDTO<V>.
		return (SearchResultDTO<V>) this.dao.findPagedResults(searchDTO);
	}
	
	
	/**
	 * {@inheritDoc}
	 */
	@SuppressWarnings("unchecked")
	@Override
	public <V extends Serializable> SearchResultDTO<V> findObjectsPaged(BaseVO<V> searchDTO) throws DAOException{
		return (SearchResultDTO<V>) this.dao.findPagedResults(searchDTO);
	}


	/**
	 * {@inheritDoc}
	 */
	@Override
	public <T extends SearchDTO> void transCreate(T searchDTO) throws DAOException {
		// Creation is delegated as a single DAO call for the one object.
		this.dao.crearObjeto(searchDTO);
	}


	/**
	 * {@inheritDoc}
	 */
	@Override
	public <T extends SearchDTO> void transCreateAll(Collection<T> listSearchDTO)
			throws DAOException {
		// Elements are created one by one in iteration order; an empty collection does nothing, a
		// null one throws NullPointerException, and if crearObjeto throws, earlier elements have
		// already been passed to the DAO and later ones are not attempted.
		for(T obj : listSearchDTO){
			this.dao.crearObjeto(obj);
		}
	}


	/**
	 * {@inheritDoc}
	 */
	@Override
	public <T extends SearchDTO> void transUpdate(T searchDTO) throws DAOException {
		this.dao.actualizarObjeto(searchDTO);
	}
	
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public <T extends SearchDTO> void transDynamicUpdate(T searchDTO) throws DAOException {
		// Uses the same actualizarObjeto call as transUpdate, so both methods behave identically
		// here.
		this.dao.actualizarObjeto(searchDTO);	
	}


	/**
	 * {@inheritDoc}
	 */
	@Override
	public <T extends SearchDTO> void transUpdateAll(Collection<T> listSearchDTO)
			throws DAOException {
		// Same per-element loop as transCreateAll: the first DAOException stops the loop and
		// propagates, with earlier elements already updated through the DAO.
		for(T obj : listSearchDTO){
			this.dao.actualizarObjeto(obj);
		}
	}
	

	/**
	 * {@inheritDoc}
	 */
	@Override
	public <T extends SearchDTO> void transCreateOrUpdate(T searchDTO) throws DAOException {
		this.dao.actualizarObjeto(searchDTO);		
	}


	/**
	 * {@inheritDoc}
	 */
	@Override
	public <T extends SearchDTO> void transCreateOrUpdateAll(Collection<T> listSearchDTO) throws DAOException {
		// Each element goes through actualizarObjeto in iteration order, stopping at the first
		// DAOException.
		for(T obj : listSearchDTO){
			this.dao.actualizarObjeto(obj);
		}
	}
	
	
	/**
	 * {@inheritDoc}
	 */
	@Override	
	public <T extends SearchDTO> void transDelete(T searchDTO) throws DAOException{
		// Deletion is a single DAO call; any DAOException propagates unchanged.
		this.dao.eliminarObjeto(searchDTO);	
	}
	
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public <T extends SearchDTO> void detach(T searchDTO) throws DAOException {
		// Detaching is handed straight to the DAO built from the current EntityManager.
		this.dao.detach(searchDTO);
	}


	/* (non-Javadoc)
	 * @see ec.com.kruger.utilitario.dao.commons.service.DataService#findNextSequenceValue(java.lang.String, java.lang.String, ec.com.kruger.utilitario.dao.commons.hibernate.sequence.SequenceValueAddition)
	 */
	@Override
	public Long findNextSequenceValue(String schemaName, String sequenceName, SequenceValueAddition sequenceValueAddition) throws DAOException {		
		return null;
	}


	/* (non-Javadoc)
	 * @see ec.com.kruger.utilitario.dao.commons.service.DataService#findNextSequenceValue(java.lang.String, java.lang.String, java.lang.Class, ec.com.kruger.utilitario.dao.commons.hibernate.sequence.SequenceValueAddition)
	 */
	@Override
	public <T> T findNextSequenceValue(String schemaName, String sequenceName, Class<T> sequenceValueType, SequenceValueAddition sequenceValueAddition) throws DAOException {
		return null;
	}

	/* (non-Javadoc)
	 * @see ec.com.kruger.utilitario.dao.commons.service.DataService#findFieldValue(ec.com.kruger.utilitario.dao.commons.dto.SearchDTO, java.lang.String, java.lang.Boolean)
	 */
	@Override
	public <T, V extends SearchDTO> Collection<T> findFieldValue(final V searchDTO, final String fieldName, final Boolean applyDistinct) throws DAOException {
		return null;
	}


	/* (non-Javadoc)
	 * @see ec.com.kruger.utilitario.dao.commons.service.DataService#findUniqueFieldValue(ec.com.kruger.utilitario.dao.commons.dto.SearchDTO, java.lang.String, java.lang.Class, java.lang.Boolean)
	 */
	@Override
	public <T, V extends SearchDTO> T findUniqueFieldValue(final V searchDTO, final String fieldName, final Class<T> classField, final Boolean applyDistinct) throws DAOException {
		return null;
	}


	/* (non-Javadoc)
	 * @see ec.com.kruger.utilitario.dao.commons.service.DataService#findSumFieldValue(ec.com.kruger.utilitario.dao.commons.dto.SearchDTO, java.lang.String)
	 */
	@Override
	public <T extends SearchDTO> BigDecimal findSumFieldValue(final T searchDTO, final String fieldName) throws DAOException {
		return null;
	}


	@Override
	public <V, T extends SearchDTO> V findMaxFieldValue(final T searchDTO, final String fieldName, final Class<V> classFieldName) throws DAOException {
		return null;
	}



	@Override
	public <T extends SearchDTO> Long findCountDistinct(String propertyForObtainCountDistinct, T plantillaBusqueda) throws DAOException {
		return null;
	}

}
