package ec.com.kruger.utilitario.dao.commons.jpa.impl;

import ec.com.kruger.utilitario.dao.commons.dto.SearchDTO;
import ec.com.kruger.utilitario.dao.commons.dto.SearchResultDTO;
import ec.com.kruger.utilitario.dao.commons.exception.DAOException;
import ec.com.kruger.utilitario.dao.commons.jpa.JpaDAO;
import ec.com.kruger.utilitario.dao.resources.DaoMessagesUtil;

import java.io.Serializable;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.hibernate.EntityMode;
import org.hibernate.Session;
import org.hibernate.metadata.ClassMetadata;
import org.hibernate.type.CompositeType;
import org.hibernate.type.Type;

/**
 * Implementacion de {@link JpaDAO} sobre un {@link EntityManager} de Hibernate EntityManager.
 * <p>
 * Las consultas JPQL se arman con los metadatos de Hibernate de la clase del POJO: cada
 * propiedad simple no nula (incluido el id) agrega una restriccion con su valor como parametro
 * nombrado; los componentes (embebidos) se recorren por sus propiedades y las asociaciones se
 * ignoran.
 * </p>
 * 
 * @param <T> tipo de la plantilla de busqueda
 */
public class JpaDAOImpl<T extends SearchDTO> implements JpaDAO<T> {

	/**
	 * Alias de la entidad raiz en las consultas.
	 */
	private static final String ALIAS = "o";

	/**
	 * EntityManager sobre el que se realizan las operaciones.
	 */
	private final EntityManager entityManager;

	/**
	 * Constructor.
	 * 
	 * @param entityManager EntityManager por usar
	 */
	public JpaDAOImpl(final EntityManager entityManager) {
		this.entityManager = entityManager;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Collection<?> findPage(T plantilla, Boolean enableLike) throws DAOException {
		try {
			Query consulta = crearConsulta(plantilla, false, Boolean.TRUE.equals(enableLike));
			paginar(consulta, plantilla);
			return consulta.getResultList();
		} catch (RuntimeException e) {
			throw error(e);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Object findUnique(T plantilla) throws DAOException {
		List<?> resultados;
		try {
			// Como BaseH, la busqueda unica usa like; bastan dos filas para saber si no es unica
			Query consulta = crearConsulta(plantilla, false, true);
			consulta.setMaxResults(2);
			resultados = consulta.getResultList();
		} catch (RuntimeException e) {
			throw error(e);
		}
		if (resultados.isEmpty()) {
			return null;
		}
		if (resultados.size() > 1) {
			throw new DAOException(DaoMessagesUtil.getString("utilitarioDao.mensajes.error.nonUnique"));
		}
		return resultados.get(0);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Long findRowCount(T plantilla, Boolean enableLike) throws DAOException {
		// Como BaseH, una plantilla no paginable devuelve 0 sin consultar
		if (!Boolean.TRUE.equals(plantilla.getIsPaginable())) {
			return 0L;
		}
		try {
			return contar(plantilla, Boolean.TRUE.equals(enableLike));
		} catch (RuntimeException e) {
			throw error(e);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public SearchResultDTO<?> findPagedResults(T plantilla) throws DAOException {
		SearchResultDTO<Object> resultado = new SearchResultDTO<Object>();
		try {
			// El total se cuenta antes de paginar, sobre todos los registros que coinciden
			if (Boolean.TRUE.equals(plantilla.getIsPaginable())
					&& Boolean.TRUE.equals(plantilla.getCountAgain())) {
				resultado.setCountResults(contar(plantilla, true));
			}
			Query consulta = crearConsulta(plantilla, false, true);
			paginar(consulta, plantilla);
			@SuppressWarnings("unchecked")
			List<Object> pagina = consulta.getResultList();
			resultado.setResults(pagina);
		} catch (RuntimeException e) {
			throw error(e);
		}
		// Sin conteo, o con conteo 0, se usa el tamano de la pagina obtenida
		if (resultado.getCountResults() == null || resultado.getCountResults() == 0) {
			resultado.setCountResults((long) resultado.getResults().size());
		}
		return resultado;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void crearObjeto(T objeto) throws DAOException {
		try {
			entityManager.persist(objeto.getPOJO());
			entityManager.flush();
		} catch (RuntimeException e) {
			throw error(e);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void actualizarObjeto(T objeto) throws DAOException {
		try {
			// merge inserta los objetos nuevos, por eso sirve para actualizar y para crear o actualizar
			entityManager.merge(objeto.getPOJO());
			entityManager.flush();
		} catch (RuntimeException e) {
			throw error(e);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void eliminarObjeto(T objeto) throws DAOException {
		try {
			Serializable pojo = objeto.getPOJO();
			entityManager.remove(entityManager.contains(pojo) ? pojo : entityManager.merge(pojo));
			entityManager.flush();
		} catch (RuntimeException e) {
			throw error(e);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void detach(T objeto) throws DAOException {
		try {
			entityManager.detach(objeto.getPOJO());
		} catch (RuntimeException e) {
			throw error(e);
		}
	}

	/**
	 * Cuenta los registros que coinciden con la plantilla.
	 */
	private Long contar(T plantilla, boolean enableLike) {
		return ((Number) crearConsulta(plantilla, true, enableLike).getSingleResult()).longValue();
	}

	/**
	 * Arma la consulta JPQL con las restricciones de la plantilla y enlaza sus parametros.
	 * 
	 * @param plantilla plantilla de busqueda
	 * @param contar si es verdadero se obtiene count(o), si no las entidades ordenadas por id
	 * @param enableLike si es verdadero los String se comparan con like '%valor%'
	 * @return consulta lista para ejecutar
	 */
	private Query crearConsulta(T plantilla, boolean contar, boolean enableLike) {
		Serializable pojo = plantilla.getPOJO();
		ClassMetadata metadata = ((Session) entityManager.getDelegate()).getSessionFactory()
				.getClassMetadata(pojo.getClass());
		if (metadata == null) {
			throw new DAOException("La clase " + pojo.getClass().getName() + " no es una entidad mapeada");
		}
		StringBuilder condiciones = new StringBuilder();
		Map<String, Object> parametros = new LinkedHashMap<String, Object>();
		boolean idSimple = metadata.hasIdentifierProperty() && !metadata.getIdentifierType().isComponentType();
		if (metadata.hasIdentifierProperty()) {
			agregarRestriccion(condiciones, parametros, metadata.getIdentifierPropertyName(),
					metadata.getIdentifierType(), metadata.getIdentifier(pojo, EntityMode.POJO), false);
		}
		String[] nombres = metadata.getPropertyNames();
		Type[] tipos = metadata.getPropertyTypes();
		Object[] valores = metadata.getPropertyValues(pojo, EntityMode.POJO);
		for (int i = 0; i < nombres.length; i++) {
			agregarRestriccion(condiciones, parametros, nombres[i], tipos[i], valores[i], enableLike);
		}
		StringBuilder jpql = new StringBuilder(contar ? "select count(" + ALIAS + ")" : "select " + ALIAS);
		jpql.append(" from ").append(metadata.getEntityName()).append(' ').append(ALIAS);
		if (condiciones.length() > 0) {
			jpql.append(" where ").append(condiciones);
		}
		// El orden por id mantiene estables las paginas
		if (!contar && idSimple) {
			jpql.append(" order by ").append(ALIAS).append('.').append(metadata.getIdentifierPropertyName());
		}
		Query consulta = entityManager.createQuery(jpql.toString());
		for (Map.Entry<String, Object> parametro : parametros.entrySet()) {
			consulta.setParameter(parametro.getKey(), parametro.getValue());
		}
		return consulta;
	}

	/**
	 * Agrega la restriccion de una propiedad con valor no nulo. Los componentes se recorren por
	 * sus propiedades; las asociaciones y colecciones se ignoran.
	 */
	private void agregarRestriccion(StringBuilder condiciones, Map<String, Object> parametros,
			String ruta, Type tipo, Object valor, boolean enableLike) {
		if (valor == null || tipo.isAssociationType()) {
			return;
		}
		if (tipo.isComponentType()) {
			CompositeType componente = (CompositeType) tipo;
			String[] nombres = componente.getPropertyNames();
			Type[] tipos = componente.getSubtypes();
			Object[] valores = componente.getPropertyValues(valor, EntityMode.POJO);
			for (int i = 0; i < nombres.length; i++) {
				agregarRestriccion(condiciones, parametros, ruta + "." + nombres[i], tipos[i], valores[i], enableLike);
			}
			return;
		}
		String nombreParametro = "p" + parametros.size();
		if (condiciones.length() > 0) {
			condiciones.append(" and ");
		}
		condiciones.append(ALIAS).append('.').append(ruta);
		if (enableLike && valor instanceof String) {
			condiciones.append(" like :").append(nombreParametro);
			parametros.put(nombreParametro, "%" + valor + "%");
		} else {
			condiciones.append(" = :").append(nombreParametro);
			parametros.put(nombreParametro, valor);
		}
	}

	/**
	 * Pagina la consulta si la plantilla es paginable y tiene ambos limites definidos.
	 */
	private void paginar(Query consulta, T plantilla) {
		if (Boolean.TRUE.equals(plantilla.getIsPaginable()) && plantilla.getFirstResult() != null
				&& plantilla.getMaxResults() != null) {
			consulta.setFirstResult(plantilla.getFirstResult());
			consulta.setMaxResults(plantilla.getMaxResults());
		}
	}

	/**
	 * Envuelve en {@link DAOException} los errores que no lo son.
	 */
	private static DAOException error(RuntimeException e) {
		return e instanceof DAOException ? (DAOException) e : new DAOException(e);
	}
}
