/*
 * Exposes the DataService contract on top of a DataGestor injected by Spring through a setter.
 * Each operation forwards to that one shared gestor, so the setter has to run before any call;
 * until then dataGestor is null and every method fails with a NullPointerException. Only the
 * untyped findDistinct inspects its argument, choosing between the gestor's typed and untyped
 * distinct queries.
 */
package ec.com.kruger.utilitario.dao.commons.service;

import ec.com.kruger.utilitario.dao.commons.dto.BaseVO;
import ec.com.kruger.utilitario.dao.commons.dto.SearchDTO;
import ec.com.kruger.utilitario.dao.commons.dto.SearchResultDTO;
import ec.com.kruger.utilitario.dao.commons.exception.DAOException;
import ec.com.kruger.utilitario.dao.commons.gestor.DataGestor;
import ec.com.kruger.utilitario.dao.commons.hibernate.sequence.SequenceValueAddition;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Collection;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Implementacion del servicio basado en data gestor.
 */
@Deprecated
public class DataServiceImpl implements DataService {
	/**
	 * Instancia {@link DataGestor} que se utilizará para realizar las operaciones hacia fuera.
	 */
	private DataGestor dataGestor;

	/**
	 * Spring calls this setter while wiring the bean; no other code assigns the field, so every
	 * operation depends on it having run first.
	 */
	@Autowired
	public void setDataGestor(final DataGestor dataGestor) {
		// A later call replaces the gestor, and every call after that goes to the new instance.
		this.dataGestor = dataGestor;
	}

	/**
	 * Every method but findDistinct(T) delegates to dataGestor with its arguments unchanged and
	 * adds no checks. A DAOException from the gestor reaches the caller without being wrapped.
	 */
	@Override
	public <T extends SearchDTO> void transUpdate(final T searchDTO) throws DAOException {
		this.dataGestor.update(searchDTO);
	}

	@Override
	public <T extends SearchDTO> void transDynamicUpdate(final T searchDTO) throws DAOException {
		// Unlike transUpdate, the interface contract limits this update to the non-null fields of
		// searchDTO.
		this.dataGestor.dynamicUpdate(searchDTO);
	}
	
	@Override
	public <T extends SearchDTO> void transCreate(final T searchDTO) throws DAOException {
		this.dataGestor.create(searchDTO);
	}

	@Override
	public <T extends SearchDTO> void transDelete(final T searchDTO) throws DAOException {
		this.dataGestor.delete(searchDTO);
	}

	@Override
	public <V extends SearchDTO> Collection<V> findObjects(final V searchDTO)
			throws DAOException {
		return this.dataGestor.findObjects(searchDTO);
	}

	/**
	 * The BaseVO overloads return V, the VO's type argument, rather than the VO itself. This holds
	 * for collections, paging and unique results alike.
	 */
	@Override
	public <V extends Serializable> Collection<V> findObjects(final BaseVO<V> searchDTO) throws DAOException {
		return this.dataGestor.findObjects(searchDTO);
	}

	@Override
	public <V extends SearchDTO> Collection<V> findObjects(final V searchDTO, final Boolean cacheable)
			throws DAOException {
		// cacheable goes through as given, null included; the interface requires a cache-enabled
		// object searched by its identifier for the cache to apply.
		return this.dataGestor.findObjects(searchDTO, cacheable);
	}

	@Override
	public <V extends Serializable> Collection<V> findObjects(final BaseVO<V> searchDTO, final Boolean cacheable)
			throws DAOException {
		return this.dataGestor.findObjects(searchDTO, cacheable);
	}

	@Override
	public <T extends SearchDTO, V>Collection<V> findDistinct(final T searchDTO, final Class<V> typeReturn)
			throws DAOException {
		// typeReturn is the class the result transformer produces, and it fixes the element type
		// of the returned collection.
		return this.dataGestor.findDistinct(searchDTO, typeReturn);
	}
	
	@Override
	public <T extends SearchDTO, V> V findDistinctUnique(final T searchDTO, final Class<V> typeReturn)
			throws DAOException {
		return this.dataGestor.findDistinctUnique(searchDTO, typeReturn);
	}

	@Override
	public <T extends SearchDTO> Collection<?> findDistinct(final T searchDTO)
			throws DAOException {
		// The typed gestor query is used only when both the criteria search and its result
		// transformer are non-null; a null searchDTO fails here with a NullPointerException before
		// the gestor is reached.
		if(searchDTO.getCriteriaSearch() != null && searchDTO.getCriteriaSearch().getResultTransformer() != null){
			// For example, a transformer whose result class is Foo makes this call behave exactly
			// like findDistinct(searchDTO, Foo.class).
			return this.dataGestor.findDistinct(searchDTO, searchDTO.getCriteriaSearch().getResultTransformer().getResultClass());
		}
		// Reached when either the criteria search or its transformer is null, so the elements come
		// back with no declared type.
		return this.dataGestor.findDistinct(searchDTO);
	}

	@Override
	public <V extends SearchDTO> SearchResultDTO<V> findObjectsPaged(final V searchDTO)
			throws DAOException {
		return this.dataGestor.findObjectsPaged(searchDTO);
	}
	

	@Override
	public <V extends Serializable> SearchResultDTO<V> findObjectsPaged(final BaseVO<V> searchDTO) throws DAOException {
		return this.dataGestor.findObjectsPaged(searchDTO);
	}

	@Override
	public <V extends SearchDTO> V findUnique(final V searchDTO) throws DAOException {
		return this.dataGestor.findUnique(searchDTO);
	}

	@Override
	public <V extends Serializable> V findUnique(final BaseVO<V> searchDTO) throws DAOException {
		return this.dataGestor.findUnique(searchDTO);
	}

	@Override
	public <V extends SearchDTO> Boolean findExists(final V searchDTO) throws DAOException {
		return this.dataGestor.findExists(searchDTO);
	}

	@Override
	public <T extends SearchDTO> T findById(final Class<T> entityClass, final Serializable id)
			throws DAOException {
		// The id is forwarded unchanged; by the interface contract a missing record or undefined
		// entityClass yields null, not an exception.
		return this.dataGestor.findById(entityClass, id);
	}

	@Override
	public <V extends Serializable> Long findCount(final BaseVO<V> searchDTO) throws DAOException {
		return this.dataGestor.findCount(searchDTO);
	}

	@Override
	public <V extends SearchDTO> Long findCount(final V searchDTO) throws DAOException {
		return this.dataGestor.findCount(searchDTO);
	}
	
	@Override
	public Long findNextSequenceValue(final String schemaName,
									  final String sequenceName,
									  final SequenceValueAddition sequenceValueAddition) throws DAOException{
		// The interface allows a null schemaName for a sequence without a schema; the addition
		// controls how much each call increments.
		return this.dataGestor.findNextSequenceValue(schemaName, sequenceName, sequenceValueAddition);
	}

	@Override
	public <T>T findNextSequenceValue(final String schemaName, 	
									  final String sequenceName, 								
									  final Class<T> sequenceValueType,									  
									  final SequenceValueAddition sequenceValueAddition) throws DAOException{
		// sequenceValueType only selects the Java type of the returned value; the sequence lookup
		// itself matches the Long overload.
		return this.dataGestor.findNextSequenceValue(schemaName, sequenceName, sequenceValueType, sequenceValueAddition);
	}

	@Override
	public <T, V extends SearchDTO> Collection<T> findFieldValue(final V searchDTO, final String fieldName,
			final Boolean applyDistinct) throws DAOException {
		
		// applyDistinct is passed through as given, so the gestor decides what a null flag means.
		return this.dataGestor.findFieldValue(searchDTO, fieldName, applyDistinct);
	}
	
	@Override
	public <T, V extends SearchDTO> T findUniqueFieldValue(final V searchDTO, final String fieldName,
			final Class<T> classField, final Boolean applyDistinct) throws DAOException {
		return this.dataGestor.findUniqueFieldValue(searchDTO, fieldName, classField, applyDistinct);
	}

	@Override
	public <T extends SearchDTO> BigDecimal findSumFieldValue(final T searchDTO, final String fieldName) throws DAOException {
		return this.dataGestor.findSumFieldValue(searchDTO, fieldName);
	}

	@Override
	public <V, T extends SearchDTO> V findMaxFieldValue(final T searchDTO, final String fieldName, final Class<V> classFieldName)
			throws DAOException {
		return this.dataGestor.findMaxFieldValue(searchDTO, fieldName, classFieldName);
	}

	/**
	 * The property name comes first and the search template second, the same order as the gestor
	 * call.
	 */
	@Override
	public <T extends SearchDTO> Long findCountDistinct(final String propertyForObtainCountDistinct,
			final T plantillaBusqueda) throws DAOException {
		return this.dataGestor.findCountDistinct(propertyForObtainCountDistinct, plantillaBusqueda);
	}

	@Override
	public <T extends SearchDTO> void transCreateAll(final Collection<T> listSearchDTO) throws DAOException {
		// The whole collection goes to the gestor in a single call; nothing here iterates over it
		// or skips empty input.
		this.dataGestor.createAll(listSearchDTO);
	}

	@Override
	public <T extends SearchDTO> void transUpdateAll(final Collection<T> listSearchDTO) throws DAOException {
		this.dataGestor.updateAll(listSearchDTO);
		
	}

	@Override
	public <T extends SearchDTO> void transCreateOrUpdate(final T searchDTO) throws DAOException {
		// The choice between insert and update is left to the gestor, which per the interface
		// depends on membership in the transactional storage.
		this.dataGestor.createOrUpdate(searchDTO);
	}

	@Override
	public <T extends SearchDTO> void transCreateOrUpdateAll(final Collection<T> listSearchDTO) throws DAOException {
		// The batch form keeps that same per-object create-or-update decision inside the gestor
		// for every element.
		this.dataGestor.createOrUpdateAll(listSearchDTO);		
	}


	@Override
	public <T extends SearchDTO> void detach(final T searchDTO) throws DAOException {
		// Forwarded like every other operation, so any DAOException from the gestor reaches the
		// caller unchanged.
		this.dataGestor.detach(searchDTO);		
	}
}
