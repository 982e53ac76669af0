package ec.com.kruger.utilitario.dao.commons.jpa;

import ec.com.kruger.utilitario.dao.commons.dto.SearchDTO;
import ec.com.kruger.utilitario.dao.commons.dto.SearchResultDTO;
import ec.com.kruger.utilitario.dao.commons.exception.DAOException;

import java.util.Collection;

/**
 * DAO sobre un {@link javax.persistence.EntityManager} de JPA. Las consultas se arman a partir
 * de la plantilla de busqueda: se restringe por las propiedades no nulas del POJO de la
 * plantilla ({@link SearchDTO#getPOJO()}).
 * <p>
 * Los resultados son instancias de la clase del POJO: la propia plantilla cuando esta es una
 * entidad, o el POJO envuelto cuando es un BaseVO.
 * </p>
 * 
 * @param <T> tipo de la plantilla de busqueda
 */
public interface JpaDAO<T extends SearchDTO> {

	/**
	 * Obtiene los registros que coinciden con la plantilla. Se pagina solo si la plantilla es
	 * paginable y tiene definidos el primer resultado y el maximo de resultados.
	 * 
	 * @param plantilla plantilla de busqueda
	 * @param enableLike si es verdadero los campos String se comparan con like '%valor%'
	 * @return coleccion de POJOs encontrados
	 * @throws DAOException en caso de error
	 */
	Collection<?> findPage(T plantilla, Boolean enableLike) throws DAOException;

	/**
	 * Obtiene el unico registro que coincide con la plantilla (los String con like).
	 * 
	 * @param plantilla plantilla de busqueda
	 * @return el POJO encontrado o null si no hay coincidencias
	 * @throws DAOException si hay mas de una coincidencia o en caso de error
	 */
	Object findUnique(T plantilla) throws DAOException;

	/**
	 * Cuenta los registros que coinciden con la plantilla, sin paginacion.
	 * 
	 * @param plantilla plantilla de busqueda
	 * @param enableLike si es verdadero los campos String se comparan con like '%valor%'
	 * @return numero de registros, 0 si la plantilla no es paginable
	 * @throws DAOException en caso de error
	 */
	Long findRowCount(T plantilla, Boolean enableLike) throws DAOException;

	/**
	 * Obtiene la pagina de resultados y el total de registros (contado antes de paginar).
	 * 
	 * @param plantilla plantilla de busqueda
	 * @return resultados y numero total de registros
	 * @throws DAOException en caso de error
	 */
	SearchResultDTO<?> findPagedResults(T plantilla) throws DAOException;

	/**
	 * Inserta el POJO de la plantilla (persist y flush).
	 * 
	 * @param objeto objeto por crear
	 * @throws DAOException en caso de error
	 */
	void crearObjeto(T objeto) throws DAOException;

	/**
	 * Actualiza el POJO de la plantilla, o lo inserta si es nuevo (merge y flush).
	 * 
	 * @param objeto objeto por actualizar o crear
	 * @throws DAOException en caso de error
	 */
	void actualizarObjeto(T objeto) throws DAOException;

	/**
	 * Elimina el POJO de la plantilla (remove y flush).
	 * 
	 * @param objeto objeto por eliminar
	 * @throws DAOException en caso de error
	 */
	void eliminarObjeto(T objeto) throws DAOException;

	/**
	 * Desasocia el POJO de la plantilla del contexto de persistencia.
	 * 
	 * @param objeto objeto por desasociar
	 * @throws DAOException en caso de error
	 */
	void detach(T objeto) throws DAOException;
}
