package ec.com.kruger.utilitario.dao.commons.gestor;

import ec.com.kruger.utilitario.dao.commons.dto.BaseVO;
import ec.com.kruger.utilitario.dao.commons.dto.SearchDTO;
import ec.com.kruger.utilitario.dao.commons.dto.SearchResultDTO;
import ec.com.kruger.utilitario.dao.commons.exception.DAOException;
import ec.com.kruger.utilitario.dao.commons.hibernate.sequence.SequenceValueAddition;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Collection;
import java.util.Iterator;

/**
 * 
 * Interfaz para definir un gestor de BaseDAO.<br/>
 * 
 * @see ec.com.kruger.utilitario.dao.commons.dao.BaseDAO
 * @see DataGestorImpl
 */
@Deprecated
public interface DataGestor {

	/**
	 * Encuentra un listado de objetos que coinciden con el parametro de búsqueda.
	 * 
	 * @param <V>
	 * @param searchDTO
	 * @return FindObjects object.
	 * @throws ec.com.kruger.utilitario.dao.commons.exception.DAOException
	 */
	<V extends SearchDTO> Collection<V> findObjects(V searchDTO) throws DAOException;

	/**
	 * Encuentra un listado de objetos que coinciden con el parametro de búsqueda.
	 * 
	 * @param <V>
	 * @param searchDTO
	 * @return FindObjects object.
	 * @throws ec.com.kruger.utilitario.dao.commons.exception.DAOException
	 */
	<V extends Serializable> Collection<V> findObjects(BaseVO<V> searchDTO) throws DAOException;

	/**
	 * Encuentra un listado de objetos que coinciden con el parametro de búsqueda.
	 * 
	 * @param <V>
	 * @param searchDTO
	 * @param cacheable
	 * @return FindObjects object.
	 * @throws ec.com.kruger.utilitario.dao.commons.exception.DAOException
	 */
	<V extends SearchDTO> Collection<V> findObjects(V searchDTO, Boolean cacheable) throws DAOException;

	/**
	 * Encuentra un listado de objetos que coinciden con el parametro de búsqueda.
	 * 
	 * @param <V>
	 * @param searchDTO
	 * @param cacheable
	 * @return FindObjects object.
	 * @throws ec.com.kruger.utilitario.dao.commons.exception.DAOException
	 */
	<V extends Serializable> Collection<V> findObjects(BaseVO<V> searchDTO, Boolean cacheable) throws DAOException;

	/**
	 * Encuentra un listado de objetos distintos, del tipo indicado, que coinciden con el parametro de búsqueda.
	 * 
	 * @param <T>
	 * @param <V>
	 * @param searchDTO
	 * @param typeReturn
	 * @return FindObjects object.
	 * @throws ec.com.kruger.utilitario.dao.commons.exception.DAOException
	 */
	<T extends SearchDTO, V> Collection<V> findDistinct(T searchDTO, Class<V> typeReturn) throws DAOException;

	/**
	 * Encuentra un listado de objetos distintos que coinciden con el parametro de búsqueda.
	 * 
	 * @param <T>
	 * @param searchDTO
	 * @return SearchDTO object
	 * @throws ec.com.kruger.utilitario.dao.commons.exception.DAOException
	 */
	<T extends SearchDTO> Collection<T> findDistinct(T searchDTO) throws DAOException;

	/**
	 * Encuentra el resultado distinto único que coincide con el parametro de búsqueda.
	 * 
	 * @param <T>
	 * @param searchDTO
	 * @return SearchDTO object
	 * @throws ec.com.kruger.utilitario.dao.commons.exception.DAOException
	 */
	<T extends SearchDTO> Collection<T> findDistinctUnique(T searchDTO) throws DAOException;

	/**
	 * Encuentra el resultado distinto único, del tipo indicado, que coincide con el parametro de búsqueda.
	 * 
	 * @param <T>
	 * @param searchDTO
	 * @param typeReturn
	 * @return SearchDTO object
	 * @throws ec.com.kruger.utilitario.dao.commons.exception.DAOException
	 */
	<T extends SearchDTO, V> V findDistinctUnique(T searchDTO, Class<V> typeReturn) throws DAOException;

	/**
	 * Encuentra un listado de objetos que coinciden con el parametro de búsqueda.
	 * 
	 * @param <V>
	 * @param searchDTO
	 * @return SearchPaginadoDTO object.
	 * @throws ec.com.kruger.utilitario.dao.commons.exception.DAOException
	 */
	<V extends SearchDTO> SearchResultDTO<V> findObjectsPaged(V searchDTO) throws DAOException;

	/**
	 * Encuentra un listado de objetos que coinciden con el parametro de búsqueda.
	 * 
	 * @param <V>
	 * @param searchDTO
	 * @return SearchPaginadoDTO object.
	 * @throws ec.com.kruger.utilitario.dao.commons.exception.DAOException
	 */
	<V extends Serializable> SearchResultDTO<V> findObjectsPaged(BaseVO<V> searchDTO) throws DAOException;

	/**
	 * Encuentra un objeto que coincide exactamente con el parametro de búsqueda.
	 * 
	 * @param <V>
	 * @param searchDTO
	 * @return ObjetoUnico VO.
	 * @throws DAOException
	 */
	<V extends SearchDTO> V findUnique(V searchDTO) throws DAOException;

	/**
	 * Encuentra un objeto que coincide exactamente con el parametro de búsqueda.
	 * 
	 * @param <V>
	 * @param searchDTO
	 * @return ObjetoUnico VO.
	 * @throws DAOException
	 */
	<V extends Serializable> V findUnique(BaseVO<V> searchDTO) throws DAOException;

	/**
	 * Verfica la existencia un objeto por los campos con valor.
	 * 
	 * @param <V>
	 * @param searchDTO
	 * @return boolean
	 * @throws DAOException
	 */
	<V extends SearchDTO> Boolean findExists(V searchDTO) throws DAOException;

	/**
	 * Obtiene un objeto por su ID.
	 * 
	 * @param <T>
	 * @param entityClass
	 * @param id
	 * @return SearchDTO object.
	 * @throws DAOException
	 */
	<T extends SearchDTO> T findById(Class<T> entityClass, Serializable id) throws DAOException;

	/**
	 * Encuentra el conteo total de objetos que coinciden con el parametro de búsqueda.
	 * 
	 * @param <V>
	 * @param searchDTO
	 * @return Conteo de objetos.
	 * @throws DAOException
	 */
	<V extends Serializable> Long findCount(BaseVO<V> searchDTO) throws DAOException;

	/**
	 * Encuentra el conteo total de objetos que coinciden con el parametro de búsqueda.
	 * 
	 * @param <V>
	 * @param searchDTO
	 * @return Conteo de objetos.
	 * @throws DAOException
	 */
	<V extends SearchDTO> Long findCount(V searchDTO) throws DAOException;

	/**
	 * Encuentra el valor de un solo campo
	 * 
	 * @param searchDTO
	 * @param fieldName
	 * @param applyDistinct
	 * @throws DAOException
	 * @return Collection with the specified field values
	 */
	<T, V extends SearchDTO> Collection<T> findFieldValue(V searchDTO, String fieldName, Boolean applyDistinct)
			throws DAOException;

	/**
	 * Encuentra el valor de un solo campo
	 * 
	 * @param searchDTO
	 * @param fieldName
	 * @param classField
	 * @param applyDistinct
	 * @throws DAOException
	 * @return Value of the specified field name
	 */
	<T, V extends SearchDTO> T findUniqueFieldValue(V searchDTO, String fieldName, Class<T> classField,
			Boolean applyDistinct) throws DAOException;

	/**
	 * Encuentra la sumatoria de un campo
	 * 
	 * @param searchDTO
	 * @param propertyField
	 * @return The total sum of the field values.
	 * @throws ec.com.kruger.utilitario.dao.commons.exception.DAOException
	 */
	<T extends SearchDTO> BigDecimal findSumFieldValue(T searchDTO, String propertyField) throws DAOException;

	/**
	 * Encuentra el valor máximo de un campo
	 * 
	 * @param searchDTO
	 * @param fieldName
	 * @param classField
	 * @return Max value of the field values.
	 * @throws ec.com.kruger.utilitario.dao.commons.exception.DAOException
	 */
	<V, T extends SearchDTO> V findMaxFieldValue(T searchDTO, String fieldName, Class<V> classField)
			throws DAOException;

	/**
	 * Encuentra el siguiente valor de un campo de tipo sequence de la base de datos.
	 * 
	 * @param schemaName
	 * @param sequenceName
	 * @param sequenceValueAddition:
	 *            it is an add added to the sequence value,
	 * @return Next value of the sequence.
	 * @throws ec.com.kruger.utilitario.dao.commons.exception.DAOException
	 */
	public Long findNextSequenceValue(String schemaName, String sequenceName,
			SequenceValueAddition sequenceValueAddition) throws DAOException;

	/**
	 * Encuentra el valor de un campo de tipo sequence de la base de datos. Usualmente lo va a utilizar para
	 * secuenciales propiamente.
	 * 
	 * @param schemaName
	 * @param sequenceName
	 * @param classField
	 * @param sequenceValueAddition
	 * @return Next value of the sequence.
	 * @throws ec.com.kruger.utilitario.dao.commons.exception.DAOException
	 */
	public <T> T findNextSequenceValue(String schemaName, String sequenceName, Class<T> classField,
			SequenceValueAddition sequenceValueAddition) throws DAOException;

	/**
	 * Obtiene la cantidad de registros en DB, para el plantillaBusqueda enviado.-
	 * 
	 * @param propertyForObtainCountDistinct
	 * @param plantillaBusqueda
	 * @return Cantidad de registros distintos.
	 * @throws ec.com.kruger.utilitario.dao.commons.exception.DAOException
	 */
	<T extends SearchDTO> Long findCountDistinct(String propertyForObtainCountDistinct, T plantillaBusqueda)
			throws DAOException;

	/**
	 * Obtiene los resultados paginados y los presenta en forma Iterable.-
	 * 
	 * @param template
	 * @return Iterator de los resultados.
	 * @throws ec.com.kruger.utilitario.dao.commons.exception.DAOException
	 */
	<T extends SearchDTO> Iterator<T> findIterablePagedResults(T template) throws DAOException;

	/**
	 * Agrega información del conteo del los childs que tiene la entidad programada, al igual que la lista de child.-
	 * 
	 * @param parentList
	 *            - Lista de los padres.
	 * @param childTemplate
	 *            - El template child.
	 * @param childrenCountPropertyName
	 *            - Nombre de la propiedad childCount.
	 * @param childrenListPropertyName
	 *            - Nombre de la propiedad List de los child.
	 */
	<T extends SearchDTO, V extends SearchDTO> void addChildrenCount(Collection<T> parentList, V childTemplate,
			String childrenCountPropertyName, String childrenListPropertyName) throws DAOException;

	/**
	 * Persiste una nueva instancia de una entidad persistente.
	 * 
	 * @param <T>
	 * @param searchDTO
	 * @throws DAOException
	 */
	<T extends SearchDTO> void create(T searchDTO) throws DAOException;

	/**
	 * Persiste una colección de instancias entidades de persistencia
	 * 
	 * @param <T>
	 * @param listSearchDTO
	 * @throws DAOException
	 */
	<T extends SearchDTO> void createAll(Collection<T> listSearchDTO) throws DAOException;

	/**
	 * Actualiza una instancia de entidad persistente existente. Actualiza todos los campos de la entidad.
	 * 
	 * @param <T>
	 * @param searchDTO
	 * @throws DAOException
	 */
	public <T extends SearchDTO> void update(T searchDTO) throws DAOException;

	/**
	 * Actualiza una instancia de entidad persistente existente. Actualiza únicamente los campos de la entidad que no
	 * son nulos.
	 * 
	 * @param <T>
	 * @param searchDTO
	 * @throws DAOException
	 */
	public <T extends SearchDTO> void dynamicUpdate(T searchDTO) throws DAOException;

	/**
	 * Persiste una colección de instancias de entidad existente.
	 * 
	 * @param <T>
	 * @param listSearchDTO
	 * @throws DAOException
	 */
	public <T extends SearchDTO> void updateAll(Collection<T> listSearchDTO) throws DAOException;

	/**
	 * Valida el SearchDTO a actualizar con el ID que viene con informacion, de ser valido procesa la tarea, de lo
	 * contrario crear el objeto.
	 * 
	 * @param object
	 */
	public <T extends SearchDTO> void createOrUpdate(T object) throws DAOException;

	/**
	 * Valida cada SearchDTO de la colección con el ID que viene con informacion, de ser valido procesa la tarea, de lo
	 * contrario crear el objeto.
	 * 
	 * @param listSearchDTO
	 */
	public <T extends SearchDTO> void createOrUpdateAll(Collection<T> listSearchDTO) throws DAOException;

	/**
	 * Borra una instancia persistente.
	 * 
	 * @param <T>
	 * @param searchDTO
	 * @throws DAOException
	 */
	<T extends SearchDTO> void delete(T searchDTO) throws DAOException;

	/**
	 * Hace un evict del objeto para que no se vincule a la Session de Hibernate.
	 * 
	 * @param searchDTO
	 * @throws DAOException
	 */
	public <T extends SearchDTO> void detach(T searchDTO) throws DAOException;

	/**
	 * Compara dos entidades si son iguales
	 * 
	 * @param <T>
	 * @param previousEntity
	 * @param currentEntity
	 * @return true si son iguales
	 */
	public <T extends SearchDTO> boolean isSame(T previousEntity, T currentEntity);

	/**
	 * Get ID from a entity class. If entity id is a composite key, then the entity Key class is returned
	 * 
	 * @param <T>
	 * @param searchDTO
	 * @return ID of the entity
	 */
	public <T extends SearchDTO> Serializable getIdFromEntity(T searchDTO) throws DAOException;

}
