/*
 * Forwards each persistence request to an injected BaseDAO and adapts its outcome for callers.
 * Most query and write methods wrap the DAO call in a try/catch: on success they may add an info
 * message to the search object, and on a HibernateDAOException they add the error text to it
 * before rethrowing as DAOException. Messages go on the object only when it is a BaseVO.
 * setBaseDAO must be called before any other method, since every method ends in a baseDAO call.
 * The collection methods run the single-item methods in a loop, so each element gets its own
 * message and exception handling.
 */
package ec.com.kruger.utilitario.dao.commons.gestor;

import ec.com.kruger.utilitario.dao.commons.dao.BaseDAO;
import ec.com.kruger.utilitario.dao.commons.dto.BaseVO;
import ec.com.kruger.utilitario.dao.commons.dto.SearchDTO;
import ec.com.kruger.utilitario.dao.commons.dto.SearchResultDTO;
import ec.com.kruger.utilitario.dao.commons.exception.DAOException;
import ec.com.kruger.utilitario.dao.commons.exception.EntityAlreadyExistsException;
import ec.com.kruger.utilitario.dao.commons.exception.ErrorCodeEnum;
import ec.com.kruger.utilitario.dao.commons.exception.HibernateDAOException;
import ec.com.kruger.utilitario.dao.commons.hibernate.sequence.SequenceValueAddition;
import ec.com.kruger.utilitario.dao.resources.DaoMessagesUtil;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

/**
 * 
 * Patrón Data Gestor <br>
 * Clase implementadora de la interface DataGestor.<br>
 * 
 * 
 * @see DataGestor
 */
@Deprecated
public class DataGestorImpl implements DataGestor {

	/**
	 * Interface genérica definiendo los metodos a implementar.
	 */
	private BaseDAO baseDAO;

	/**
	 * Setter Dao.
	 * @param baseDAO
	 */
	public void setBaseDAO(BaseDAO baseDAO) {
		// There is no null check here, so a null DAO only shows up later as a NullPointerException
		// on the first delegated call.
		this.baseDAO = baseDAO;
	}

	@Override
	public <V extends SearchDTO> Collection<V> findObjects(final V searchDTO) throws DAOException {
		// The DAO result must be non-null, because isEmpty() is called on it without a guard.
		try {
			Collection<V> results = baseDAO.findObjects(searchDTO);
			// V is only bound to SearchDTO, so the BaseVO check and raw cast are needed before a
			// message can be attached; plain SearchDTO callers get the empty collection with no
			// message.
			if (results.isEmpty() && searchDTO instanceof BaseVO) {
				((BaseVO) searchDTO).addInfo(DaoMessagesUtil.getString("utilitarioDao.mensajes.info.buscar.sinregistros"));
			}
			return results;
		} catch (HibernateDAOException e) {
			// The error text is copied only when the exception reports that it has one. The
			// original exception stays the cause of the new DAOException.
			if (e.getHasMessage() && searchDTO instanceof BaseVO) {
				((BaseVO) searchDTO).addError(e.getMessage());
			}
			throw new DAOException(e.getMessage(), e);
		}
	}

	/**
	 * The parameter is typed as BaseVO, so the "no records" info is added directly without a cast.
	 */
	@Override
	public <V extends Serializable> Collection<V> findObjects(BaseVO<V> searchDTO) throws DAOException {
		try {
			Collection<V> results = baseDAO.findObjects(searchDTO);
			if (results.isEmpty()) {
				searchDTO.addInfo(DaoMessagesUtil.getString("utilitarioDao.mensajes.info.buscar.sinregistros"));
			}
			return results;
		} catch (HibernateDAOException e) {
			if (e.getHasMessage() && searchDTO instanceof BaseVO) {
				searchDTO.addError(e.getMessage());
			}
			throw new DAOException(e.getMessage(), e);
		}
	}

	/**
	 * No catch is present, so whatever the DAO throws reaches the caller unchanged, and an empty
	 * result adds no info message.
	 */
	@Override
	public <V extends SearchDTO> Collection<V> findObjects(V searchDTO, Boolean cacheable) throws DAOException {
		return baseDAO.findObjects(searchDTO, cacheable);
	}

	@Override
	public <V extends Serializable> Collection<V> findObjects(BaseVO<V> searchDTO, Boolean cacheable) throws DAOException {
		return baseDAO.findObjects(searchDTO, cacheable);
	}

	@Override
	public <T extends SearchDTO, V> Collection<V> findDistinct(T searchDTO, Class<V> typeReturn) throws DAOException {
		try {
			Collection<V> results = baseDAO.findDistinct(searchDTO, typeReturn);
			if (results.isEmpty() && searchDTO instanceof BaseVO) {
				((BaseVO) searchDTO).addInfo(DaoMessagesUtil.getString("utilitarioDao.mensajes.info.buscar.sinregistros"));
			}
			return results;
		} catch (HibernateDAOException e) {
			if (e.getHasMessage() && searchDTO instanceof BaseVO) {
				((BaseVO) searchDTO).addError(e.getMessage());
			}
			throw new DAOException(e.getMessage(), e);
		}
	}

	/**
	 * The runtime class of searchDTO becomes the return type through an unchecked cast. A null
	 * searchDTO fails at getClass() before the DAO is reached.
	 */
	@Override
	public <T extends SearchDTO> Collection<T> findDistinct(T searchDTO) throws DAOException {
		return this.findDistinct(searchDTO, (Class<T>) searchDTO.getClass());
	}

	@Override
	public <T extends SearchDTO> Collection<T> findDistinctUnique(T searchDTO) throws DAOException {
		// The single distinct result is wrapped in a one-element list, and a null result stays
		// null rather than becoming an empty list. For example, a DAO hit returns a list of size
		// 1, while no match returns null plus the "no records" info on a BaseVO.
		Object resultado = this.findDistinctUnique(searchDTO, searchDTO.getClass());
		return resultado == null ? null : (Collection) Collections.singletonList(resultado);
	}

	@Override
	public <T extends SearchDTO, V> V findDistinctUnique(T searchDTO, Class<V> typeReturn) throws DAOException {
		try {
			// An absent unique result is signalled by null, which is why the info check compares
			// against null rather than testing for emptiness.
			V result = baseDAO.findDistinctUnique(searchDTO, typeReturn);
			if (result == null && searchDTO instanceof BaseVO) {
				((BaseVO) searchDTO).addInfo(DaoMessagesUtil.getString("utilitarioDao.mensajes.info.buscar.sinregistros"));
			}
			return result;
		} catch (HibernateDAOException e) {
			if (e.getHasMessage() && searchDTO instanceof BaseVO) {
				((BaseVO) searchDTO).addError(e.getMessage());
			}
			throw new DAOException(e.getMessage(), e);
		}
	}

	@Override
	public <V extends SearchDTO> SearchResultDTO<V> findObjectsPaged(V searchDTO) throws DAOException {
		try {
			SearchResultDTO<V> result = baseDAO.findPagedResults(searchDTO);
			// Emptiness is judged by getCountResults() == 0, the count reported in the paged
			// result, not by the size of the page list.
			if (result.getCountResults() == 0 && searchDTO instanceof BaseVO) {
				((BaseVO) searchDTO).addInfo(DaoMessagesUtil.getString("utilitarioDao.mensajes.info.buscar.sinregistros"));
			}
			return result;
		} catch (HibernateDAOException e) {
			if (e.getHasMessage() && searchDTO instanceof BaseVO) {
				((BaseVO) searchDTO).addError(e.getMessage());
			}
			throw new DAOException(e.getMessage(), e);
		}
	}

	@Override
	public <V extends Serializable> SearchResultDTO<V> findObjectsPaged(BaseVO<V> searchDTO) throws DAOException {
		try {
			SearchResultDTO<V> result = baseDAO.findPagedResults(searchDTO);
			if (result.getCountResults() == 0) {
				searchDTO.addInfo(DaoMessagesUtil.getString("utilitarioDao.mensajes.info.buscar.sinregistros"));
			}
			return result;
		} catch (HibernateDAOException e) {
			if (e.getHasMessage() && searchDTO instanceof BaseVO) {
				searchDTO.addError(e.getMessage());
			}
			throw new DAOException(e.getMessage(), e);
		}
	}

	/**
	 * Same pattern as the distinct-unique lookup: a null result means nothing was found, and it
	 * triggers the info message only for BaseVO inputs.
	 */
	@Override
	public <V extends SearchDTO> V findUnique(V searchDTO) throws DAOException {
		try {
			V result = baseDAO.findUnique(searchDTO);
			if (result == null && searchDTO instanceof BaseVO) {
				((BaseVO) searchDTO).addInfo(DaoMessagesUtil.getString("utilitarioDao.mensajes.info.buscar.sinregistros"));
			}
			return result;
		} catch (HibernateDAOException e) {
			if (e.getHasMessage() && searchDTO instanceof BaseVO) {
				((BaseVO) searchDTO).addError(e.getMessage());
			}
			throw new DAOException(e.getMessage(), e);
		}
	}

	@Override
	public <V extends Serializable> V findUnique(BaseVO<V> searchDTO) throws DAOException {
		try {
			V result = baseDAO.findUnique(searchDTO);
			if (result == null) {
				searchDTO.addInfo(DaoMessagesUtil.getString("utilitarioDao.mensajes.info.buscar.sinregistros"));
			}
			return result;
		} catch (HibernateDAOException e) {
			if (e.getHasMessage() && searchDTO instanceof BaseVO) {
				searchDTO.addError(e.getMessage());
			}
			throw new DAOException(e.getMessage(), e);
		}
	}

	@Override
	public <V extends SearchDTO> Boolean findExists(V searchDTO) throws DAOException {
		// No info or error message is recorded here. The HibernateDAOException is wrapped only as
		// the cause, without passing its message separately.
		try {
			return baseDAO.findExists(searchDTO);
		} catch (HibernateDAOException e) {
			throw new DAOException(e);
		}
	}

	@Override
	public <T extends SearchDTO> T findById(Class<T> entityClass, final Serializable id) throws DAOException {
		try {
			// A missing entity is returned exactly as the DAO returns it. No message is added,
			// since there is no search object to carry one.
			return baseDAO.findById(entityClass, id);
		} catch (HibernateDAOException e) {
			throw new DAOException(e);
		}
	}

	@Override
	public <V extends Serializable> Long findCount(BaseVO<V> searchDTO)
			throws DAOException {
		try {
			// A zero count adds no info message; only a failure with a message writes to the
			// BaseVO.
			return baseDAO.findCount(searchDTO);
		} catch (HibernateDAOException e) {
			if (e.getHasMessage() && searchDTO instanceof BaseVO) {
				searchDTO.addError(e.getMessage());
			}
			throw new DAOException(e.getMessage(),e);
		}
	}

	@Override
	public <V extends SearchDTO> Long findCount(V searchDTO) throws DAOException {
		try {
			// Unlike the BaseVO overload, this one needs the instanceof check and cast before it
			// can record the error.
			return baseDAO.findCount(searchDTO);
		} catch (HibernateDAOException e) {
			if (e.getHasMessage() && searchDTO instanceof BaseVO) {
				((BaseVO) searchDTO).addError(e.getMessage());
			}
			throw new DAOException(e.getMessage(),e);
		}
	}

	@Override
	public <T, V extends SearchDTO> Collection<T> findFieldValue(V searchDTO, String fieldName, Boolean applyDistinct) throws DAOException {
		// The field-value, sum, max, count-distinct, iterator and children-count methods are
		// straight delegations with no catch and no messages.
		return baseDAO.findFieldValue(searchDTO, fieldName, applyDistinct);
	}

	@Override
	public <T, V extends SearchDTO> T findUniqueFieldValue(V searchDTO, String fieldName, Class<T> classField, Boolean applyDistinct) throws DAOException {
		return baseDAO.findUniqueFieldValue(searchDTO, fieldName, classField, applyDistinct);
	}

	@Override
	public <T extends SearchDTO> BigDecimal findSumFieldValue(T searchDTO, String fieldName) throws DAOException {
		return baseDAO.findSumFieldValue(searchDTO, fieldName);
	}

	@Override
	public <V, T extends SearchDTO> V findMaxFieldValue(T searchDTO, String fieldName, Class<V> classFieldName) throws DAOException {
		return baseDAO.findMaxFieldValue(searchDTO, fieldName, classFieldName);
	}

	@Override
	public <T extends SearchDTO> Long findCountDistinct(String propertyForObtainCountDistinct, T plantillaBusqueda)
			throws DAOException {
		return baseDAO.findCountDistinct(propertyForObtainCountDistinct, plantillaBusqueda);
	}

	@Override
	public <T extends SearchDTO> Iterator<T> findIterablePagedResults(T template) throws DAOException {
		return baseDAO.findIterablePagedResults(template);
	}

	@Override
	public <T extends SearchDTO, V extends SearchDTO> void addChildrenCount(Collection<T> parentList, V childTemplate, String childrenCountPropertyName, String childrenListPropertyName) throws DAOException {
		// Any counts or child lists are filled in by the DAO on the parent objects themselves;
		// nothing is returned here.
		baseDAO.addChildrenCount(parentList, childTemplate, childrenCountPropertyName, childrenListPropertyName);
	}

	@Override
	public Long findNextSequenceValue(String schemaName, String sequenceName, SequenceValueAddition sequenceValueAddition) throws DAOException {
		// The sequence lookups pass schema, name and addition through untouched. Their behaviour
		// and exceptions come entirely from the DAO.
		return baseDAO.findNextSequenceValue(schemaName, sequenceName, sequenceValueAddition);
	}

	@Override
	public <T> T findNextSequenceValue(String schemaName, String sequenceName, Class<T> sequenceValueType, SequenceValueAddition sequenceValueAddition) throws DAOException {
		return baseDAO.findNextSequenceValue(schemaName, sequenceName, sequenceValueType, sequenceValueAddition);
	}

	@Override
	public <T extends SearchDTO> void create(T searchDTO) throws DAOException {
		try {
			// The "created" info is added only after the DAO call returns, so a failed insert
			// never carries a success message.
			baseDAO.create(searchDTO);
			if (searchDTO instanceof BaseVO) {
				((BaseVO) searchDTO).addInfo(DaoMessagesUtil.getString("utilitarioDao.mensajes.info.crear"));
			}
		} catch (HibernateDAOException e) {
			if (e.getHasMessage() && searchDTO instanceof BaseVO) {
				((BaseVO) searchDTO).addError(e.getMessage());
			}
			// The null check comes before equals because not every HibernateDAOException carries
			// an error code. A unique-constraint violation becomes an EntityAlreadyExistsException
			// with a localized message, and every other failure becomes a generic DAOException.
			if(e.getErrorCode() != null && e.getErrorCode().equals(ErrorCodeEnum.UNIQUE_CONSTRAINT_ERROR)) {
 				throw new EntityAlreadyExistsException(DaoMessagesUtil.getString("utilitarioDao.mensajes.error.entityAlreadyExists"), e);
			}
			throw new DAOException(e.getMessage(),e);
		}
	}

	@Override
	public <T extends SearchDTO> void update(T searchDTO) throws DAOException {
		try {
			// Same flow as create: success info after the DAO call, error text on failure, and
			// unique-constraint violations mapped to EntityAlreadyExistsException.
			baseDAO.update(searchDTO);
			if (searchDTO instanceof BaseVO) {
				((BaseVO) searchDTO).addInfo(DaoMessagesUtil.getString("utilitarioDao.mensajes.info.actualizar"));
			}
		} catch (HibernateDAOException e) {
			if (e.getHasMessage() && searchDTO instanceof BaseVO) {
				((BaseVO) searchDTO).addError(e.getMessage());
			}
			if(e.getErrorCode() != null && e.getErrorCode().equals(ErrorCodeEnum.UNIQUE_CONSTRAINT_ERROR)) {
 				throw new EntityAlreadyExistsException(DaoMessagesUtil.getString("utilitarioDao.mensajes.error.entityAlreadyExists"), e);
			}
			throw new DAOException(e.getMessage(),e);
		}
	}

	@Override
	public <T extends SearchDTO> void dynamicUpdate(T searchDTO) throws DAOException {
		try {
			// This catch has no unique-constraint branch, so a duplicate-key failure here surfaces
			// as a plain DAOException.
			baseDAO.dynamicUpdate(searchDTO);
			if (searchDTO instanceof BaseVO) {
				((BaseVO) searchDTO).addInfo(DaoMessagesUtil.getString("utilitarioDao.mensajes.info.actualizar"));
			}
		} catch (HibernateDAOException e) {
			if (e.getHasMessage() && searchDTO instanceof BaseVO) {
				((BaseVO) searchDTO).addError(e.getMessage());
			}
			throw new DAOException(e.getMessage(),e);
		}
	}

	@Override
	public <T extends SearchDTO> void delete(T searchDTO) throws DAOException {
		try {
			// The "deleted" info follows the DAO call. A failure records the error text and
			// rethrows without special error-code handling.
			baseDAO.delete(searchDTO);
			if (searchDTO instanceof BaseVO) {
				((BaseVO) searchDTO).addInfo(DaoMessagesUtil.getString("utilitarioDao.mensajes.info.eliminar"));
			}
		} catch (HibernateDAOException e) {
			if (e.getHasMessage() && searchDTO instanceof BaseVO) {
				((BaseVO) searchDTO).addError(e.getMessage());
			}
			throw new DAOException(e.getMessage(),e);
		}
	}

	@Override
    public <T extends SearchDTO> void createAll(Collection<T> listSearchDTO) throws DAOException {
        // Each element goes through create, so each BaseVO element gets its own info or error
        // message. The first failure stops the loop, and earlier elements have already reached the
        // DAO. An empty collection does nothing, and a null one throws NullPointerException.
        for (SearchDTO searchDTO : listSearchDTO) {
            create(searchDTO);
        }
    }

	@Override
    public <T extends SearchDTO> void updateAll(Collection<T> listSearchDTO) throws DAOException {
        // Same loop semantics as createAll, including the unique-constraint mapping done per
        // element by update.
        for (SearchDTO searchDTO : listSearchDTO) {
            update(searchDTO);
        }
    }

	@Override
	public <T extends SearchDTO> void createOrUpdate(T searchDTO) throws DAOException {
		try {
			// The same "registered" info key is used whether the DAO ends up inserting or
			// updating, so the message does not say which happened.
			baseDAO.createOrUpdate(searchDTO);
			if (searchDTO instanceof BaseVO) {
				((BaseVO) searchDTO).addInfo(DaoMessagesUtil.getString("utilitarioDao.mensajes.info.registrar"));
			}
		} catch (HibernateDAOException e) {
			if (e.getHasMessage() && searchDTO instanceof BaseVO) {
				((BaseVO) searchDTO).addError(e.getMessage());
			}
			throw new DAOException(e.getMessage(),e);
		}

	}

	@Override
	public <T extends SearchDTO> void createOrUpdateAll(Collection<T> listSearchDTO) throws DAOException {
        // Elements are processed in the collection's iteration order, and processing stops at the
        // first DAOException.
        for (SearchDTO searchDTO : listSearchDTO) {
            createOrUpdate(searchDTO);
        }

	}

	@Override
	public <T extends SearchDTO> void detach(T searchDTO)
			throws DAOException {
		// Detach, isSame and getIdFromEntity delegate without a catch. Any exception passes
		// through unchanged, and no messages are recorded.
		baseDAO.detach(searchDTO);
	}

	@Override
	public <T extends SearchDTO> boolean isSame(T previousEntity, T currentEntity) {
		// Equality is decided entirely by the DAO, and this method declares no checked exception.
		return baseDAO.isSame(previousEntity, currentEntity);
	}

	@Override
	public <T extends SearchDTO> Serializable getIdFromEntity(
			T currentEntity) throws DAOException {
		return baseDAO.getIdFromEntity(currentEntity);
	}
}
