package ec.com.kruger.utilitario.dao.commons.service;

import ec.com.kruger.utilitario.dao.commons.dto.BaseVO;
import ec.com.kruger.utilitario.dao.commons.dto.SearchDTO;
import ec.com.kruger.utilitario.dao.commons.dto.SearchResultDTO;
import ec.com.kruger.utilitario.dao.commons.hibernate.sequence.SequenceValueAddition;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Collection;

/**
 * Interfaz de acceso remoto al servicio de data gestor usando genericos.
 */
@Deprecated
public interface GenericDataService<x extends Exception> extends Serializable{
	
	/**
	 * Obtiene los objetos con la informacion que existe en el origen de datos de acuerdo a los criterios indicados en el parametro.
	 * @param <V> Tipo del {@link SearchDTO} devuelto.
	 * @param searchDTO {@link SearchDTO} con la estructura para realizar la busqueda.
	 * @return {@link Collection} con los objetos encontrados.
	 * @throws x Cuando ocurre un error.
	 */
	public <V extends SearchDTO> Collection<V> findObjects(V searchDTO) throws x;
	/**
	 * Obtiene los objetos con la informacion que existe en el origen de datos de acuerdo a los criterios indicados en el parametro.
	 * @param <V> Tipo del {@link SearchDTO} devuelto.
	 * @param searchDTO {@link SearchDTO} con la estructura para realizar la busqueda.
	 * @param cacheable Usa la informacion de cache. El objeto debe estar marcado para procesar el cache y se debe realizar la busqueda por el identificador. 
	 * @return {@link Collection} con los objetos encontrados.
	 * @throws x Cuando ocurre un error.
	 */
	public <V extends SearchDTO> Collection<V> findObjects(V searchDTO, Boolean cacheable) throws x;
	
	/**
	 * x is the checked exception every method declares. DataService fixes it to DAOException. This
	 * BaseVO overload returns elements of V, the VO's type argument, instead of SearchDTO
	 * subtypes.
	 */
	public <V extends Serializable> Collection<V> findObjects(BaseVO<V> searchDTO) throws x;
	
	/**
	 * cacheable is a Boolean object, so callers may pass null. As in the SearchDTO overload,
	 * caching needs the object marked for cache and a search by identifier.
	 */
	public <V extends Serializable> Collection<V> findObjects(BaseVO<V> searchDTO, Boolean cacheable) throws x;
	
	/**
	 * Obtiene los objetos con la informacion que existe en el origen de datos de acuerdo a los criterios indicados en el parametro.
	 * El ResultTransformer se obtiene desde el CriteriaSearch contenido en el {@link SearchDTO}.
	 * @param <T> Tipo del {@link SearchDTO} recibido.
	 * @param <V> Tipo de dato devuelto.
	 * @param searchDTO {@link SearchDTO} con la estructura para realizar la busqueda.
	 * @param typeReturn Tipo de objeto a devolver configurado en el ResultTransformer
	 * @return {@link Collection} con los objetos encontrados.
	 * @throws x Cuando ocurre un error.
	 */
	public <T extends SearchDTO, V> Collection<V> findDistinct(T searchDTO, Class<V> typeReturn) throws x;
	/**
	 * Obtiene un solo dato con la informacion que existe en el origen de datos y aplicando DISTINCT al resultado de acuerdo a los criterios indicados en el parametro.
	 * El TransformerObject se obtiene desde el CriteriaSearch contenido en el {@link SearchDTO}.
	 * @param <T> Tipo del {@link SearchDTO} recibido.
	 * @param <V> Tipo de dato devuelto.
	 * @param searchDTO {@link SearchDTO} con la estructura para realizar la busqueda.
	 * @param typeReturn Tipo de objeto a devolver configurado en el ResultTransformer
	 * @return Objeto encontrado.
	 * @throws x Cuando ocurre un error.
	 */
	public <T extends SearchDTO, V> V findDistinctUnique(T searchDTO, Class<V> typeReturn) throws x;
	
	/**
	 * Obtiene los objetos con la informacion que existe en el origen de datos de acuerdo a los criterios indicados en el parametro. El ResultTransformer se obtiene desde el CriteriaSearch contenido en el {@link SearchDTO}.
	 * @param <T> Tipo del {@link SearchDTO} recibido.
	 * @param searchDTO {@link SearchDTO} con la estructura para realizar la busqueda.
	 * @return {@link Collection} con los objetos encontrados.
	 * @throws x Cuando ocurre un error.
	 */
	public <T extends SearchDTO> Collection<?> findDistinct(T searchDTO) throws x;

	
	/**
	 * Obtiene los objetos con la informacion que existe en el origen de datos de acuerdo a los criterios indicados en el parametro.
	 * @param <V> Tipo del {@link SearchDTO} devuelto.
	 * @param searchDTO {@link SearchDTO} con la estructura para realizar la busqueda.
	 * @return {@link SearchResultDTO} con los objetos encontrados.
	 * @throws x Cuando ocurre un error.
	 */
	public <V extends SearchDTO> SearchResultDTO<V> findObjectsPaged(V searchDTO) throws x;
	
	/**
	 * This is the paged variant for BaseVO. The SearchResultDTO is typed by V, the VO's element
	 * type, not by the VO.
	 */
	public <V extends Serializable> SearchResultDTO<V> findObjectsPaged(BaseVO<V> searchDTO) throws x;
	
	/**
	 * Obtiene un unico objeto con la informacion que existe en el origen de datos de acuerdo a los criterios indicados en el parametro.
	 * @param <V> Tipo del {@link SearchDTO} devuelto.
	 * @param searchDTO {@link SearchDTO} con la estructura para realizar la busqueda.
	 * @return {@link SearchDTO} con los datos encontrados.
	 * @throws x Cuando ocurre un error.
	 */
	public <V extends SearchDTO> V findUnique(V searchDTO) throws x;
	
	/**
	 * This returns a single V rather than a collection. x is the only failure the signature
	 * declares.
	 */
	public <V extends Serializable> V findUnique(BaseVO<V> searchDTO) throws x;
	
	/**
	 * Verifica si un registro de acuerdo al objetc indicado en el parametro existe en el origen de datos.
	 * @param <V> Tipo del {@link SearchDTO} devuelto.
	 * @param searchDTO {@link SearchDTO} con la estructura para realizar la busqueda.
	 * @return <code>true</code> si existe el dato con la estructura indicada, <code>false</code> si no se encontro ningun dato con la estructura indicada.
	 * @throws x Cuando ocurre un error.
	 */
	public <V extends SearchDTO> Boolean findExists(V searchDTO) throws x;

	/**
	 * Obtiene el objeto almacenado indicado por el identificador <code>id</code>.
	 * @param <T> Tipo del {@link SearchDTO} indicado.
	 * @param entityClass Clase del {@link SearchDTO} a obtener.
	 * @param id Identificador <code>Serializable</code> del registro a obtener.
	 * @return {@link SearchDTO} con la informacion del registro identificado. <code>null</code> si no se encuentra el registro indicado o la clase <code>entityClass</code> no esta definida.
	 * @throws x Cuando ocurre al operar.
	 */
	public <T extends SearchDTO> T findById(Class<T> entityClass, Serializable id) throws x;
	
	/**
	 * This returns a boxed Long, like the SearchDTO findCount, so callers unboxing it must allow
	 * for null.
	 */
	public <V extends Serializable> Long findCount(final BaseVO<V> searchDTO) throws x;
	
	/**
	 * Obtiene la cuenta de los objetos con la informacion que existe en el origen de datos de acuerdo a los criterios indicados en el parametro.
	 * @param <V> Tipo del {@link SearchDTO} devuelto.
	 * @param searchDTO {@link SearchDTO} con la estructura para realizar la busqueda.
	 * @return {@link Long} con la cuenta de los objetos en el origen de datos.
	 * @throws x Cuando ocurre al operar.
	 */
	public <V extends SearchDTO> Long findCount(final V searchDTO) throws x;
	
	/***
	 * Obtiene el siguiente valor de la secuencia indicada en sequenceName.
	 * @param schema Esquema donde se encuentra la secuencia. Puede ser <code>null</code> si la secuencia no tiene esquema.
	 * @param sequenceName Nombre de la secuencia.
	 * @param increment Incremento asignado por cada llamada.
	 * @return Siguiente valor de la secuencia.
	 * @throws x Cuando ocurre al operar.
	 */
	public Long findNextSequenceValue(final String schema, final String sequenceName, SequenceValueAddition increment) throws x;
	
	/***
	 * Obtiene el siguiente valor de la secuencia indicada en sequenceName.
	 * @param schema Esquema donde se encuentra la secuencia. Puede ser <code>null</code> si la secuencia no tiene esquema.
	 * @param sequenceName Nombre de la secuencia.
	 * @param sequenceValueType Tipo del valor devuelto.
	 * @param sequenceValueAddition Incremento asignado por cada llamada.
	 * @return Siguiente valor de la secuencia.
	 * @throws x Cuando ocurre al operar.
	 */
	public <T>T findNextSequenceValue(final String schema, 
			   						  final String sequenceName,
			   						  final Class<T> sequenceValueType,									  
								      final SequenceValueAddition sequenceValueAddition) throws x;
	
	/**
	 * Obtiene la informacion de la propiedad indicada en el valor <code>fieldName</code> de los objetos con la informacion que existe en el origen de datos de acuerdo con los criterios estipulados en el <code>searchDTO</code>.
	 * @param <T> Tipo de datos esperado en el campo de busqueda.
	 * @param <V> Tipo del {@link SearchDTO} devuelto.
	 * @param searchDTO {@link SearchDTO} con la estructura para realizar la busqueda.
	 * @param fieldName Nombre del campo a obtener de los datos que cumplan con la estructura de <code>searchDTO</code>. Este campo se puede obtener a traves de una proyeccion.
	 * @param applyDistinct Indica si la informacion a obtener se realiza aplicando un distinct o no.
	 * @return Coleccion con la informacion.
	 */
	public <T, V extends SearchDTO> Collection<T> findFieldValue(V searchDTO, String fieldName, final Boolean applyDistinct) throws x;
	
	/**
	 * classField fixes the returned type T of the single value. applyDistinct has the same meaning
	 * as in findFieldValue, where it chooses whether a distinct is applied.
	 */
	public <T, V extends SearchDTO> T findUniqueFieldValue(final V searchDTO, final String fieldName,
			final Class<T> classField, final Boolean applyDistinct) throws x;
	
	/**
	 * Obtiene el valor de la suma de un campo indicado en el parametro <code>fieldName</code> considerando los parametros indicados en el parametro <code>searchDTO</code>.
	 * @param <T> Tipo del {@link SearchDTO} indicado.
	 * @param searchDTO {@link SearchDTO} con la estructura para realizar la busqueda.
	 * @param fieldName Nombre del campo a obtener la suma.
	 * @return Valor devuelto a partir de la aplicacion de una suma sobre el campo indicado. En caso de error o no tener datos a procesar o en caso de no se encuentra el campo <code>fieldName</code> dentro de la clase indicada en <code>searchDTO</code>, se devuelve <code>null</code>.
	 * @throws x Cuando ocurre al operar.
	 */
	public <T extends SearchDTO>BigDecimal findSumFieldValue(T searchDTO, String fieldName) throws x;

	/**
	 * classFieldName fixes the result type V of the maximum. Passing Integer.class yields an
	 * Integer. This differs from findSumFieldValue, which always returns BigDecimal whatever the
	 * field type.
	 */
	public <V,T extends SearchDTO>V findMaxFieldValue(T searchDTO, String fieldName, Class<V> classFieldName) throws x;
	
	/**
	 * Obtiene la cuenta de los registros con valores diferentes en el campo indicado dentro de los criterios indicados en el objeto <code>plantillaBusqueda</code>.
	 * @param <T> Tipo del {@link SearchDTO} indicado.
	 * @param propertyForObtainCountDistinct Nombre del campo al cual se va a aplicar el distinct.
	 * @param plantillaBusqueda {@link SearchDTO} con la estructura para realizar la busqueda.
	 * @return Valor devuelto a partir de la aplicacion de una cuenta sobre el campo indicado.
	 * @throws x Cuando ocurre al operar.
	 */
	public <T extends SearchDTO> Long findCountDistinct(String propertyForObtainCountDistinct, T plantillaBusqueda) throws x;
	
	/**
	 * Realiza la insercion del {@link SearchDTO} en el Origen de la data indicado.
	 * @param <T> Tipo de objeto recibido.
	 * @param searchDTO {@link SearchDTO} con el valor a almacenar.
	 * @throws x Cuando ocurre al operar.
	 */
	public <T extends SearchDTO> void transCreate(T searchDTO) throws x;
	
	/**
	 * Realiza la insercion del listSearchDTO en el Origen de la data indicado.
	 * @param <T> Tipo de objeto recibido.
	 * @param listSearchDTO {@link SearchDTO} con el valor a almacenar.
	 * @throws x Cuando ocurre al operar.
	 */
	public <T extends SearchDTO> void transCreateAll(final Collection<T> listSearchDTO) throws x;

	/**
	 * Realiza la actualizacion del {@link SearchDTO} en el origen de datos indicado.
	 * @param <T> Tipo de objeto recibido.
	 * @param searchDTO {@link SearchDTO} con el valor a modificar.
	 * @throws x Cuando ocurre al operar.
	 */
	public <T extends SearchDTO> void transUpdate(T searchDTO) throws x;
	
	/**
	 * Realiza la actualizacion del {@link SearchDTO} en el origen de datos indicado por los campos no nulos.
	 * @param <T> Tipo de objeto recibido.
	 * @param searchDTO {@link SearchDTO} con el valor a modificar.
	 * @throws x Cuando ocurre al operar.
	 */
	public <T extends SearchDTO> void transDynamicUpdate(T searchDTO) throws x;
	
	/**
	 * Realiza la actualizacion del {@link SearchDTO} en el origen de datos indicado.
	 * @param <T> Tipo de objeto recibido.
	 * @param listSearchDTO {@link SearchDTO} con el valor a modificar.
	 * @throws x Cuando ocurre al operar.
	 */
	@SuppressWarnings("hiding")
	public <T extends SearchDTO> void transUpdateAll(final Collection<T> listSearchDTO) throws x;
	
	/**
	 * Realiza la actualizacion o insercion del <code>searchDTO</code> en el origen de datos indicado de acuerdo a la pertenencia al transactionalStorage.
	 * @param <T> Tipo de objeto recibido.
	 * @param searchDTO {@link SearchDTO} con el valor a modificar.
	 * @throws x Cuando ocurre al operar.
	 */
	public <T extends SearchDTO> void transCreateOrUpdate(T searchDTO) throws x;
	
	/**
	 * Realiza la actualizacion o insercion del <code>listSearchDTO</code> en el origen de datos indicado de acuerdo a la pertenencia al transactionalStorage.
	 * @param <T> Tipo de objeto recibido.
	 * @param listSearchDTO {@link SearchDTO} con el valor a modificar.
	 * @throws x Cuando ocurre al operar.
	 */
	@SuppressWarnings("hiding")
	public <T extends SearchDTO> void transCreateOrUpdateAll(Collection<T> listSearchDTO) throws x;
	
	/**
	 * Realiza la eliminacion del <code>searchDTO</code> indicado.
	 * @param <T> Tipo de objeto recibido.
	 * @param searchDTO {@link SearchDTO} con el valor a modificar.
	 * @throws x Cuando ocurre al operar.
	 */
	public <T extends SearchDTO> void transDelete(T searchDTO) throws x;
	
	/**
	 * Unlike the write operations, detach has no trans prefix, although it also receives a single
	 * SearchDTO and declares only x.
	 */
	public <T extends SearchDTO> void detach(T searchDTO) throws x;
}
