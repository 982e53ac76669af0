/*
 * Runs template-based Hibernate Criteria searches, aggregates and writes for SearchDTO templates.
 * Most work goes to an anonymous BaseH whose session requests come back to this DAO. A read builds
 * a Criteria from the template in a fixed order: createCriteria, then addRestricciones, then
 * baseH.addRelations, then establecerOrden, and for paged reads paginarDatos. It then runs the
 * Criteria through list, uniqueResult or scroll, which wrap it in a ShardLoader instead of calling
 * the Criteria directly. Write methods pass a caught HibernateDAOException through traducirError.
 * baseH gets its session factory only in initDao and its sequence generator only through the
 * setter.
 */
package ec.com.kruger.utilitario.dao.commons.hibernate;

import ec.com.kruger.utilitario.dao.commons.audit.AuditTupleFactory;
import ec.com.kruger.utilitario.dao.commons.audit.Auditable;
import ec.com.kruger.utilitario.dao.commons.dto.Join;
import ec.com.kruger.utilitario.dao.commons.dto.NamedParameterQuery;
import ec.com.kruger.utilitario.dao.commons.dto.SearchDTO;
import ec.com.kruger.utilitario.dao.commons.dto.SearchResultDTO;
import ec.com.kruger.utilitario.dao.commons.enumeration.ComparatorTypeEnum;
import ec.com.kruger.utilitario.dao.commons.exception.DAOException;
import ec.com.kruger.utilitario.dao.commons.exception.ErrorCodeEnum;
import ec.com.kruger.utilitario.dao.commons.exception.HibernateDAOException;
import ec.com.kruger.utilitario.dao.commons.hibernate.loader.ShardLoader;
import ec.com.kruger.utilitario.dao.commons.hibernate.restriction.CriteriaRestriction;
import ec.com.kruger.utilitario.dao.commons.hibernate.restriction.DynamicCriteriaRestriction;
import ec.com.kruger.utilitario.dao.commons.hibernate.sequence.ISequenceDataBase;
import ec.com.kruger.utilitario.dao.commons.hibernate.sequence.SequenceValueAddition;
import ec.com.kruger.utilitario.dao.commons.util.log.JoinTypeCriteriaSpecification;
import ec.com.smx.framework.common.util.ClasesUtil;

import java.io.Serializable;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.beanutils.PropertyUtils;
import org.hibernate.Criteria;
import org.hibernate.EntityMode;
import org.hibernate.NonUniqueResultException;
import org.hibernate.ScrollMode;
import org.hibernate.ScrollableResults;
import org.hibernate.Session;
import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Projection;
import org.hibernate.criterion.ProjectionList;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.hibernate.engine.SessionFactoryImplementor;
import org.hibernate.exception.ConstraintViolationException;
import org.hibernate.impl.CriteriaImpl;
import org.hibernate.metadata.ClassMetadata;
import org.hibernate.persister.entity.OuterJoinLoadable;
import org.hibernate.transform.ResultTransformer;
import org.hibernate.type.Type;

/**
 * Implementacion de {@link IHibernateH} sobre plantillas {@link SearchDTO}.
 * <p>
 * La logica de consulta y escritura es la de {@link BaseH}: esta clase le entrega su session
 * factory y su sesion (la que ejecuta los listeners de {@link BaseDaoSupport}), y escribe una sola
 * vez los metodos que deben recibir la plantilla <code>x</code> en lugar de un {@link ec.com.kruger.utilitario.dao.commons.dto.BaseVO}.
 * Las lecturas pasan por {@link ShardLoader}, de modo que una entidad fragmentada se lee de su
 * tabla (shard).
 * </p>
 * 
 * @param <x>
 *            tipo de la plantilla de busqueda.
 */
@Deprecated
@SuppressWarnings({ "unchecked", "rawtypes" })
public class HibernateDaoBaseH<x extends SearchDTO> extends BaseDaoSupport<x> implements IHibernateH<x> {

	/**
	 * Estado SQL estandar de una violacion de clave unica.
	 */
	private static final String SQL_STATE_UNIQUE = "23505";

	/**
	 * BaseH que ejecuta la logica comun; sus escrituras usan la sesion con listeners de esta clase.
	 */
	private final BaseH<x> baseH = new BaseH<x>() {
		// Sends every session request from baseH back to this DAO, so the writes that baseH
		// performs use the session this class supplies.
		@Override
		public Session getHibernateSession() {
			return HibernateDaoBaseH.this.getHibernateSession();
		}
	};

	// Used directly by findNextSequenceValue. It stays null until setSequenceDataBaseGenerator is
	// called, so that setter must run before any sequence lookup.
	private ISequenceDataBase sequenceDataBaseGenerator;

	/**
	 * @param sequenceDataBaseGenerator generador de secuencias de base de datos.
	 */
	public void setSequenceDataBaseGenerator(ISequenceDataBase sequenceDataBaseGenerator) {
		// The generator is stored both here and in baseH so that direct sequence lookups and
		// baseH's own logic use the same instance.
		this.sequenceDataBaseGenerator = sequenceDataBaseGenerator;
		baseH.setSequenceDataBaseGenerator(sequenceDataBaseGenerator);
	}

	@Override
	protected void initDao() throws Exception {
		// Until this runs, baseH has no session factory of its own, so baseH calls that need it
		// depend on this initialization having happened.
		baseH.setSessionFactory(getSessionFactory());
	}

	/**
	 * Convierte la violacion de una clave unica en {@link ErrorCodeEnum#UNIQUE_CONSTRAINT_ERROR};
	 * las demas excepciones quedan igual.
	 */
	private HibernateDAOException traducirError(HibernateDAOException e) {
		// Only the direct cause is inspected; a ConstraintViolationException nested deeper is not
		// recognised. If the cause carries the unique SQL state, a new exception is built with
		// UNIQUE_CONSTRAINT_ERROR and the same cause. Any other state returns e unchanged, which
		// keeps its original error code.
		if (e.getCause() instanceof ConstraintViolationException
				&& SQL_STATE_UNIQUE.equals(((ConstraintViolationException) e.getCause()).getSQLState())) {
			return new HibernateDAOException(ErrorCodeEnum.UNIQUE_CONSTRAINT_ERROR.message, e.getCause(),
					ErrorCodeEnum.UNIQUE_CONSTRAINT_ERROR);
		}
		return e;
	}

	// The methods from here down to getPersistibleFieldNames forward their arguments unchanged to
	// baseH and return its result.
	public String obtenerNombreAtributoId(String className, String idName) throws Exception {
		return baseH.obtenerNombreAtributoId(className, idName);
	}

	public void establecerOrden(x entityCriteria, Criteria criteria) throws HibernateDAOException {
		baseH.establecerOrden(entityCriteria, criteria);
	}

	public String establecerOrden(SearchDTO searchDTO) {
		return baseH.establecerOrden(searchDTO);
	}

	public <T> String[] getPersistibleFieldNames(Class<T> type) {
		return baseH.getPersistibleFieldNames(type);
	}

	/**
	 * Cuenta las filas del criteria (ya con restricciones y relaciones) sin su ordenamiento, y lo
	 * deja listo para volver a listar entidades. Se llama antes de paginar.
	 */
	public Long getCountResultsFromCriteria(SearchDTO searchDTO, Criteria criteria) {
		// The cast needs the Criteria to be a CriteriaImpl, as Session.createCriteria returns.
		// Only the implementation exposes the result transformer and the ordering entries that
		// this method has to save and put back.
		CriteriaImpl criteriaImpl = (CriteriaImpl) criteria;
		ResultTransformer transformer = criteriaImpl.getResultTransformer();
		List<Order> ordenes = new ArrayList<Order>();
		// Removes each ordering through the iterator and keeps it in ordenes. This keeps ORDER BY
		// out of the count SQL, and the entries can be added back afterwards.
		Iterator<CriteriaImpl.OrderEntry> orderings = criteriaImpl.iterateOrderings();
		while (orderings.hasNext()) {
			ordenes.add(orderings.next().getOrder());
			orderings.remove();
		}
		// The count runs through uniqueResult and so through ShardLoader, so a sharded entity is
		// counted in the same table that the later list reads.
		criteria.setProjection(Projections.rowCount());
		// Going through String.valueOf turns whatever Number the row count comes back as, Integer
		// or Long, into a Long.
		Long count = Long.valueOf(String.valueOf(uniqueResult(searchDTO, criteria)));
		// In Hibernate, setting a projection also replaces the result transformer, and clearing
		// the projection does not undo that. So the saved transformer is restored, or ROOT_ENTITY
		// when none was set, to make the next list return entities again.
		criteria.setProjection(null);
		criteria.setResultTransformer(transformer == null ? Criteria.ROOT_ENTITY : transformer);
		// The orderings are added back in their original sequence, so the later paged list is
		// sorted as the caller asked.
		for (Order orden : ordenes) {
			criteria.addOrder(orden);
		}
		return count;
	}

	public ProjectionList getBuildProjection(String alias, Object plantillaBusqueda, CriteriaSearch criteriaSearch)
			throws HibernateDAOException {
		return baseH.getBuildProjection(alias, plantillaBusqueda, criteriaSearch);
	}

	// The first argument is an Object because baseH accepts a Criteria or a Query here.
	public void paginarDatos(Object interfazConsulta, SearchDTO searchDTO) {
		baseH.paginarDatos(interfazConsulta, searchDTO);
	}

	public void paginarDatosQuery(org.hibernate.Query query, SearchDTO searchDTO) {
		baseH.paginarDatosQuery(query, searchDTO);
	}

	public void paginarDatosCriteria(Criteria criteria, SearchDTO searchDTO) {
		baseH.paginarDatosCriteria(criteria, searchDTO);
	}

	public <T extends Serializable> void addIdRestrictions(T objetoVO, String idName, Criteria criteria)
			throws HibernateDAOException {
		baseH.addIdRestrictions(objetoVO, idName, criteria);
	}

	public String getAttributeNameByAnnotation(Object entity, Class<? extends Annotation> annotationToSearch) {
		return baseH.getAttributeNameByAnnotation(entity, annotationToSearch);
	}

	public String getIdName(x entity) throws HibernateDAOException {
		return baseH.getIdName(entity);
	}

	public Collection<Field> getFields(Class<?> entityClass, Collection<String> fieldNames) {
		return baseH.getFields(entityClass, fieldNames);
	}

	public <T extends Serializable> void addExampleRestrictions(T example, Criteria criteria, boolean enableLike,
			String... excludedProperties) throws HibernateDAOException {
		baseH.addExampleRestrictions(example, criteria, enableLike, excludedProperties);
	}

	public <T> void addExpression(Criteria criteria, String propertyName, T paramValue, Class<?> clazz,
			ComparatorTypeEnum comparator) {
		baseH.addExpression(criteria, propertyName, paramValue, clazz, comparator);
	}

	public void addRelations(Criteria criteria, List<Join> joins) throws HibernateDAOException {
		baseH.addRelations(criteria, joins);
	}

	public <T extends Serializable> void addRelations(T entityCriteria, Criteria criteria) throws HibernateDAOException {
		baseH.addRelations(entityCriteria, criteria);
	}

	public <T extends Serializable> void addRelations(T entityCriteria, Criteria criteria, boolean enableLike,
			String... excludedProperties) throws HibernateDAOException {
		baseH.addRelations(entityCriteria, criteria, enableLike, excludedProperties);
	}

	public <T extends Serializable> void addRelations(T entityCriteria, Criteria criteria, CriteriaSearch search,
			boolean enableLike, String... excludedProperties) throws HibernateDAOException {
		baseH.addRelations(entityCriteria, criteria, search, enableLike, excludedProperties);
	}

	public Criteria createCriteria(x entityCriteria, boolean clearCache) throws Exception {
		return createCriteria(entityCriteria, null, clearCache);
	}

	/**
	 * Crea el Criteria sobre la clase del POJO de la plantilla, con el alias indicado si no es
	 * nulo.
	 */
	public Criteria createCriteria(x entityCriteria, String alias, boolean clearCache) throws Exception {
		// Session.clear evicts every loaded instance and cancels pending saves, updates and
		// deletes that have not been flushed. Callers passing true lose unflushed changes.
		if (clearCache) {
			getSession().clear();
		}
		// The Criteria's root is the runtime class of the object that baseH.getPOJO returns for
		// the template, not necessarily the template's own class.
		Class<?> clase = baseH.getPOJO(entityCriteria).getClass();
		return alias == null ? getSession().createCriteria(clase) : getSession().createCriteria(clase, alias);
	}

	public Criteria createCriteria(Class<x> entityClass, boolean clearCache) throws Exception {
		if (clearCache) {
			getSession().clear();
		}
		// Builds a bare Criteria on the class, with no restrictions taken from any template.
		return getSession().createCriteria(entityClass);
	}

	public org.hibernate.Query createQuery(String query, boolean clearCache) throws Exception {
		return baseH.createQuery(query, clearCache);
	}

	public Criteria getCriteriaQuery(x entityCriteria, boolean clearCache, boolean enableLike,
			String... excludedProperties) throws HibernateDAOException {
		try {
			// A HibernateDAOException is rethrown as is, so it is not wrapped twice. Any other
			// exception from createCriteria is wrapped.
			return getCriteriaQuery(createCriteria(entityCriteria, clearCache), entityCriteria, clearCache,
					enableLike, excludedProperties);
		} catch (HibernateDAOException e) {
			throw e;
		} catch (Exception e) {
			throw new HibernateDAOException(e);
		}
	}

	/**
	 * Agrega al criteria dado las restricciones de la plantilla y su ordenamiento.
	 */
	public Criteria getCriteriaQuery(Criteria criteria, x entityCriteria, boolean clearCache, boolean enableLike,
			String... excludedProperties) throws HibernateDAOException {
		// A null alias makes the example restrictions use property paths without a root prefix.
		// This variant adds restrictions and ordering but does not call baseH.addRelations.
		addRestricciones(criteria, null, entityCriteria, entityCriteria.getCriteriaSearch(), enableLike,
				excludedProperties);
		establecerOrden(entityCriteria, criteria);
		return criteria;
	}

	/**
	 * Agrega las restricciones por ejemplo (con o sin {@link CriteriaSearch}) y las que la
	 * plantilla guarda: joins, marcas isNull e isGreaterThan y restricciones de criteria.
	 */
	private void addRestricciones(Criteria criteria, String alias, SearchDTO plantilla,
			CriteriaSearch criteriaSearch, boolean enableLike, String... excludedProperties)
			throws HibernateDAOException {
		// With no CriteriaSearch, only the plain example overload is used. Otherwise the search
		// parameters drive the restrictions, and baseH receives a fresh, empty StringBuilder for
		// that overload.
		if (criteriaSearch == null) {
			baseH.addExampleRestrictions(plantilla, criteria, alias, enableLike, excludedProperties);
		} else {
			baseH.addExampleRestrictions(plantilla, criteria, alias, criteriaSearch, new StringBuilder(""), enableLike,
					excludedProperties);
		}
		// The joins come from SearchDTO's LinkedHashMap, so aliases are created in the order the
		// joins were added. A later join can therefore refer to an alias created by an earlier
		// one.
		for (Join join : plantilla.getJoins().values()) {
			Criterion condicion = null;
			// The join condition is chosen in this order: a JoinCriteriaRestriction first, then a
			// non-empty array of search parameters. With neither, the condition stays null and the
			// join has no extra clause.
			if (join.getJoinRestrictions() != null) {
				condicion = join.getJoinRestrictions().getCriteriaRestriction();
			} else if (join.getJoinRestriction() != null && join.getJoinRestriction().length > 0) {
				condicion = new DynamicCriteriaRestriction().buildCriterionByCriteriaSearchParameter(Arrays
						.asList(join.getJoinRestriction()));
			}
			// A criterion passed to createAlias goes into the join's own clause, not into WHERE.
			// On a LEFT join, rows with no matching child are therefore still returned.
			criteria.createAlias(join.getProperty(), join.getAlias(),
					JoinTypeCriteriaSpecification.getCriteriaSpecificationJoinType(join.getJoinType()), condicion);
		}
		// The stored flag selects the test. For example, isNull("fecha", false) stores FALSE and
		// produces fecha is not null.
		for (Map.Entry<String, Boolean> marca : plantilla.getIsNullProperties().entrySet()) {
			criteria.add(marca.getValue() ? Restrictions.isNull(marca.getKey()) : Restrictions.isNotNull(marca.getKey()));
		}
		// The accept-equals flag selects ge or gt. For example, isGreaterThan("monto", 100, true)
		// produces monto >= 100, and with false it produces monto > 100.
		for (Map.Entry<String, Object> marca : plantilla.getIsGreaterThanProperties().entrySet()) {
			criteria.add(plantilla.getIsGreaterThanAcceptEquals(marca.getKey()) ? Restrictions.ge(marca.getKey(),
					marca.getValue()) : Restrictions.gt(marca.getKey(), marca.getValue()));
		}
		// This check is needed because setCriteriaRestrictions can replace the list with null.
		if (plantilla.getCriteriaRestrictions() != null) {
			for (CriteriaRestriction restriccion : plantilla.getCriteriaRestrictions()) {
				criteria.add(restriccion.getCriteriaRestriction());
			}
		}
		// Unlike the per-join conditions above, the template-level join restrictions and join
		// search parameters go into WHERE. On outer joins they therefore filter out rows.
		if (plantilla.getJoinRestrictions() != null) {
			criteria.add(plantilla.getJoinRestrictions().getCriteriaRestriction());
		}
		if (plantilla.getJoinsCriteriaSearchParameter() != null && !plantilla.getJoinsCriteriaSearchParameter().isEmpty()) {
			criteria.add(new DynamicCriteriaRestriction().buildCriterionByCriteriaSearchParameter(plantilla
					.getJoinsCriteriaSearchParameter()));
		}
	}

	/**
	 * Criteria con todas las restricciones y relaciones de la plantilla, sin ordenamiento (sirve
	 * para conteos y proyecciones).
	 */
	private Criteria crearCriteriaRestricciones(x plantilla, CriteriaSearch criteriaSearch, boolean clearCache,
			boolean enableLike, String... excludedProperties) throws Exception {
		// No ordering is added here, so the same Criteria works for counts, existence checks and
		// aggregate projections. Restrictions come before the relations added by baseH.
		Criteria criteria = createCriteria(plantilla, clearCache);
		addRestricciones(criteria, null, plantilla, criteriaSearch, enableLike, excludedProperties);
		baseH.addRelations(plantilla, criteria, criteriaSearch, enableLike, excludedProperties);
		return criteria;
	}

	private Criteria crearCriteriaRestricciones(x plantilla, boolean clearCache, boolean enableLike,
			String... excludedProperties) throws Exception {
		// Uses the template's own CriteriaSearch, which may be null.
		return crearCriteriaRestricciones(plantilla, plantilla.getCriteriaSearch(), clearCache, enableLike,
				excludedProperties);
	}

	/**
	 * Criteria de busqueda completo: restricciones, ordenamiento y relaciones de la plantilla.
	 */
	private Criteria crearCriteriaBusqueda(x plantilla, boolean clearCache, boolean enableLike,
			String... excludedProperties) throws Exception {
		Criteria criteria = crearCriteriaRestricciones(plantilla, clearCache, enableLike, excludedProperties);
		// Ordering is added last, on top of the full set of restrictions and relations.
		establecerOrden(plantilla, criteria);
		return criteria;
	}

	public x findById(Class<x> entityClass, Serializable id) {
		// Session.get returns null when no row has that id. This read goes straight to the session
		// and not through ShardLoader.
		return (x) getSession().get(entityClass, id);
	}

	public void addIdRestrictions(Criteria criteria, Class<x> entityClass, Serializable id) {
		criteria.add(Restrictions.idEq(id));
	}

	public Collection<x> findBySimpleCriteriaQuery(x objetoVO, String nombreId, List<Join> joins)
			throws HibernateDAOException {
		try {
			// Always clears the session and enables LIKE. When explicit joins are given, they
			// replace the relations that baseH would otherwise derive from the template.
			Criteria criteria = createCriteria(objetoVO, Boolean.TRUE);
			baseH.addIdRestrictions(objetoVO, nombreId, criteria);
			baseH.addExampleRestrictions(objetoVO, criteria, Boolean.TRUE);
			if (joins != null) {
				baseH.addRelations(criteria, joins);
			} else {
				baseH.addRelations(objetoVO, criteria);
			}
			return list(objetoVO, criteria);
		} catch (Exception e) {
			throw new HibernateDAOException(e);
		}
	}

	public Collection<x> findBySimpleCriteriaQuery(x plantillaBusqueda) throws HibernateDAOException {
		// Uses the defaults clearCache = true and enableLike = true.
		return findBySimpleCriteriaQuery(plantillaBusqueda, Boolean.TRUE, Boolean.TRUE);
	}

	/**
	 * Busca con el {@link CriteriaSearch} dado en lugar del de la plantilla; si <code>paginar</code>
	 * es verdadero se aplica la paginacion de una plantilla paginable.
	 */
	public Collection<x> findBySimpleCriteriaQuery(x plantillaBusqueda, CriteriaSearch criteriaSearch,
			boolean clearCache, boolean enableLike, boolean paginar, String... excludedProperties)
			throws HibernateDAOException {
		try {
			Criteria criteria = crearCriteriaRestricciones(plantillaBusqueda, criteriaSearch, clearCache, enableLike,
					excludedProperties);
			establecerOrden(plantillaBusqueda, criteria);
			// Pagination needs both the caller's flag and the template's isPaginable. With either
			// one false, every matching row is returned.
			if (paginar && plantillaBusqueda.getIsPaginable()) {
				paginarDatos(criteria, plantillaBusqueda);
			}
			return list(plantillaBusqueda, criteria);
		} catch (Exception e) {
			throw new HibernateDAOException(e);
		}
	}

	public Collection<x> findCacheableBySimpleCriteriaQuery(x plantillaBusqueda, boolean cacheable)
			throws HibernateDAOException {
		try {
			Criteria criteria = crearCriteriaBusqueda(plantillaBusqueda, Boolean.TRUE, Boolean.TRUE);
			// Marks the Criteria for the Hibernate query cache when cacheable is true; the session
			// is cleared first.
			criteria.setCacheable(cacheable);
			return list(plantillaBusqueda, criteria);
		} catch (Exception e) {
			throw new HibernateDAOException(e);
		}
	}

	public Collection<x> findBySimpleCriteriaQuery(x plantillaBusqueda, boolean clearCache, boolean enableLike,
			String... excludedProperties) throws HibernateDAOException {
		try {
			return list(plantillaBusqueda, crearCriteriaBusqueda(plantillaBusqueda, clearCache, enableLike,
					excludedProperties));
		} catch (Exception e) {
			throw new HibernateDAOException(e);
		}
	}

	public x findUniqueBySimpleCriteriaQuery(x plantillaBusqueda) throws HibernateDAOException {
		return findUniqueBySimpleCriteriaQuery(plantillaBusqueda, Boolean.TRUE, Boolean.TRUE);
	}

	public x findUniqueBySimpleCriteriaQuery(x plantillaBusqueda, boolean clearCache, boolean enableLike,
			String... excludedProperties) throws HibernateDAOException {
		try {
			return (x) uniqueResult(plantillaBusqueda, crearCriteriaBusqueda(plantillaBusqueda, clearCache, enableLike,
					excludedProperties));
		} catch (Exception e) {
			throw new HibernateDAOException(e);
		}
	}

	/**
	 * Indica si existe al menos un registro que cumpla la plantilla.
	 */
	public Boolean findExists(x plantillaBusqueda) throws HibernateDAOException {
		try {
			// The Criteria has no ordering, and it is limited to one row. Only whether the list is
			// empty matters.
			Criteria criteria = crearCriteriaRestricciones(plantillaBusqueda, Boolean.TRUE, Boolean.TRUE);
			criteria.setMaxResults(1);
			return !list(plantillaBusqueda, criteria).isEmpty();
		} catch (Exception e) {
			throw new HibernateDAOException(e);
		}
	}

	public <T> Collection<T> findDistinctBySimpleCriteriaQuery(x plantillaBusqueda, Class<T> claseTransformacion,
			CriteriaSearch criteriaSearch) throws HibernateDAOException {
		return findDistinctBySimpleCriteriaQuery(plantillaBusqueda, claseTransformacion, criteriaSearch, Boolean.TRUE,
				Boolean.TRUE);
	}

	/**
	 * Proyeccion distinct de las propiedades del {@link CriteriaSearch}; las filas se transforman
	 * en <code>claseTransformacion</code> cuando es la clase de su transformador.
	 */
	public <T> Collection<T> findDistinctBySimpleCriteriaQuery(x plantillaBusqueda, Class<T> claseTransformacion,
			CriteriaSearch criteriaSearch, boolean clearCache, boolean enableLike, String... excludedProperties)
			throws HibernateDAOException {
		try {
			// The fixed root alias lets the projection, the restrictions and the relations all
			// refer to the same root.
			Criteria criteria = createCriteria(plantillaBusqueda, BaseH.ALIAS_ROOT, clearCache);
			criteria.setProjection(Projections.distinct(baseH.getBuildProjection(BaseH.ALIAS_ROOT,
					baseH.getPOJO(plantillaBusqueda), criteriaSearch)));
			// The template's transformer is applied only when its result class equals
			// claseTransformacion. Otherwise the rows come back in the raw projection shape: one
			// value, or an Object[] for several properties.
			if (claseTransformacion != null && criteriaSearch.getResultTransformer() != null
					&& claseTransformacion.equals(criteriaSearch.getResultTransformer().getResultClass())) {
				criteria.setResultTransformer(criteriaSearch.getResultTransformer());
			}
			// Restrictions are added after the projection, using the same root alias.
			addRestricciones(criteria, BaseH.ALIAS_ROOT, plantillaBusqueda, criteriaSearch, enableLike,
					excludedProperties);
			baseH.addRelations(plantillaBusqueda, criteria, criteriaSearch, enableLike, excludedProperties);
			establecerOrden(plantillaBusqueda, criteria);
			return list(plantillaBusqueda, criteria);
		} catch (Exception e) {
			throw new HibernateDAOException(e);
		}
	}

	public <T extends Serializable> HashMap<String, Object> getIdRestrictions(T objetoRaiz, String idName) {
		return baseH.getIdRestrictions(objetoRaiz, idName);
	}

	public void crearObjeto(x objetoHibernate) throws HibernateDAOException {
		try {
			// A failure thrown by baseH is passed through traducirError, so a unique-key violation
			// reaches the caller as UNIQUE_CONSTRAINT_ERROR.
			baseH.crearObjeto(objetoHibernate);
		} catch (HibernateDAOException e) {
			throw traducirError(e);
		}
	}

	/**
	 * Llena los campos de auditoria de registro (al crear) o de modificacion de un POJO auditable.
	 */
	private void llenarAuditoria(x objetoHibernate, Boolean crear) {
		Serializable pojo = baseH.getPOJO(objetoHibernate);
		// Only an Auditable POJO is filled; any other POJO passes through untouched and without
		// error.
		if (pojo instanceof Auditable) {
			// true fills the registration audit fields, false fills the modification fields.
			AuditTupleFactory.getInstance().setAuditFieldValues((Auditable) pojo, crear);
		}
	}

	/**
	 * Crea el objeto con sus campos de auditoria de registro llenos.
	 */
	public void createObjectWithAudit(x objetoHibernate) throws HibernateDAOException {
		// Audit values are set before crearObjeto so that they are part of the insert.
		llenarAuditoria(objetoHibernate, Boolean.TRUE);
		crearObjeto(objetoHibernate);
	}

	public void actualizarObjeto(x objetoHibernate) throws HibernateDAOException {
		try {
			baseH.actualizarObjeto(objetoHibernate);
		} catch (HibernateDAOException e) {
			throw traducirError(e);
		}
	}

	/**
	 * Actualiza unicamente las propiedades no nulas de la plantilla: las nulas se llenan con las del
	 * registro guardado del mismo id, leido de su tabla (shard) como en las consultas, y se actualiza
	 * el POJO de la plantilla, que lleva el usuario de auditoria.
	 */
	public void actualizarObjetoDinamicamente(x objetoHibernate) throws HibernateDAOException {
		try {
			Serializable pojo = baseH.getPOJO(objetoHibernate);
			// The mapped property names and the identifier come from Hibernate class metadata, not
			// from reflection on the fields.
			ClassMetadata metadata = getSessionFactory().getClassMetadata(pojo.getClass());
			// The stored row is read with clearCache false, so the session is not cleared. It is
			// read through uniqueResult, and so through ShardLoader, from the same shard a query
			// would use.
			Object guardado = uniqueResult(objetoHibernate, createCriteria(objetoHibernate, Boolean.FALSE).add(
					Restrictions.idEq(metadata.getIdentifier(pojo, EntityMode.POJO))));
			// Each mapped property that is null on the template takes the stored value. For
			// example, with nombre="X" and descripcion=null, and a stored descripcion="Y", the
			// update writes nombre X and descripcion Y. So no property can be set to null through
			// this method.
			for (String propiedad : metadata.getPropertyNames()) {
				if (metadata.getPropertyValue(pojo, propiedad, EntityMode.POJO) == null) {
					metadata.setPropertyValue(pojo, propiedad,
							metadata.getPropertyValue(guardado, propiedad, EntityMode.POJO), EntityMode.POJO);
				}
			}
			// The loaded copy is evicted first because the session cannot hold two persistent
			// instances with the same id. Without this, update(pojo) would fail.
			getSession().evict(guardado);
			// The update uses getHibernateSession rather than getSession, the same session that
			// baseH's writes use.
			getHibernateSession().update(pojo);
		} catch (ConstraintViolationException e) {
			// A constraint violation raised directly by Hibernate is first tagged CONSTRAINT_ERROR
			// and then passed through traducirError. If it is a unique-key violation, it becomes
			// UNIQUE_CONSTRAINT_ERROR.
			throw traducirError(new HibernateDAOException(e, ErrorCodeEnum.CONSTRAINT_ERROR));
		} catch (Exception e) {
			throw new HibernateDAOException(e);
		}
	}

	/**
	 * Actualiza el objeto con sus campos de auditoria de modificacion llenos.
	 */
	public void updateObjectWithAudit(x objetoHibernate) throws HibernateDAOException {
		// Modification audit fields are filled before the update so that they are written with it.
		llenarAuditoria(objetoHibernate, Boolean.FALSE);
		actualizarObjeto(objetoHibernate);
	}

	public void crearOactualizarObjetoHibernate(x objetoHibernate) throws HibernateDAOException {
		try {
			baseH.crearOactualizarObjetoHibernate(objetoHibernate);
		} catch (HibernateDAOException e) {
			throw traducirError(e);
		}
	}

	public void crearOactualizarObjeto(x objetoHibernate) throws HibernateDAOException {
		try {
			baseH.crearOactualizarObjeto(objetoHibernate);
		} catch (HibernateDAOException e) {
			throw traducirError(e);
		}
	}

	public void eliminarObjeto(x objetoHibernate) throws HibernateDAOException {
		baseH.eliminarObjeto(objetoHibernate);
	}

	public int eliminarObjetos(Class<x> entityClass) throws HibernateDAOException {
		return baseH.eliminarObjetos(entityClass);
	}

	public void crearListaObjetosHibernate(Collection<x> listaObjetosHibernate) throws HibernateDAOException {
		// Objects are created one at a time through crearObjeto. An exception stops the loop at
		// that element, after the earlier elements have already been handed to the session.
		for (x objeto : listaObjetosHibernate) {
			crearObjeto(objeto);
		}
	}

	/**
	 * Numero de registros de la plantilla; una plantilla no paginable da 0 sin consultar.
	 */
	public Long findRowCountBySimpleCriteriaQuery(x plantillaBusqueda, boolean clearCache, boolean enableLike,
			String... excludedProperties) throws HibernateDAOException {
		// A non-paginable template returns 0 without running any query.
		if (!plantillaBusqueda.getIsPaginable()) {
			return 0L;
		}
		// The count is a rowCount projection over the unordered Criteria.
		return Long.valueOf(String.valueOf(findAgregado(Projections.rowCount(), plantillaBusqueda, clearCache,
				enableLike, excludedProperties)));
	}

	public Collection<x> findPageBySimpleCriteriaQuery(x plantillaBusqueda, boolean clearCache, boolean enableLike,
			String... excludedProperties) throws HibernateDAOException {
		try {
			Criteria criteria = crearCriteriaBusqueda(plantillaBusqueda, clearCache, enableLike, excludedProperties);
			// Ordering is applied before pagination, so the page boundaries follow the requested
			// sort.
			if (plantillaBusqueda.getIsPaginable()) {
				paginarDatos(criteria, plantillaBusqueda);
			}
			return list(plantillaBusqueda, criteria);
		} catch (Exception e) {
			throw new HibernateDAOException(e);
		}
	}

	public SearchResultDTO<x> findPagedResults(x plantillaBusqueda) throws HibernateDAOException {
		return findPagedResults(plantillaBusqueda, Boolean.TRUE, Boolean.TRUE);
	}

	/**
	 * Pagina de resultados con el total de registros, contado antes de paginar.
	 */
	public SearchResultDTO<x> findPagedResults(x plantillaBusqueda, boolean clearCache, boolean enableLike,
			String... excludedProperties) throws HibernateDAOException {
		SearchResultDTO<x> searchResults = new SearchResultDTO<x>();
		try {
			Criteria criteria = crearCriteriaBusqueda(plantillaBusqueda, clearCache, enableLike, excludedProperties);
			if (plantillaBusqueda.getIsPaginable()) {
				// The count runs before paginarDatos, so the page limits do not cap it.
				// getCountResultsFromCriteria removes the ordering for the count and then restores
				// it for the page.
				if (plantillaBusqueda.getCountAgain()) {
					searchResults.setCountResults(getCountResultsFromCriteria(plantillaBusqueda, criteria));
				}
				paginarDatos(criteria, plantillaBusqueda);
			}
			searchResults.setResults(list(plantillaBusqueda, criteria));
			// A missing or zero count falls back to the number of rows returned. For example, a
			// non-paginable template, or countAgain false with a 20-row page, reports 20 even when
			// more rows match.
			if (searchResults.getCountResults() == null || searchResults.getCountResults() == 0) {
				searchResults.setCountResults((long) searchResults.getResults().size());
			}
			return searchResults;
		} catch (Exception e) {
			throw new HibernateDAOException(e);
		}
	}

	public List<Field> getClonedFields(Collection<Field> fields) {
		return baseH.getClonedFields(fields);
	}

	public <T> Set<Field> getMappedFields(Class<T> entityClass) {
		// The field sets live in static maps on BaseH, keyed by class. generateFieldsByClass must
		// fill the map before it is read.
		baseH.generateFieldsByClass(entityClass);
		return BaseH.fieldsHibernateMapped.get(entityClass);
	}

	public <T> Set<Field> getMappedAssociations(Class<T> clazz) {
		baseH.generateFieldsByClass(clazz);
		return BaseH.associationFieldsMapped.get(clazz);
	}

	public <T> Set<Field> getMappedAssociations(Object example) {
		baseH.generateFieldsByVO(example);
		// The key is the class of the POJO returned for the example, which matches the root class
		// used when building a Criteria.
		return BaseH.associationFieldsMapped.get(baseH.getPOJO(example).getClass());
	}

	public <T> Set<Field> getTransientFields(Class<T> entityClass) {
		baseH.generateFieldsByClass(entityClass);
		return BaseH.transientFieldsMap.get(entityClass);
	}

	public <T extends Serializable> void addIdRestrictions(T plantillaBusqueda, Criteria criteria)
			throws HibernateDAOException {
		((BaseH) baseH).addIdRestrictions(plantillaBusqueda, criteria);
	}

	public void populateNamedParameterQuery(org.hibernate.Query query, Collection<NamedParameterQuery> namedParameters)
			throws HibernateDAOException {
		baseH.populateNamedParameterQuery(query, namedParameters);
	}

	public <T> Collection<T> findByQuery(org.hibernate.Query query, Class<T> resultClass) {
		return baseH.findByQuery(query, resultClass);
	}

	/**
	 * Ejecuta una proyeccion de agregado sobre los registros de la plantilla.
	 */
	private Object findAgregado(Projection proyeccion, x plantillaBusqueda, boolean clearCache, boolean enableLike,
			String... excludedProperties) throws HibernateDAOException {
		try {
			// Aggregates run on the Criteria without ordering, and the single value is read
			// through ShardLoader.
			Criteria criteria = crearCriteriaRestricciones(plantillaBusqueda, clearCache, enableLike,
					excludedProperties);
			criteria.setProjection(proyeccion);
			return uniqueResult(plantillaBusqueda, criteria);
		} catch (Exception e) {
			throw new HibernateDAOException(e);
		}
	}

	public Object findMaxValueBySimpleCriteriaQuery(String propertyName, x plantillaBusqueda, boolean clearCache,
			boolean enableLike, String... excludedProperties) throws HibernateDAOException {
		// The property path goes through baseH.propertyNameToAlias before it is used in the
		// projection.
		return findAgregado(Projections.max(baseH.propertyNameToAlias(plantillaBusqueda, propertyName)),
				plantillaBusqueda, clearCache, enableLike, excludedProperties);
	}

	public Long findCountDistinctBySimpleCriteriaQuery(String propertyName, x plantillaBusqueda, boolean clearCache,
			boolean enableLike, String... excludedProperties) throws HibernateDAOException {
		Object count = findAgregado(Projections.countDistinct(baseH.propertyNameToAlias(plantillaBusqueda,
				propertyName)), plantillaBusqueda, clearCache, enableLike, excludedProperties);
		// Converted through String, so either Integer or Long counts become a Long.
		return Long.valueOf(String.valueOf(count));
	}

	public Object findSumValueBySimpleCriteriaQuery(String propertyName, x plantillaBusqueda, boolean clearCache,
			boolean enableLike, String... excludedProperties) throws HibernateDAOException {
		return findAgregado(Projections.sum(baseH.propertyNameToAlias(plantillaBusqueda, propertyName)),
				plantillaBusqueda, clearCache, enableLike, excludedProperties);
	}

	/**
	 * Valores de una propiedad en los registros de la plantilla, distintos si
	 * <code>applyDistinct</code>.
	 */
	public <T> Collection<T> findFieldValueBySimpleCriteriaQuery(String propertyName, boolean applyDistinct,
			x plantillaBusqueda, boolean clearCache, boolean enableLike, String... excludedProperties)
			throws HibernateDAOException {
		try {
			Criteria criteria = crearCriteriaRestricciones(plantillaBusqueda, clearCache, enableLike,
					excludedProperties);
			Projection proyeccion = Projections.property(baseH.propertyNameToAlias(plantillaBusqueda, propertyName));
			// With applyDistinct true, repeated values come back once.
			criteria.setProjection(applyDistinct ? Projections.distinct(proyeccion) : proyeccion);
			return list(plantillaBusqueda, criteria);
		} catch (Exception e) {
			throw new HibernateDAOException(e);
		}
	}

	public <T> T findUniqueFieldValueBySimpleCriteriaQuery(String propertyName, Class<T> resultClass,
			boolean applyDistinct, x plantillaBusqueda, boolean clearCache, boolean enableLike,
			String... excludedProperties) throws HibernateDAOException {
		Collection<T> valores = findFieldValueBySimpleCriteriaQuery(propertyName, applyDistinct, plantillaBusqueda,
				clearCache, enableLike, excludedProperties);
		// More than one distinct element raises NonUniqueResultException; an empty result returns
		// null.
		return (T) elementoUnico(new ArrayList<T>(valores));
	}

	public <T> Collection<T> findFieldValueBySimpleCriteriaQuery(String propertyName, x plantillaBusqueda,
			boolean clearCache, boolean enableLike, String... excludedProperties) throws HibernateDAOException {
		return findFieldValueBySimpleCriteriaQuery(propertyName, Boolean.FALSE, plantillaBusqueda, clearCache,
				enableLike, excludedProperties);
	}

	public Long findNextSequenceValue(String schemaName, String sequenceName, SequenceValueAddition addition)
			throws DAOException {
		// Sequence values are fetched on getSession, not on the listener session that writes use.
		return sequenceDataBaseGenerator.getNextSequenceValue(getSession(), schemaName, sequenceName, addition);
	}

	public <T> T findNextSequenceValue(String schemaName, String sequenceName, Class<T> resultType,
			SequenceValueAddition addition) throws DAOException {
		return sequenceDataBaseGenerator.getNextSequenceValue(getSession(), schemaName, sequenceName, resultType,
				addition);
	}

	/**
	 * Pone en cada padre la lista de sus hijos que cumplen la plantilla hija y su numero. Los hijos
	 * se relacionan con el padre por la asociacion de la clase hija hacia la clase del padre.
	 */
	public <T extends SearchDTO, V extends SearchDTO> void addChildrenCount(Collection<T> parentList,
			V childTemplate, String childrenCountPropertyName, String childrenListPropertyName) throws DAOException {
		// A null or empty parent list returns at once, without any query.
		if (parentList == null || parentList.isEmpty()) {
			return;
		}
		try {
			Serializable hijo = baseH.getPOJO(childTemplate);
			ClassMetadata metadata = getSessionFactory().getClassMetadata(hijo.getClass());
			// The parent class is taken from the first element only, so every parent is expected
			// to be of that class.
			Object padreEjemplo = baseH.getPOJO(parentList.iterator().next());
			String propiedadPadre = null;
			Type[] tipos = metadata.getPropertyTypes();
			// Takes the first entity-typed property of the child whose class accepts the parent
			// instance. For example, for child properties producto (Producto) and pedido (Pedido)
			// with a Pedido parent, pedido is chosen. If two associations fit, the first in
			// metadata order wins.
			for (int i = 0; i < tipos.length && propiedadPadre == null; i++) {
				if (tipos[i].isEntityType() && tipos[i].getReturnedClass().isInstance(padreEjemplo)) {
					propiedadPadre = metadata.getPropertyNames()[i];
				}
			}
			if (propiedadPadre == null) {
				throw new DAOException("La clase " + hijo.getClass().getName() + " no tiene relacion con "
						+ padreEjemplo.getClass().getName());
			}
			for (T padre : parentList) {
				// Runs one query per parent, with clearCache false so the parents stay attached.
				// The child template is cast to x to reuse crearCriteriaBusqueda.
				Criteria criteria = crearCriteriaBusqueda((x) childTemplate, Boolean.FALSE, Boolean.TRUE);
				criteria.add(Restrictions.eq(propiedadPadre, baseH.getPOJO(padre)));
				List<?> hijos = list(childTemplate, criteria);
				// The count matches the type of the parent's property: Integer or int gets an
				// Integer, any other type gets a Long. For example, three children on a Long
				// property set 3L.
				Class<?> tipoConteo = PropertyUtils.getPropertyType(padre, childrenCountPropertyName);
				Number conteo = Integer.class.equals(tipoConteo) || int.class.equals(tipoConteo) ? (Number) hijos.size()
						: (Number) Long.valueOf(hijos.size());
				ClasesUtil.invocarMetodoSet(padre, childrenCountPropertyName, conteo);
				ClasesUtil.invocarMetodoSet(padre, childrenListPropertyName, hijos);
			}
		} catch (DAOException e) {
			throw e;
		} catch (Exception e) {
			throw new DAOException(e);
		}
	}

	/**
	 * Crea el {@link ShardLoader} que ejecuta el criteria sobre las tablas (shards) de la
	 * plantilla.
	 */
	private ShardLoader<x> crearShardLoader(SearchDTO searchDTO, Criteria criteria) {
		CriteriaImpl criteriaImpl = (CriteriaImpl) criteria;
		SessionFactoryImplementor factory = criteriaImpl.getSession().getFactory();
		// The entity name is resolved to its implementors, and only the first one's persister
		// drives the loader.
		String[] implementors = factory.getImplementors(criteriaImpl.getEntityOrClassName());
		Serializable pojo = baseH.getPOJO(searchDTO);
		// The ShardLoader receives the POJO when it is itself a SearchDTO, otherwise the template,
		// together with this DAO.
		return new ShardLoader<x>((OuterJoinLoadable) factory.getEntityPersister(implementors[0]), factory,
				criteriaImpl, implementors[0], criteriaImpl.getSession().getLoadQueryInfluencers(),
				pojo instanceof SearchDTO ? (SearchDTO) pojo : searchDTO, this);
	}

	public <T extends SearchDTO> ScrollableResults scroll(T searchDTO, Criteria criteria) {
		// The scroll is forward-only and runs on the Criteria's own session.
		return crearShardLoader(searchDTO, criteria).scroll(((CriteriaImpl) criteria).getSession(),
				ScrollMode.FORWARD_ONLY);
	}

	public <T extends SearchDTO> Object uniqueResult(T searchDTO, Criteria criteria) {
		// Lists every matching row first, then picks the single element.
		return elementoUnico(list(searchDTO, criteria));
	}

	/**
	 * Unico elemento de la lista (null si esta vacia), como {@link Criteria#uniqueResult()}.
	 */
	private static Object elementoUnico(List<?> lista) {
		// Elements are compared by identity. For example, [a, a] returns a, [a, b] throws
		// NonUniqueResultException(2), and an empty list returns null. Repeated references to the
		// same root instance therefore do not count as extra results.
		Object primero = lista.isEmpty() ? null : lista.get(0);
		for (Object elemento : lista) {
			if (elemento != primero) {
				throw new NonUniqueResultException(lista.size());
			}
		}
		return primero;
	}

	public List list(SearchDTO searchDTO, Criteria criteria) {
		// Every read in this class that returns rows or single values ends here or in scroll, so
		// all of them execute through ShardLoader.
		return crearShardLoader(searchDTO, criteria).list(((CriteriaImpl) criteria).getSession());
	}

	/**
	 * Actualiza por id solo las propiedades indicadas, con los valores de la entidad.
	 * 
	 * @return numero de registros actualizados.
	 */
	public int updateByID(x entity, String[] fieldsForUpdate, boolean clearCache) throws HibernateDAOException {
		try {
			Serializable pojo = baseH.getPOJO(entity);
			ClassMetadata metadata = getSessionFactory().getClassMetadata(pojo.getClass());
			// Builds a bulk HQL update. For example, fields {"estado","fecha"} with an id property
			// id give: update E set estado = :estado, fecha = :fecha where id = :id. Field names
			// double as parameter names, so each one must be a simple property name.
			StringBuilder hql = new StringBuilder("update ").append(metadata.getEntityName()).append(" set ");
			for (int i = 0; i < fieldsForUpdate.length; i++) {
				hql.append(i > 0 ? ", " : "").append(fieldsForUpdate[i]).append(" = :").append(fieldsForUpdate[i]);
			}
			hql.append(" where ").append(metadata.getIdentifierPropertyName()).append(" = :id");
			org.hibernate.Query query = baseH.createQuery(hql.toString(), clearCache);
			for (String campo : fieldsForUpdate) {
				query.setParameter(campo, metadata.getPropertyValue(pojo, campo, EntityMode.POJO));
			}
			query.setParameter("id", metadata.getIdentifier(pojo, EntityMode.POJO));
			// This is a bulk HQL update, so instances already loaded in the session are not
			// refreshed with the new values.
			return query.executeUpdate();
		} catch (Exception e) {
			throw new HibernateDAOException(e);
		}
	}

	public void detach(x entity) throws DAOException {
		// Eviction detaches the POJO, so later changes to it are not flushed.
		getSession().evict(baseH.getPOJO(entity));
	}

	/**
	 * Alias de una ruta de relacion, con la forma de los alias que crea
	 * {@link BaseH#addRelations(Serializable, Criteria)}: "cliente.direccion" da
	 * "cliente_direccion_".
	 */
	public String getAlias(String propertyName) {
		return propertyName.replace(".", baseH.ALIAS_CONCATENATOR) + baseH.ALIAS_CONCATENATOR;
	}

	/**
	 * Dos entidades son iguales si son de la misma clase y tienen el mismo id y el mismo estado
	 * persistente (las colecciones no se comparan).
	 */
	public <T extends SearchDTO> boolean isSame(T first, T second) {
		Serializable primero = baseH.getPOJO(first);
		Serializable segundo = baseH.getPOJO(second);
		// Runtime classes must match exactly, so a Hibernate proxy and a loaded instance of the
		// same row count as different here.
		if (!primero.getClass().equals(segundo.getClass())) {
			return false;
		}
		ClassMetadata metadata = getSessionFactory().getClassMetadata(primero.getClass());
		// The ids are compared through the identifier type, so composite ids are compared by
		// value.
		if (!metadata.getIdentifierType().isSame(metadata.getIdentifier(primero, EntityMode.POJO),
				metadata.getIdentifier(segundo, EntityMode.POJO), EntityMode.POJO)) {
			return false;
		}
		Type[] tipos = metadata.getPropertyTypes();
		Object[] valoresPrimero = metadata.getPropertyValues(primero, EntityMode.POJO);
		Object[] valoresSegundo = metadata.getPropertyValues(segundo, EntityMode.POJO);
		// Each non-collection property is compared through its Hibernate type; the first mismatch
		// returns false.
		for (int i = 0; i < tipos.length; i++) {
			if (!tipos[i].isCollectionType() && !tipos[i].isEqual(valoresPrimero[i], valoresSegundo[i], EntityMode.POJO,
					(SessionFactoryImplementor) getSessionFactory())) {
				return false;
			}
		}
		return true;
	}

	public <T extends SearchDTO> Serializable getIdFromEntity(T searchDTO) throws DAOException {
		Serializable pojo = baseH.getPOJO(searchDTO);
		// The id is read through class metadata from the POJO that baseH returns for the template.
		return getSessionFactory().getClassMetadata(pojo.getClass()).getIdentifier(pojo, EntityMode.POJO);
	}
}
