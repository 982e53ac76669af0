/*
 * Exposes the GenericDataService operations over a DataGestor and turns each DAOException the
 * gestor raises into an exception of the caller-chosen type x. The constructor finds x by
 * reflection on the runtime class's generic superclass, so a usable instance comes from a subclass
 * that binds x to a concrete exception class, such as one declared as extends
 * GenericDataServiceImpl<AppException>. The two fields are the only state: the gestor, injected
 * through the setter and read by every operation, and the exception class, fixed once at
 * construction and read by getException. Apart from findDistinct(T), which derives a return type,
 * arguments go to the gestor unchanged and its results come back unchanged.
 */
package ec.com.kruger.utilitario.dao.commons.service;

import ec.com.kruger.utilitario.dao.commons.dto.BaseVO;
import ec.com.kruger.utilitario.dao.commons.dto.SearchDTO;
import ec.com.kruger.utilitario.dao.commons.dto.SearchResultDTO;
import ec.com.kruger.utilitario.dao.commons.exception.DAOException;
import ec.com.kruger.utilitario.dao.commons.gestor.DataGestor;
import ec.com.kruger.utilitario.dao.commons.hibernate.sequence.SequenceValueAddition;

import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.Collection;

/**
 * @param <x> Clase de la Excepción.
 * @deprecated
 */
@Deprecated
public class GenericDataServiceImpl<x extends Exception> implements GenericDataService<x> {
	
	/**
	 *  DataGestor
	 */
	private DataGestor dataGestor;
	
	
	/**
	 *  Clase de la AppException
	 */
	@SuppressWarnings("unchecked")
	private Class<x> classException;

	
	/**
	 *  Constructor
	 */
	@SuppressWarnings("unchecked")
	public GenericDataServiceImpl(){
		// getClass() is the runtime subclass, not this class, so for a class AccountService
		// extends GenericDataServiceImpl<AppException> the value t is the parameterized type
		// GenericDataServiceImpl<AppException>.
		Type t = getClass().getGenericSuperclass();
	    ParameterizedType pt = null;
	    Type argType = null;
	    
	    if (t instanceof java.lang.reflect.ParameterizedType){
	        pt = (ParameterizedType)t;
	        // This class declares exactly one type parameter, so index 0 is the argument for x; in
	        // the AccountService example argType becomes AppException.class.
	        argType = pt.getActualTypeArguments()[0];
	    }else if (t instanceof Class<?> && ((Class<?>) t).getGenericSuperclass() instanceof ParameterizedType){
	    	// Looks one level further up: for a class Special extends AccountService, t is the
	    	// plain Class AccountService, whose own generic superclass carries the argument. Index
	    	// 0 of that superclass is taken whatever generic type it is, and a chain three levels
	    	// deep, where that superclass is again a plain Class, reaches the exception below.
	    	argType = ((java.lang.reflect.ParameterizedType)((Class<?>) t).getGenericSuperclass()).getActualTypeArguments()[0];
	    }else{
	        // Reached when neither the generic superclass nor the one above it is a parameterized
	        // type, for example when this class is instantiated directly.
	        throw new IllegalArgumentException("Problem handling type construction for " + getClass());
	    }
       
        // Only a concrete class is stored. If the argument is still a type variable at this level,
        // classException stays null and getException gives a plain Exception.
        if(argType instanceof java.lang.Class<?>){
        	// The cast is unchecked; the bound on x in the subclass declaration already restricts
        	// the argument to Exception subclasses.
        	classException = (Class<x>)argType;
        }	    
	}
	
	
	/**
	 * Retorno el atributo dataGestor
	 * 
	 * @return dataGestor
	 */
	public DataGestor getDataGestor() {
		return dataGestor;
	}

	
	/**
	 * Asignacion al atributo dataGestor
	 * 
	 * @param dataGestor nuevo valor para el atributo dataGestor
	 */
	public void setDataGestor(final DataGestor dataGestor) {
		// The value is not checked; with null, every later operation throws NullPointerException,
		// which the DAOException catch blocks do not convert into x.
		this.dataGestor = dataGestor;
	}

	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public <T extends SearchDTO> void transUpdate(T searchDTO) throws x {
		try {
			// dataGestor must be set through setDataGestor before any operation. Every method here
			// but detach delegates to it and converts a DAOException into x through getException.
			this.dataGestor.update(searchDTO);
		} catch (DAOException ex) {
			// getException returns the converted exception instead of throwing it, so the throw
			// here is what actually raises it; the fallback paths in getException keep this
			// DAOException as the cause.
			throw getException(ex);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public <T extends SearchDTO> void transDynamicUpdate(T searchDTO) throws x {
		try {
			// Same conversion as transUpdate; only the gestor method called differs.
			this.dataGestor.dynamicUpdate(searchDTO);
		} catch (DAOException ex) {
			throw getException(ex);
		}		
	}
	
	
	/**
	 * Convierte la DAOExcetion mediante reflexion a una Excepcion x
	 * de tipo AppException
	 * 
	 * @param e DAOException
	 * @return x AppException
	 */
	private x getException(final DAOException e){
		Constructor<x> constructor;
		if (classException == null) {
			// Exception(Throwable) takes the DAOException's toString as its message and keeps the
			// DAOException as its cause.
			return (x) new Exception(e);
		}
		try {
			// getConstructor matches parameter types exactly and only public constructors, so an x
			// whose constructor takes Exception or DAOException instead of Throwable is not found
			// and falls into the NoSuchMethodException branch.
			constructor = classException.getConstructor(new Class[]{Throwable.class});
			// If x's constructor itself throws, that failure arrives wrapped in
			// InvocationTargetException and is handled by the last catch.
			return constructor.newInstance(e);
		} catch (SecurityException e1) {
			// Every reflective failure gives a plain Exception returned through an unchecked
			// cast. The caller may therefore receive an exception that is not an instance of x,
			// with the reflective error as its message and the DAOException as its cause.
			return (x) new Exception(e1.toString(), e);
		} catch (NoSuchMethodException e1) {
			return (x) new Exception(e1.toString(), e);
		} catch (IllegalArgumentException e1) {
			return (x) new Exception(e1.toString(), e);
		} catch (InstantiationException e1) {
			return (x) new Exception(e1.toString(), e);
		} catch (IllegalAccessException e1) {
			return (x) new Exception(e1.toString(), e);
		} catch (InvocationTargetException e1) {
			// Only the wrapper's toString reaches the message; the exception thrown inside x's
			// constructor is not kept as a cause, while the DAOException is.
			return (x) new Exception(e1.toString(), e);
		}
	}


	/**
	 * {@inheritDoc}
	 */
	@Override
	public <T extends SearchDTO> void transCreate(T searchDTO)
			throws x {
		try {
			this.dataGestor.create(searchDTO);
		} catch (DAOException ex) {
			throw getException(ex);
		}
	}


	/**
	 * {@inheritDoc}
	 */
	@Override
	public <T extends SearchDTO> void transDelete(T searchDTO) throws x {
		try {
			this.dataGestor.delete(searchDTO);
		} catch (DAOException ex) {
			throw getException(ex);
		}
	}


	/**
	 * {@inheritDoc}
	 */
	@Override
	public <V extends SearchDTO> Collection<V> findObjects(V searchDTO) throws x {
		try {
			return this.dataGestor.findObjects(searchDTO);
		} catch (DAOException ex) {
			throw getException(ex);
		}
	}
	
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public <V extends Serializable> Collection<V> findObjects(BaseVO<V> searchDTO) throws x {
		try {
			return this.dataGestor.findObjects(searchDTO);
		} catch (DAOException ex) {
			throw getException(ex);
		}
	}
	

	/**
	 * {@inheritDoc}
	 */
	@Override
	public <V extends SearchDTO> Collection<V> findObjects(V searchDTO, Boolean cacheable) throws x{
		try {
			// cacheable is passed as received, null included; how it is interpreted is up to the
			// gestor.
			return this.dataGestor.findObjects(searchDTO,cacheable);
		} catch (DAOException ex) {
			throw getException(ex);
		}
	}
	
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public <V extends Serializable> Collection<V> findObjects(BaseVO<V> searchDTO, Boolean cacheable) throws x {
		try {
			return this.dataGestor.findObjects(searchDTO,cacheable);
		} catch (DAOException ex) {
			throw getException(ex);
		}
	}


	/**
	 * {@inheritDoc}
	 */
	@Override
	public <T extends SearchDTO, V> Collection<V> findDistinct(T searchDTO,
			Class<V> typeReturn) throws x {
		try {
			 return this.dataGestor.findDistinct(searchDTO,typeReturn);
		} catch (DAOException ex) {
			throw getException(ex);
		}
	}


	/**
	 * {@inheritDoc}
	 */
	@Override
	public <T extends SearchDTO, V> V findDistinctUnique(T searchDTO, Class<V> typeReturn) throws x {
		try {
			return this.dataGestor.findDistinctUnique(searchDTO,typeReturn);
		} catch (DAOException ex) {
			throw getException(ex);
		}
	}


	/**
	 * {@inheritDoc}
	 */
	@Override
	public <T extends SearchDTO> Collection<?> findDistinct(T searchDTO) throws x {
		try {
			// getCriteriaSearch() is dereferenced without a null check, so a search with no
			// criteria throws NullPointerException, which escapes the DAOException catch. When a
			// result transformer is set, its result class becomes typeReturn, e.g. a transformer
			// producing SomeDTO makes the gestor call findDistinct(searchDTO, SomeDTO.class).
			if(searchDTO.getCriteriaSearch().getResultTransformer() != null){
				return this.dataGestor.findDistinct(searchDTO,searchDTO.getCriteriaSearch().getResultTransformer().getResultClass());
			}else{
				// Without a transformer the gestor receives null as typeReturn, so the element
				// type of the returned collection is whatever the gestor produces for that case.
				return this.dataGestor.findDistinct(searchDTO,null);
			}
		} catch (DAOException ex) {
			throw getException(ex);
		}
	}


	/**
	 * {@inheritDoc}
	 */
	@Override
	public <V extends SearchDTO> SearchResultDTO<V> findObjectsPaged(V searchDTO) throws x{
		try {
			return this.dataGestor.findObjectsPaged(searchDTO);
		} catch (DAOException ex) {
			throw getException(ex);
		}
	}
	
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public <V extends Serializable> SearchResultDTO<V> findObjectsPaged(BaseVO<V> searchDTO) throws x {
		try {
			return this.dataGestor.findObjectsPaged(searchDTO);
		} catch (DAOException ex) {
			throw getException(ex);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public <V extends SearchDTO> V findUnique(V searchDTO) throws x {
		try {
			return this.dataGestor.findUnique(searchDTO);
		} catch (DAOException ex) {
			throw getException(ex);
		}
	}


	/**
	 * {@inheritDoc}
	 */
	@Override
	public <T extends SearchDTO> T findById(Class<T> entityClass, Serializable id) throws x {
		try {
			return this.dataGestor.findById(entityClass, id);
		} catch (DAOException ex) {
			throw getException(ex);
		}
	}


	/**
	 * {@inheritDoc}
	 */
	@Override
	public <V extends Serializable> Long findCount(BaseVO<V> searchDTO) throws x {
		try {
			return this.dataGestor.findCount(searchDTO);
		} catch (DAOException ex) {
			throw getException(ex);
		}
	}

	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public <V extends SearchDTO> Long findCount(V searchDTO) throws x {
		try {
			return this.dataGestor.findCount(searchDTO);
		} catch (DAOException ex) {
			throw getException(ex);
		}
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public <V extends Serializable> V findUnique(BaseVO<V> searchDTO) throws x {
		try {
			return this.dataGestor.findUnique(searchDTO);
		} catch (DAOException ex) {
			throw getException(ex);
		}
	}


	/**
	 * {@inheritDoc}
	 */
	@Override
	public <V extends SearchDTO> Boolean findExists(V searchDTO) throws x {
		try {
			return this.dataGestor.findExists(searchDTO);
		} catch (DAOException ex) {
			throw getException(ex);
		}
	}
	


	/**
	 * Schema, sequence name and the SequenceValueAddition reach the gestor unchanged; this variant
	 * returns the value as a Long.
	 */
	@Override
	public Long findNextSequenceValue(String schemaName, String sequenceName, SequenceValueAddition sequenceValueAddition) throws x {
		try {
			return this.dataGestor.findNextSequenceValue(schemaName, sequenceName, sequenceValueAddition);
		} catch (DAOException e) {
			throw getException(e);
		}
	}


	/**
	 * Same lookup as the Long variant, with the result typed by sequenceValueType instead.
	 */
	@Override
	public <T> T findNextSequenceValue(String schemaName, String sequenceName, Class<T> sequenceValueType, SequenceValueAddition sequenceValueAddition) throws x {
		try {
			return this.dataGestor.findNextSequenceValue(schemaName, sequenceName, sequenceValueType, sequenceValueAddition);
		} catch (DAOException e) {
			throw getException(e);
		}
	}


	@Override
	public <T, V extends SearchDTO> Collection<T> findFieldValue(V searchDTO, String fieldName, Boolean applyDistinct) throws x {
		try {
			return this.dataGestor.findFieldValue(searchDTO,fieldName, applyDistinct);
		} catch (DAOException ex) {
			throw getException(ex);
		}
	}


	@Override
	public <T, V extends SearchDTO> T findUniqueFieldValue(V searchDTO, String fieldName, Class<T> classField, Boolean applyDistinct) throws x {
		try {
			return this.dataGestor.findUniqueFieldValue(searchDTO,fieldName, classField, applyDistinct);
		} catch (DAOException ex) {
			throw getException(ex);
		}
	}


	@Override
	public <T extends SearchDTO> BigDecimal findSumFieldValue(T searchDTO, String fieldName) throws x {
		try {
			return this.dataGestor.findSumFieldValue(searchDTO,fieldName);
		} catch (DAOException ex) {
			throw getException(ex);
		}
	}


	@Override
	public <V, T extends SearchDTO> V findMaxFieldValue(T searchDTO, String fieldName, Class<V> classFieldName) throws x {
		try {
			return this.dataGestor.findMaxFieldValue(searchDTO,fieldName,classFieldName);
		} catch (DAOException ex) {
			throw getException(ex);
		}
	}


	/**
	 * Unlike the other finders, the property name comes first and the search template second, and
	 * they are forwarded in that order.
	 */
	@Override
	public <T extends SearchDTO> Long findCountDistinct(String propertyForObtainCountDistinct, T plantillaBusqueda) throws x {
		try {
			return this.dataGestor.findCountDistinct(propertyForObtainCountDistinct, plantillaBusqueda);
		} catch (DAOException ex) {
			throw getException(ex);
		}
	}


	@Override
	public <T extends SearchDTO> void transCreateAll(Collection<T> listSearchDTO) throws x {
		try {
			// The whole collection goes to the gestor in one call, so a failure anywhere in the
			// batch yields a single DAOException converted once.
			this.dataGestor.createAll(listSearchDTO);
		} catch (DAOException ex) {
			throw getException(ex);
		}
	}


	@Override
	public <T extends SearchDTO> void transUpdateAll(Collection<T> listSearchDTO) throws x {
		try {
			this.dataGestor.updateAll(listSearchDTO);
		} catch (DAOException ex) {
			throw getException(ex);
		}
	}


	@Override
	public <T extends SearchDTO> void transCreateOrUpdate(T searchDTO) throws x {
		try {
			this.dataGestor.createOrUpdate(searchDTO);
		} catch (DAOException ex) {
			throw getException(ex);
		}		
	}


	@Override
	public <T extends SearchDTO> void transCreateOrUpdateAll(Collection<T> listSearchDTO) throws x {
		try {
			this.dataGestor.createOrUpdateAll(listSearchDTO);
		} catch (DAOException ex) {
			throw getException(ex);
		}		
	}


	@Override
	public <T extends SearchDTO> void detach(T searchDTO) throws x {
		// This body creates no x itself; the throws clause matches the overridden signature.
		this.dataGestor.detach(searchDTO);
	}

}
