package ec.com.kruger.utilitario.dao.commons.hibernate;

import ec.com.kruger.utilitario.dao.commons.annotations.BetweenIncludeRestriction;
import ec.com.kruger.utilitario.dao.commons.annotations.ComparatorTypeField;
import ec.com.kruger.utilitario.dao.commons.annotations.DisjunctionField;
import ec.com.kruger.utilitario.dao.commons.annotations.INRestriction;
import ec.com.kruger.utilitario.dao.commons.annotations.IdField;
import ec.com.kruger.utilitario.dao.commons.annotations.NotInRestriction;
import ec.com.kruger.utilitario.dao.commons.annotations.NotPersistentField;
import ec.com.kruger.utilitario.dao.commons.annotations.RelationField;
import ec.com.kruger.utilitario.dao.commons.annotations.SequenceDataBaseValue;
import ec.com.kruger.utilitario.dao.commons.annotations.SequenceId;
import ec.com.kruger.utilitario.dao.commons.dto.BaseVO;
import ec.com.kruger.utilitario.dao.commons.dto.Join;
import ec.com.kruger.utilitario.dao.commons.dto.NamedParameterQuery;
import ec.com.kruger.utilitario.dao.commons.dto.OrderBy;
import ec.com.kruger.utilitario.dao.commons.dto.SearchDTO;
import ec.com.kruger.utilitario.dao.commons.dto.SearchResultDTO;
import ec.com.kruger.utilitario.dao.commons.enumeration.ComparatorTypeEnum;
import ec.com.kruger.utilitario.dao.commons.enumeration.TrimTypeEnum;
import ec.com.kruger.utilitario.dao.commons.exception.ErrorCodeEnum;
import ec.com.kruger.utilitario.dao.commons.exception.HibernateDAOException;
import ec.com.kruger.utilitario.dao.commons.hibernate.sequence.ISequenceDataBase;
import ec.com.kruger.utilitario.dao.commons.hibernate.sequence.SequenceDataBaseDescriptor;
import ec.com.kruger.utilitario.dao.commons.hibernate.sequence.SequenceValueAddition;
import ec.com.kruger.utilitario.dao.commons.hibernate.util.HibernateDaoBaseUtil;
import ec.com.kruger.utilitario.dao.commons.util.log.JoinTypeCriteriaSpecification;
import ec.com.kruger.utilitario.dao.commons.util.log.Log;
import ec.com.smx.framework.common.logging.LogFramework;
import ec.com.smx.framework.common.util.ClasesUtil;

import java.io.Serializable;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.beanutils.PropertyUtils;
import org.hibernate.Criteria;
import org.hibernate.FetchMode;
import org.hibernate.Query;
import org.hibernate.QueryException;
import org.hibernate.Session;
import org.hibernate.criterion.CriteriaSpecification;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.ProjectionList;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.hibernate.exception.ConstraintViolationException;
import org.hibernate.impl.CriteriaImpl;
import org.hibernate.metadata.ClassMetadata;
import org.hibernate.transform.ResultTransformer;
import org.hibernate.type.Type;
import org.springframework.orm.hibernate3.support.HibernateDaoSupport;

/**
 * Clase base para la implementacion de DAOs bajo Hibernate.
 * <p>
 * La clase incluye metodos genericos que facilitan la creacion de de objetos de
 * tipo Criteria de Hibernate en funcion del POJO(Object Plain Old Java) que se
 * desea consultar.
 * </p>
 * 
 * @param <V>
 *            tipo de dato del POJO asociado al DAO
 * 
 * @see HibernateDAOException
 * @see Criteria
 * @see CriteriaSearch
 * @see SearchDTO
 * @see ClasesUtil
 * 
 * @see org.hibernate.Criteria
 * @see org.apache.commons.beanutils.PropertyUtils
 * @see HibernateDaoSupport
 * 
 */
@Deprecated
public class BaseH<V extends Serializable> extends HibernateDaoSupport  {
	
	/**
	 * Indica si existe una relacion uno a muchos.
	 */
	private boolean existRelationsOneToMany = false;

	/**
	 * Mapa que almacena los descriptores de secuencia ya instanciados.
	 * El key es la clase del descriptor.
	 */
	private static Map<Class<SequenceDataBaseDescriptor>, SequenceDataBaseDescriptor> sequenceDescriptorMap = new ConcurrentHashMap<Class<SequenceDataBaseDescriptor>, SequenceDataBaseDescriptor>();
	
	/**
	 * This holds the hash codes of objects already joined during the current relation build.
	 * Objects with equal hash codes count as the same object.
	 */
	private Set<Integer> relationsHashCodeSet = new LinkedHashSet<Integer>();
	
	/**
	 * This must be set before crearObjeto reaches a field annotated SequenceDataBaseValue.
	 */
	private ISequenceDataBase sequenceDataBaseGenerator;
	
	/**
	 * @param sequenceDataBaseGenerator the sequenceDataBaseGenerator to set
	 */
	public void setSequenceDataBaseGenerator(ISequenceDataBase sequenceDataBaseGenerator) {
		this.sequenceDataBaseGenerator = sequenceDataBaseGenerator;
	}




	/**
	 * Permite construir el path del campo del objeto en una propiedad Hibernate.
	 * 
	 * @param nombreIdObjetoRaiz
	 *            nombre o path del atributo id del objeto raiz en la clase
	 *            Hibernate
	 * @param nombreAtributo
	 *            nombre o path del campo retornado desde el objeto raiz o
	 *            transformador
	 * @return path construido para las relaciones de Criteria, en caso de
	 *         propiedades anidadas
	 * @throws HibernateDAOException
	 *             en caso de error (Ej.: Relaciones mal definidas)
	 */
	public String obtenerNombreAtributoId(String nombreIdObjetoRaiz,
			String nombreAtributo) throws Exception {
		// Example: "id" and "codigo" give "id.codigo". No check is made on either part.
		return nombreIdObjetoRaiz + "." + nombreAtributo;
	}
	
	/**
     * General alias concatenator for Criteria Queries
     */
    protected final String ALIAS_CONCATENATOR = "_";
    
	/**
	 * Propiedades o campos de tipo java.lang.reflect.Field (POJO y
	 * Embebidos) de las clases relacionadas que integran a este DAO, usadas en
	 * el metodo {@link BaseH#getFieldsByClass(Class, String...)}
	 */
	static Map<Class<?>, Collection<Field>> fieldsQueryMap = new ConcurrentHashMap<Class<?>, Collection<Field>>();
	
	/**
	 * Propiedades o campos de tipo java.lang.reflect.Field (POJO y
	 * Embebidos) de las clases relacionadas que integran a este DAO, mapeados
	 * con algun metadato en Hibernate.
	 */
	static Map<Class<?>, Set<Field>> fieldsHibernateMapped = new ConcurrentHashMap<Class<?>, Set<Field>>();
	
	/**
	 * Propiedades o campos de tipo java.lang.reflect.Field (POJO y
	 * Embebidos) de las clases relacionadas que integran a este DAO, mapeados
	 * con una asociacion (mapeo por llaves foraneas) entre entidades en
	 * Hibernate.
	 */
	static Map<Class<?>, Set<Field>> associationFieldsMapped = new ConcurrentHashMap<Class<?>, Set<Field>>();
	

	/**
	 * Propiedades transitorias de tipo java.lang.reflect.Field (POJO
	 * y Embebidos) de las clases relacionadas que integran a este DAO.
	 */
	static Map<Class<?>, Set<Field>> transientFieldsMap = new ConcurrentHashMap<Class<?>, Set<Field>>();
	
	/**
	 * Alias del objeto raiz por defecto.
	 */
	static final String ALIAS_ROOT = "_root";

	/**
	 * Retorna el objeto Session asociado al Data Base Connector e
	 * inicializado(a) en Spring para el manejo del flujo de informacion a las
	 * bases de datos.
	 * <p>
	 * Normalmente es empleado por los diferentes metodos de la clase para el
	 * manejo de objetos Criteria e HQL entre otros manejados por Hibernate.
	 * </p>
	 * IMPORTANTE: Se debe poner mucha atencion con respecto de los recursos que
	 * se devuelve de la sesion, debido a las confguraciones que se pueden
	 * generar.
	 * 
	 * @return objeto Session asociado de Hibernate.
	 */
	public Session getHibernateSession() {
		return getSession();
	}

	/**
	 * Retorna el objeto Session asociado al Data Base Connector.
	 * <p>
	 * Si 'allowCreate' es 'true', la sesion sera creada si no existe, si no, se
	 * arroja una excepcion
	 * </p>
	 * 
	 * @param createNew
	 *            valor booleano que indica si crea una nueva session
	 * @return objeto Session asociado de Hibernate.
	 */
	public Session getHibernateSession(boolean createNew) {
		return getSession(createNew);
	}

	/**
	 * Retorna el POJO u objeto de persistencia asociado a un VO.
	 * 
	 * En el caso de que el {@link BaseVO} implemente el
	 * {@link SearchDTO}, entonces se devuelve el POJO asociado. Caso
	 * contrario se devuelve el mismo objeto.
	 * 
	 * @param objetoVO
	 * @return objeto POJO o el mismo VO.
	 */
	protected Serializable getPOJO(Object objetoVO) {
		Serializable pojo;
		// Anything that is not a SearchDTO must itself be Serializable, or the cast throws
		// ClassCastException.
		if( objetoVO instanceof SearchDTO){
			pojo = ((SearchDTO) objetoVO).getPOJO();
		} else {
			pojo= (Serializable) objetoVO;
		}
		return pojo;
	}
	
	public <T> String[] getPersistibleFieldNames(Class<T> clazz) {
		// The caches must already hold clazz, through generateFieldsByClass, or this map returns
		// null. The name order follows the set's iteration order.
		Collection<Field> fieldList = fieldsHibernateMapped.get(clazz);
		String[] fieldNames = new String[fieldList.size()];
		int i = 0;
		for (Field field : fieldList) {
			fieldNames[i++] = field.getName();
		}
		return fieldNames;
	}

	public void populateNamedParameterQuery(Query query,
			Collection<NamedParameterQuery> namedParameters)
			throws HibernateDAOException {
		for (NamedParameterQuery namedParameter : namedParameters) {
			// Arrays and collections are bound as parameter lists, which lets a query use "in
			// (:name)". Any other value is bound as a single parameter.
			if (namedParameter.getValue() instanceof Object[]) {
				query.setParameterList(namedParameter.getName(),
						(Object[]) namedParameter.getValue());
			} else if (namedParameter.getValue() instanceof Collection<?>) {
				query.setParameterList(namedParameter.getName(),
						(Collection<?>) namedParameter.getValue());
			} else {
				query.setParameter(namedParameter.getName(),
						namedParameter.getValue());
			}
		}

	}

	@SuppressWarnings("unchecked")
	public <T> Collection<T> findByQuery(Query query, Class<T> clase) {
		return query.list();
	}

	/**
	 * Retorna una alias para la propiedad (Field) en la clase asociada al POJO
	 * o DTO proporcionado como argumento.
	 * 
	 * Si la propiedad es de un tipo que se puede persistir, se devuelve el
	 * mismo nombre de la propiedad. Caso contrario se asocia un alias junto con
	 * el nombre del atributo de la propiedad.
	 * 
	 * @param objetoVO
	 *            DTO o POJO
	 * @param propertyName
	 *            nombre de la propiedad
	 * @return
	 * @throws HibernateDAOException
	 */
	protected String propertyNameToAlias(Object objetoVO, String propertyName)
			throws HibernateDAOException {
		// Each dotted segment that is an association becomes "name_", and the rest are joined with
		// ".". For example, "cliente.nombre" with a cliente association gives "cliente_.nombre",
		// and "a.b.c" with a and b associations gives "a_b_.c". These match the aliases
		// addRelations creates.
		String[] propertyPath = propertyName.split("[.]");
		StringBuilder propertyBuilder = new StringBuilder("");
		Object objeto = getPOJO(objetoVO);
		try {
			String separator = ".";
			for (String propiedad : propertyPath) {
				boolean existEntity = false;
				// Once objeto becomes null, every remaining segment is treated as a plain
				// property.
				if (objeto != null) {
					try {
						ClassMetadata classMetadata = getSessionFactory()
								.getClassMetadata(objeto.getClass());
						Type type = classMetadata.getPropertyType(propiedad);
						// A non-collection association is aliased even when its value is null. A
						// collection association is aliased only if it holds at least one element,
						// and its first element drives the next segment.
						if (type.isAssociationType()) {
							objeto = ClasesUtil.invocarMetodoGet(objeto,
									propiedad);
							if (objeto instanceof Collection<?>) {
								Collection<?> objetoCol = (Collection<?>) objeto;
								if (objetoCol.iterator().hasNext()) {
									objeto = objetoCol.iterator().next();
									existEntity = true;
								}
							} else {
								existEntity = true;
							}
						}
					} catch (QueryException e) {
						objeto = null;
					}

				}
				if (existEntity) {
					propertyBuilder.append(propiedad).append(ALIAS_CONCATENATOR);
				} else {// No es entidad
					// The "." separator is added only after something is already written, so a
					// plain first segment gets no leading dot.
					if (propertyBuilder.length() > 0) {// Se encontro una
														// entidad anteriormente
						propertyBuilder.append(separator).append(propiedad);
					} else {
						propertyBuilder.append(propiedad);
					}
				}
			}
		} catch (QueryException e) {
			throw new HibernateDAOException(e);
		} catch (SecurityException e) {
			throw new HibernateDAOException(e);

		}
		return propertyBuilder.toString();
	}

	/**
	 * Construye la proyeccion para una distincion para la consulta.
	 * 
	 * @param alias
	 *            asociado al objeto raiz
	 * @param plantillaBusqueda
	 *            DTO para encontrar los datos
	 * @param criteriaSearch
	 *            objeto con informacion de condiciones o proyecciones
	 * 
	 * @return proyeccion construida
	 * @throws HibernateDAOException
	 */
	@SuppressWarnings("unchecked")
	public ProjectionList getBuildProjection(String alias,
			Object plantillaBusqueda, CriteriaSearch criteriaSearch)
			throws HibernateDAOException {
		// The projection aliases become the names the caller reads back. Plain root properties are
		// prefixed with the root alias, id paths are expanded by addIdProjections, and other
		// dotted paths are turned into join aliases.
		ProjectionList list = Projections.projectionList();
		// obtenemos el nombre del atributo de id
		ClassMetadata metaData = getSessionFactory().getClassMetadata(
				plantillaBusqueda.getClass());
		String idName = metaData.getIdentifierPropertyName();
		// verificamos si es usara un result transformer
		if (criteriaSearch.getResultTransformer() != null) {
			// properties and propertyAliases are read as parallel arrays by position, so the
			// transformer must return them with equal length and matching order.
			String[] properties = criteriaSearch.getResultTransformer()
					.getPropertyNames();
			String[] propertyAliases = criteriaSearch.getResultTransformer()
					.getPropertyNamesDtoResult();
			int position = 0;
			for (String property : properties) {
				if (property.indexOf(".") < 0) {
					String propertyProjection = alias
							+ "."
							+ property;
					// The id may be a composite object, so it is projected through
					// addIdProjections instead of as one property.
					if (property.equals(idName)) {
						addIdProjections(plantillaBusqueda, alias, list,
								idName, propertyProjection,
								propertyAliases[position]);
					} else {
						list
								.add(Projections.property(propertyProjection),
										propertyAliases[position]);
					}
				} else {
					// verificamos si la primera parte corresponde a un id
					String[] propertyPath = property
							.split("[.]");
					// A path that starts with the id stays under the root alias, because the parts
					// of the id are not joined entities.
					if (propertyPath[0].equals(idName)) {
						String propertyProjection = alias
								+ "."
								+ property;
						addIdProjections(plantillaBusqueda, alias, list,
								idName, propertyProjection,
								propertyAliases[position]);
					} else {
						// A nested non-id path such as "cliente.nombre" becomes "cliente_.nombre".
						// That projection resolves only if addRelations created the "cliente_"
						// alias.
						String propertyProjection = propertyNameToAlias(
								plantillaBusqueda, property);
						list.add(Projections.property(propertyProjection),
								propertyAliases[position]);
					}
				}
				position++;
			}
		} else {
			// Without a transformer, the distinct property set is used and each projection alias
			// is the property path itself.
			Set<String> properties = criteriaSearch.getProyeccionesDistinct();
			String propertyProjection;
			for (String property : properties) {
				if (property
						.indexOf(".") < 0) {
					propertyProjection = alias
							+ "."
							+ property;
					if (property.equals(idName)) {
						addIdProjections(plantillaBusqueda, alias, list,
								idName, propertyProjection, property);
						continue;
					} else {
						list.add(Projections.property(propertyProjection),
								property);
						continue;
					}

				} else {
					// verificamos si la primera parte corresponde a un id
					String[] propertyPath = property
							.split("[.]");
					if (propertyPath[0].equals(idName)) {
						propertyProjection = alias
								+ "."
								+ property;
						addIdProjections(plantillaBusqueda, alias, list,
								idName, propertyProjection, property);
						continue;
					} else {
						propertyProjection = propertyNameToAlias(
								plantillaBusqueda, property);
						list.add(Projections.property(propertyProjection),
								property);
						continue;
					}
				}
			}
		}
		return list;
	}

	/**
	 * Agrega las proyecciones para un objeto id. en caso de que se trate de un
	 * objeto se conforma para evitar que se mapeen las entidades y solo las
	 * propiedades del objeto id.
	 * 
	 * @param plantillaBusqueda
	 *            DTO con la informacion a buscar
	 * @param aliasCriteria
	 *            alias del criteria a usar
	 * @param projectionList
	 *            objeto donde se ira adicionando las proyecciones encontradas
	 * @param idName
	 *            nombre del atributo id.
	 * @param property
	 *            Propiedad de la clase.
	 * @param propertyAlias
	 *            Alias para la propiedad.
	 */
	private void addIdProjections(Object plantillaBusqueda,
			String aliasCriteria, ProjectionList projectionList,
			String idName, String property, String propertyAlias) {
		// A simple id gives one projection. A composite id gives one projection per field declared
		// on the id class, named "id.campo" as both path and alias, and inherited fields are not
		// included. The template's id must not be null on the composite path.
		Object id = ClasesUtil.invocarMetodoGet(plantillaBusqueda, idName);
		if (isSimpleObject(id)) {
			projectionList.add(Projections.property(property), propertyAlias);
		} else {
			// Recorrer los campos para hallar las propiedades que
			// devolveran el id como una propiedad compuesta
			Field[] atributos = id.getClass().getDeclaredFields();
			for (Field fieldIdObject : atributos) {
				projectionList.add(Projections.property(property
						+ "."
						+ fieldIdObject.getName()), propertyAlias
						+ "."
						+ fieldIdObject.getName());
			}
		}
	}

	/**
	 * This counts rows for a criteria that already has its restrictions and joins, and leaves it
	 * ready to list entities again. Call it before paging is set, so the count ignores the page
	 * limits.
	 */
	@SuppressWarnings( { "unchecked", "rawtypes" })
	public Long getCountResultsFromCriteria(Criteria qbcSelect) {
		CriteriaImpl criteriaImpl = (CriteriaImpl) qbcSelect;
		ResultTransformer rt = criteriaImpl.getResultTransformer();
		List<Object> orderClauses = new ArrayList<Object>();
		// Orderings are taken out so the row-count query carries no ORDER BY. They are kept in
		// order so they can be put back afterwards.
		Iterator orderings = criteriaImpl.iterateOrderings();
		while (orderings.hasNext()) {
			Order ordering = ((CriteriaImpl.OrderEntry) orderings.next())
					.getOrder();
			orderings.remove();
			orderClauses.add(ordering);
		}
		// In Hibernate, setting a projection also switches the result transformer to PROJECTION,
		// which is why the earlier transformer was saved first.
		qbcSelect.setProjection(Projections.rowCount());
		// Going through String accepts the count whether the driver returns Integer or Long.
		Long count = Long.valueOf(String.valueOf(qbcSelect.uniqueResult()));
		// The projection is removed so the later list() returns entities again instead of the
		// count.
		qbcSelect.setProjection(null);

		if (rt == null) {
			// With no earlier transformer, the criteria is set back to the default of returning
			// root entities.
			rt = Criteria.ROOT_ENTITY;
		}
		qbcSelect.setResultTransformer(rt);

		// The orderings are re-added in their original sequence, so sort priority is kept.
		orderings = orderClauses.iterator();
		while (orderings.hasNext()) {
			qbcSelect.addOrder((Order) orderings.next());
		}
		return count;
	}

	/**
	 * Obtiene las restricciones de un Id a partir de un tipo de dato simple.
	 * 
	 * @param objetoVO
	 *            DTO con el id asignado
	 * @param idName
	 *            nombre del Id por usar
	 * @return mapa con los campos del Id y su correspondiente valor.
	 */
	@SuppressWarnings( { "unchecked" })
	protected <T extends Serializable> HashMap<String, Object> getIdRestrictions(
			T objetoVO, String idName, boolean addIdNameToProperty) {
		// Example: with idName "pk" and a composite id whose fields are a=5 and b=null, the result
		// is {"pk.a": 5}. A simple id 7 gives {"pk": 7}, with no prefix.
		Object idObject = null;
		Object valueFieldIdObject = null;
		HashMap<String, Object> idRestrictions = null;
		Field[] atributos = null;
		// The prefix is applied only to parts of a composite id. A simple id is always keyed by
		// idName alone.
		String idField = addIdNameToProperty ? idName
				+ "." : "";
		Object objetoRaiz = getPOJO(objetoVO);
		idObject = ClasesUtil.invocarMetodoGet(objetoRaiz, idName);
		logger.info("Clase id: " + idObject);
		// A null id returns null rather than an empty map, so callers must check for null.
		if (idObject != null) {
			idRestrictions = new HashMap<String, Object>();
			// preguntar si no es un simple objeto
			if (isSimpleObject(idObject)) {
				idRestrictions.put(idName, idObject);
			} else {
				// hacer el get del atributo
				atributos = idObject.getClass().getDeclaredFields();
				// Only fields declared directly on the id class are read. Parts with a null value
				// are skipped, so an unset part adds no restriction.
				for (Field fieldIdObject : atributos) {
					logger.info("Nombre metodo: " + fieldIdObject.getName());
					valueFieldIdObject = ClasesUtil.invocarMetodoGet(
							idObject, fieldIdObject.getName());
					if (valueFieldIdObject != null) {
						idRestrictions.put(new StringBuilder(idField).append(
								fieldIdObject.getName()).toString(),
								valueFieldIdObject);
					}
					valueFieldIdObject = null;
				}
			}
		}
		return idRestrictions;
	}

	/**
	 * Obtiene las restricciones de un Id a partir de un tipo de dato simple.
	 * 
	 * @param objetoRaiz
	 *            DTO con el id asignado
	 * @param idName
	 *            nombre del Id por usar
	 * @return mapa con los campos del Id y su correspondiente valor.
	 */
	public <T extends Serializable> HashMap<String, Object> getIdRestrictions(
			T objetoRaiz, String idName) {
		return getIdRestrictions(objetoRaiz, idName, true);
	}

	/**
	 * Agrega al objeto Criteria las restricciones del id del objeto raiz.
	 * 
	 * @param objetoVO
	 *            DTO o POJO con el id
	 */
	public <T extends Serializable> void addIdRestrictions(T objetoVO,
			String nombreIdObjetoRaiz, Criteria qbcSelect)
			throws HibernateDAOException {
		addIdRestrictions(objetoVO, nombreIdObjetoRaiz, qbcSelect, null);
	}

	/**
	 * Agrega al objeto Criteria las restricciones del id del objeto raiz.
	 * 
	 * @param objetoVO
	 *            DTO o POJO con el id
	 */
	public <T extends Serializable> void addIdRestrictions(T objetoVO,
			String nombreIdObjetoRaiz, Criteria qbcSelect, String alias)
			throws HibernateDAOException {
		// verificamos si tiene un criteriaSearch.
		CriteriaSearch criteriaSearch = getCriteriaSearchFromVO(objetoVO);
		// With no search object, restrictions come from the map built by getIdRestrictions.
		if (criteriaSearch == null) {// No tiene un criteriaSearch
			// anadimos los criterios desde el id
			HashMap<String, Object> idRestrictions = null;
			if (qbcSelect == null) {
				throw new HibernateDAOException(
						"el objeto Criteria no puede ser nulo");
			}
			try {
				idRestrictions = getIdRestrictions(objetoVO, nombreIdObjetoRaiz);
				if (idRestrictions != null) {
					for (String idRestriction : idRestrictions.keySet()) {
						Object idValue = idRestrictions.get(idRestriction);
						// idValue is never null here, because getIdRestrictions leaves out null
						// parts.
						addExpression(qbcSelect, alias, idRestriction, idValue,
								idValue.getClass(), ComparatorTypeEnum.EQUAL_COMPARATOR);
					}
				}
			} catch (Exception e) {
				throw new HibernateDAOException(e);
			}
		} else {// tiene el criteriaSearch
			// With a search object, its parameters can replace or extend the equality on the id.
			addIdRestrictions(objetoVO, criteriaSearch, nombreIdObjetoRaiz,
					qbcSelect, alias);
		}
	}

	/**
	 * Agrega al objeto Criteria las restricciones del id del objeto raiz.
	 * 
	 * @param objetoVO
	 *            DTO o POJO con el id
	 */
	public <T extends Serializable> void addIdRestrictions(T objetoVO,
			CriteriaSearch criteriaSearch, String nombreIdObjetoRaiz,
			Criteria qbcSelect) throws HibernateDAOException {
		addIdRestrictions(objetoVO, criteriaSearch, nombreIdObjetoRaiz,
				qbcSelect, null);
	}

	/**
	 * Agrega al objeto Criteria las restricciones del id del objeto raiz.
	 * 
	 * @param objetoVO
	 *            DTO o POJO con el id
	 */
	public <T extends Serializable> void addIdRestrictions(T objetoVO,
			CriteriaSearch criteriaSearch, String nombreIdObjetoRaiz,
			Criteria qbcSelect, String alias)
			throws HibernateDAOException {
		addIdRestrictions(objetoVO, criteriaSearch, null, nombreIdObjetoRaiz,
				qbcSelect, alias);
	}

	/**
	 * Agrega al objeto Criteria las restricciones del id del objeto raiz.
	 * 
	 * @param objetoVO
	 *            DTO o POJO con el id
	 * @param criteriaSearch
	 *            objeto con condiciones para la busqueda a anadir a la query.
	 * @param nombreRelacion
	 *            nombre de la relacion.
	 * @param nombreIdObjetoRaiz
	 *            nombre del atributo id del objeto raiz
	 * @param qbcSelect
	 *            objeto Criteria con la informacion acumulada.
	 */
	public <T extends Serializable> void addIdRestrictions(T objetoVO,
			CriteriaSearch criteriaSearch, String nombreRelacion,
			String nombreIdObjetoRaiz, Criteria qbcSelect, String alias)
			throws HibernateDAOException {
		if (qbcSelect == null) {
			throw new HibernateDAOException(
					"el objeto Criteria no puede ser nulo");
		}
		Object idObject = null;
		Object valueFieldIdObject = null;
		Field[] atributos = null;
		try {
			Object objetoRaiz = getPOJO(objetoVO);
			// PropertyUtils accepts a nested path, so nombreIdObjetoRaiz may contain dots.
			idObject = PropertyUtils
					.getProperty(objetoRaiz, nombreIdObjetoRaiz);
			if (idObject != null) { // No es null
				if (isSimpleObject(idObject)) {
					// The parameter key carries the relation prefix, for example "cliente.id". The
					// expression itself uses the bare name because the criteria alias already
					// points at the relation.
					StringBuilder pathId = new StringBuilder();
					if (nombreRelacion != null) {
						pathId.append(nombreRelacion).append(
								".");
					}
					pathId.append(nombreIdObjetoRaiz);
					Collection<CriteriaSearchParameter<?>> criteriaParameterList = criteriaSearch
							.getCriteriaSearchParameterList(pathId.toString());
					// With no parameters for the id, the template's id value is compared for
					// equality.
					if (criteriaParameterList == null) {
						addExpression(qbcSelect, alias, nombreIdObjetoRaiz, idObject, null,
								ComparatorTypeEnum.EQUAL_COMPARATOR);
					} else {
						for (CriteriaSearchParameter<?> criteriaParameter : criteriaParameterList) {
							// A parameter without values compares the template's id using the
							// parameter's comparator and negation flag.
							if (criteriaParameter.getParameterValues() == null) {
								addExpression(qbcSelect, alias, nombreIdObjetoRaiz, idObject,
										null, criteriaParameter.getComparator(),
										criteriaParameter.isDenyComparation());
							} else {
								// Explicit parameter values are used in place of the template's id
								// value.
								addExpression(qbcSelect, alias, nombreIdObjetoRaiz,
										criteriaParameter.getParameterValues(),
										null, criteriaParameter.getComparator(),
										criteriaParameter.isDenyComparation());
							}
						}
					}
				} else {
					// For a composite id, each declared field of the id is handled on its own as
					// "id.campo".
					atributos = idObject.getClass().getDeclaredFields();
					for (Field fieldIdObject : atributos) {
						try {
							StringBuilder pathId = new StringBuilder();
							String nombreCampo = nombreIdObjetoRaiz
									+ "."
									+ fieldIdObject.getName();
							if (nombreRelacion != null) {
								pathId
										.append(nombreRelacion)
										.append(
												".");
							}
							pathId.append(nombreCampo);
							valueFieldIdObject = PropertyUtils.getProperty(
									idObject, fieldIdObject.getName());

							Collection<CriteriaSearchParameter<?>> criteriaParameterList = criteriaSearch
									.getCriteriaSearchParameterList(pathId.toString());
							// With no parameters and a null part value, no restriction is added
							// for that part.
							if (criteriaParameterList == null
									&& valueFieldIdObject != null) {
								addExpression(qbcSelect, alias, nombreCampo, valueFieldIdObject,
										null, ComparatorTypeEnum.EQUAL_COMPARATOR);
							} else if (criteriaParameterList != null) {
								for (CriteriaSearchParameter<?> criteriaParameter : criteriaParameterList) {
									if (criteriaParameter.getParameterValues() == null
											&& valueFieldIdObject != null) {
										addExpression(qbcSelect, alias, nombreCampo,
												valueFieldIdObject, null, criteriaParameter
														.getComparator(), criteriaParameter.isDenyComparation());
									} else {
										addExpression(qbcSelect, alias, nombreCampo,
												criteriaParameter.getParameterValues(),
												null, criteriaParameter.getComparator(),
												criteriaParameter.isDenyComparation());
									}
								}
							}

						} catch (IllegalArgumentException e) {
							Log.getLogger()
									.info("IllegalArgumentException");
						} catch (SecurityException e) {
							Log.getLogger().info("SecurityException");
						} catch (IllegalAccessException e) {
							Log.getLogger().info("IllegalAccessException");
						} catch (InvocationTargetException e) {
							Log.getLogger().info(
									"InvocationTargetException");
						}
					}
				}
			} else { // El id es nulo, se usan solo los parametros del CriteriaSearch
				// When the id is null, only parameters that carry explicit values add
				// restrictions. A parameter without values adds nothing here.
				Collection<CriteriaSearchParameter<?>> criteriaParameterList = criteriaSearch
						.getCriteriaSearchParameterList(nombreIdObjetoRaiz);
				if (criteriaParameterList != null) {
					for (CriteriaSearchParameter<?> criteriaParameter : criteriaParameterList) {
						if (criteriaParameter != null
								&& criteriaParameter.getParameterValues() != null) {
							addExpression(qbcSelect, alias, nombreIdObjetoRaiz,
									criteriaParameter.getParameterValues(),
									null, criteriaParameter
											.getComparator(), criteriaParameter.isDenyComparation());
						}
					}
				}
			}
		} catch (SecurityException e) {
			Log.getLogger().info("SecurityException");
		} catch (IllegalArgumentException e) {
			Log.getLogger().info("IllegalArgumentException");
		} catch (IllegalAccessException e) {
			Log.getLogger().info("IllegalAccessException");
		} catch (InvocationTargetException e) {
			Log.getLogger().info("InvocationTargetException");
		} catch (Exception e) {
			throw new HibernateDAOException(e);
		}
	}

	/**
	 * Agrega rentricciones a la query en funcion de los campos transitorios del
	 * POJO o DTO asociado a los objetos involucrados en la consulta.
	 * 
	 * @param objetoVO
	 *            DTO o POJO con informacion para la query.
	 * @param qbcSelect
	 *            objeto Criteria con la informacion acumulada.
	 * @param campo
	 *            Campo o propiedad definida como transiente y que se encuentra
	 *            en el POJO.
	 */
	protected <T> void addRestrictionFromTransientFields(T objetoVO,
			Criteria qbcSelect, Field campo) throws HibernateDAOException {
		/*
		 * Si la restriccion esta sobre otra propiedad (especialmente
		 * propiedades compuestas)
		 */
		if (campo.isAnnotationPresent(INRestriction.class)) {
			// The value comes from a transient field of the DTO, and the target path comes from
			// the annotation and is converted to a join alias. For example, a list field with
			// field "estado" gives "estado in (list)".
			INRestriction inRestriction = campo
					.getAnnotation(INRestriction.class);
			String propertyAlias = propertyNameToAlias(objetoVO,
					inRestriction.field());
			// The alias argument is not passed here, so propertyAlias is used as the full property
			// name.
			addExpression(qbcSelect, propertyAlias, ClasesUtil
					.invocarMetodoGet(objetoVO, campo.getName()), campo
					.getType(), ComparatorTypeEnum.IN_COMPARATOR);
		} else if (campo.isAnnotationPresent(NotInRestriction.class)) {
			NotInRestriction notInRestriction = campo
					.getAnnotation(NotInRestriction.class);
			String propertyAlias = propertyNameToAlias(objetoVO,
					notInRestriction.field());
			addExpression(qbcSelect, propertyAlias, ClasesUtil
					.invocarMetodoGet(objetoVO, campo.getName()), campo
					.getType(), ComparatorTypeEnum.NOT_IN_COMPARATOR);
		} else if (campo.isAnnotationPresent(BetweenIncludeRestriction.class)) {
			String fieldName = campo
					.getAnnotation(BetweenIncludeRestriction.class).field();
			String propertyAlias = propertyNameToAlias(objetoVO, fieldName);
			addExpression(qbcSelect, propertyAlias, ClasesUtil
					.invocarMetodoGet(objetoVO, campo.getName()), campo
					.getType(), ComparatorTypeEnum.BETWEEN_INCLUDE_COMPARATOR);
		} else if( campo.isAnnotationPresent(DisjunctionField.class)){
			String fieldName = campo
					.getAnnotation(DisjunctionField.class).field();
			String propertyAlias = propertyNameToAlias(objetoVO, fieldName);
			addExpression(qbcSelect, propertyAlias, ClasesUtil
					.invocarMetodoGet(objetoVO, campo.getName()), campo
					.getType(), campo
							.getAnnotation(DisjunctionField.class).comparatorType());
		}
	}

	/**
	 * Agrega rentricciones a la query en funcion de las propiedades
	 * (caracteristicas) del POJO o DTO asociado.
	 * 
	 * Todas las propiedades no definidas seran tratadas como campos con un
	 * comparador equal, excepto aquellos que poseen un comparador especial.
	 * 
	 * @param objetoVO
	 *            DTO o POJO con informacion para la query.
	 * @param qbcSelect
	 *            objeto Criteria con la informacion acumulada.
	 * @param enableLike
	 *            valor que indica si se activa el operador like
	 * @param propiedadesAexcluir
	 *            Propiedades por excluir de la consulta.
	 */
	public <T extends Serializable> void addExampleRestrictions(T objetoVO,
			Criteria qbcSelect, CriteriaSearch criteriaSearch,
			StringBuilder criteriaPath, boolean enableLike,
			String... propiedadesAexcluir) throws HibernateDAOException {
		addExampleRestrictions(objetoVO, qbcSelect, null, criteriaSearch,
				criteriaPath, enableLike, propiedadesAexcluir);
	}

	/**
	 * Agrega rentricciones a la query en funcion de las propiedades
	 * (caracteristicas) del POJO o DTO asociado.
	 * 
	 * <p>
	 * Todas las propiedades no definidas seran tratadas como campos con un
	 * comparador equal, excepto aquellos que poseen un comparador especial.
	 * </p>
	 * 
	 * <p>
	 * Las propiedades se generan usando el metodo
	 * {@link BaseH#generateFieldsByVO(Object)}
	 * </p>
	 * 
	 * @param objetoVO
	 *            DTO o POJO con informacion para la query.
	 * @param qbcSelect
	 *            objeto Criteria con la informacion acumulada.
	 * @param alias
	 *            nombre del alias del objeto raiz.
	 * @param criteriaSearch
	 *            objeto con configuraciones para la query.
	 * @param criteriaPath
	 *            path de las relaciones.
	 * @param enableLike
	 *            valor que indica si se activa el operador like
	 * @param propiedadesAexcluir
	 *            Propiedades a excluir de la consulta.
	 */
	public <T extends Serializable> void addExampleRestrictions(T objetoVO,
			Criteria qbcSelect, String alias, CriteriaSearch criteriaSearch,
			StringBuilder criteriaPath, boolean enableLike,
			String... propiedadesAexcluir) throws HibernateDAOException {
		if (qbcSelect == null) {
			throw new HibernateDAOException(
					"el objeto Criteria no puede ser nulo");
		}
		// This set starts empty, so with no exclusions no property is excluded.
		Set<String> excludedPropertySet = new HashSet<String>();
		if (propiedadesAexcluir != null && propiedadesAexcluir.length > 0) {
			excludedPropertySet = new HashSet<String>(
					propiedadesAexcluir.length);
			excludedPropertySet.addAll(Arrays.asList(propiedadesAexcluir));
		}
		// The static field caches must be filled before they are read below.
		generateFieldsByVO(objetoVO);
		Serializable pojo = getPOJO(objetoVO);
		Class<?> classPojo = pojo.getClass();
		// Either map can hold null for a class without such fields, so both are checked before
		// use.
		Set<Field> camposMapeadosSimples = fieldsHibernateMapped.get(classPojo);
		Set<Field> camposNoPersistentes = transientFieldsMap.get(classPojo);
		try {
			ClassMetadata classMetadata = getSessionFactory().getClassMetadata(
					classPojo);
			// Verificar el id sino lo anade
			StringBuilder criteriaPathAux = new StringBuilder();
			String nombreRelacion = null;
			// A non-empty criteriaPath marks this call as being for a related entity. Its text
			// becomes the relation prefix used when looking up id parameters.
			if (criteriaPath != null && criteriaPath.length() > 0) {
				criteriaPathAux.append(criteriaPath)
						.append(".");
				nombreRelacion = criteriaPath.toString();
			}
			// Id restrictions are added before the other properties.
			addIdRestrictions(pojo, criteriaSearch, nombreRelacion,
					classMetadata.getIdentifierPropertyName(), qbcSelect, alias);
			/*
			 * 1) Iterar el primer nivel de la clase Misma logica
			 *  1.1) Si es un campo persistible , realizar las comparaciones
			 */
			if (camposMapeadosSimples != null) {
				for (Field campo : camposMapeadosSimples) {
					// A property is skipped only when it is both listed for exclusion and
					// annotated NotPersistentField. Being in the exclusion list alone does not
					// remove it.
					if (!(excludedPropertySet.contains(campo.getName()) && campo
							.isAnnotationPresent(NotPersistentField.class))) {
						StringBuilder parameterPattern = new StringBuilder(
								criteriaPathAux.toString()).append(campo
								.getName());
						Collection<CriteriaSearchParameter<?>> criteriaSearchParameterList = criteriaSearch
								.getCriteriaSearchParameterList(parameterPattern
										.toString());
						// With no parameter registered for this property, the default comparisons
						// apply.
						if (criteriaSearchParameterList == null) {
							/*
							 * 1.1.1.1) Preguntar si tiene algun comparador
							 * especial
							 */
							if (campo
									.isAnnotationPresent(ComparatorTypeField.class)) {
								ComparatorTypeField comparatorType = campo
										.getAnnotation(ComparatorTypeField.class);
								addExpression(qbcSelect, alias, campo.getName(), ClasesUtil
										.invocarMetodoGet(pojo, campo.getName()), campo
										.getType(), comparatorType
										.comparatorType());
							} else {
								/*
								 * Los String deberian tener proceso general
								 * !!! USA "LIKE" = "%a%"
								 */
								if (enableLike
										&& (campo.getType() == String.class)) {
									addExpression(qbcSelect, alias, campo.getName(),
											ClasesUtil.invocarMetodoGet(pojo,
													campo.getName()), campo
													.getType(),
											ComparatorTypeEnum.LIKE_ANYWHERE_COMPARATOR);
								} else {
									addExpression(qbcSelect, alias, campo.getName(),
											ClasesUtil.invocarMetodoGet(pojo,
													campo.getName()), campo
													.getType(), ComparatorTypeEnum.EQUAL_COMPARATOR);
								}
							}
						} else {
							for (CriteriaSearchParameter<?> criteriaSearchParameter : criteriaSearchParameterList) {
								// A parameter without values compares the template's own value
								// using the parameter's comparator.
								if (criteriaSearchParameter.getParameterValues() == null) {
									addExpression(qbcSelect, alias, campo.getName(),
											ClasesUtil.invocarMetodoGet(pojo,
													campo.getName()), campo
													.getType(),
											criteriaSearchParameter
													.getComparator(),
											criteriaSearchParameter
													.isDenyComparation());
								} else {
									// Explicit parameter values replace the template's value.
									addExpression(qbcSelect, alias, campo.getName(),
											criteriaSearchParameter
													.getParameterValues(),
											campo.getType(),
											criteriaSearchParameter
													.getComparator(),
											criteriaSearchParameter
													.isDenyComparation());
								}
							}
						}
					} // else 1.1) La anotacion indica que no es persistible
				}
			}

			// Preguntar por los campos no persistentes (de todos los niveles)
			if (camposNoPersistentes != null) {
				// These are the transient fields recorded for the POJO class. Those marked
				// NotPersistentField add nothing.
				for (Field campo : camposNoPersistentes) {
					if (!campo.isAnnotationPresent(NotPersistentField.class)) {
						addRestrictionFromTransientFields(objetoVO, qbcSelect,
								campo);
					}
				}
			}
		} catch (Exception e) {
			// Any failure inside is rethrown wrapped as HibernateDAOException.
			throw new HibernateDAOException(e);
		}
	}

	/**
	 * Obtiene un CriteriaSearch desde un BaseVO, solo en el caso de que su
	 * instancia se use {@link SearchDTO}, caso contrario se devolvera un valor
	 * nulo.
	 * 
	 * @param objetoVO
	 * @return objeto CriteriaSearch o null
	 */
	protected CriteriaSearch getCriteriaSearchFromVO(Object objetoVO) {
		CriteriaSearch criteriaSearch;
		// Only a SearchDTO can carry a search object, and every other object yields null.
		if (objetoVO instanceof SearchDTO) {
			criteriaSearch = ((SearchDTO) objetoVO).getCriteriaSearch();
		} else {
			criteriaSearch = null;
		}
		return criteriaSearch;
	}

	/**
	 * Anade una expresion sobre una propiedad Hibernate al objeto Criteria.
	 * 
	 * @param qbcSelect
	 *            objeto Criteria a usar
	 * @param propertyName
	 *            nombre de la propiedad por comparar
	 * @param propertyValue
	 *            valor por comparar
	 * @param propertyType
	 *            tipo de la propiedad
	 * 
	 * 
	 */
	public <T> void addExpression(Criteria qbcSelect, String propertyName,
			T propertyValue, Class<?> propertyType, ComparatorTypeEnum comparatorID) {
		addExpression(qbcSelect, null, propertyName, propertyValue,
				propertyType, comparatorID);
	}

	/**
	 * Anade una expresion sobre una propiedad Hibernate al objeto Criteria.
	 * 
	 * @param qbcSelect
	 *            objeto Criteria a usar
	 * @param alias
	 *            Alias del objeto raiz
	 * @param propertyName
	 *            nombre de la propiedad por comparar
	 * @param propertyValue
	 *            valor por comparar
	 * @param propertyType
	 *            tipo de la propiedad
	 * 
	 * 
	 */
	public <T> void addExpression(Criteria qbcSelect, String alias,
			String propertyName, T propertyValue, Class<?> propertyType,
			ComparatorTypeEnum comparatorID) {
		addExpression(qbcSelect, alias, propertyName, propertyValue,
				propertyType, comparatorID, Boolean.FALSE);
	}

	/**
	 * Anade una expresion sobre una propiedad Hibernate al objeto Criteria.
	 * 
	 * @param qbcSelect
	 *            objeto Criteria a usar
	 * @param propertyName
	 *            nombre de la propiedad por comparar
	 * @param propertyValue
	 *            valor por comparar
	 * @param propertyType
	 *            tipo de la propiedad
	 * @param denyComparation
	 *            anade expresion de negacion
	 */
	public <T> void addExpression(Criteria qbcSelect, String propertyName,
			T propertyValue, Class<?> propertyType,
			ComparatorTypeEnum comparatorID, Boolean denyComparation) {
		addExpression(qbcSelect, null, propertyName, propertyValue,
				propertyType, comparatorID, denyComparation);
	}

	/**
	 * Anade una expresion sobre una propiedad Hibernate al objeto Criteria.
	 * 
	 * @param qbcSelect
	 *            objeto Criteria a usar
	 * @param alias
	 *            Alias del objeto raiz
	 * @param fieldProperty
	 *            nombre de la propiedad por comparar
	 * @param propertyValue
	 *            valor por comparar
	 * @param propertyType
	 *            tipo de la propiedad
	 * @param comparatorID
	 *            identificador del comparador.
	 * @param denyComparation
	 *            anade expresion de negacion
	 */
	public <T> void addExpression(Criteria qbcSelect, String alias,
			String fieldProperty, T propertyValue, Class<?> propertyType,
			ComparatorTypeEnum comparatorID, Boolean denyComparation) {
		HibernateDaoBaseUtil.getInstancia().addExpression(qbcSelect, alias,
				fieldProperty, propertyValue, propertyType, comparatorID,
				denyComparation, TrimTypeEnum.ALL);
	}

	/**
	 * Determina si un objeto es de tipo simple: String, Boolean, Character o
	 * Number.
	 * 
	 * @param object
	 *            objeto por evaluar
	 * @return true si es un objeto simple, false caso contrario
	 * 
	 */
	protected boolean isSimpleObject(Object object) {
		// Composite id objects are not simple, so callers expand them field by field. null is not
		// simple either.
		return object instanceof String || object instanceof Boolean
				|| object instanceof Character || object instanceof Number;
	}

	/**
	 * Metodo para determinar si una clase pertenece a java.lang o es un
	 * arreglo de clases de java.lang.
	 * 
	 * @param clazz
	 * @return
	 */
	protected boolean isSimpleClass(Class<?> clazz) {
		// The prefix "[Ljava.lang" matches object arrays such as String[]. Primitives like int
		// have names without this prefix, so they are not matched.
		return (clazz.getName().startsWith("java.lang"))
				|| (clazz.getName().startsWith("[Ljava.lang"));
	}

	/**
	 * Incluye las propierdades de una clase en el mapa de la superClase a la
	 * cual se hace referencia en las clases.
	 * 
	 * @param clase
	 *            Clase o di-entity de la cual se tomaran las propiedades.
	 */
	protected void generateFieldsByClass(Class<?> clase) {
		// Each class is computed only once. The caches are static, so every DAO instance reads and
		// fills the same maps; the lock keeps another thread from reading a class half filled.
		synchronized (fieldsHibernateMapped) {
			if (!fieldsHibernateMapped.containsKey(clase)) {
				ClassMetadata classMetaData = getSessionFactory().getClassMetadata(
						clase);
				Set<String> propertyNamesSet = new HashSet<String>();
				propertyNamesSet.add(classMetaData.getIdentifierPropertyName());
				// The id name is added with the other property names because Hibernate metadata lists
				// it separately.
				propertyNamesSet
						.addAll(Arrays.asList(classMetaData.getPropertyNames()));// Desde
																					// Hibernate
				generateFieldsByClass(clase, clase, propertyNamesSet);
			}
		}
	}

	/**
	 * Extrae las propiedades asociadas al POJO o DTO proporcionado como
	 * argumento, incluye las propiedades del POJO y de los objetos que sean de
	 * tipo compuesto. Las propiedades conseguidas se almacenan en el mapa de
	 * propiedades por clase.
	 * 
	 * @param objetoVO
	 *            objeto del cual se tomaran las propiedades.
	 */
	protected void generateFieldsByVO(Object objetoVO) {
		Object pojo = getPOJO(objetoVO);
		// getPOJO returns the same object for anything that is not a SearchDTO, so identity here
		// means there is no separate DTO.
		if (pojo == objetoVO) { // Equivale al POJO tambien.
			generateFieldsByClass(objetoVO.getClass());
		} else { // Es diferente, se consideran ambos.
			generateFieldsByClass(pojo.getClass());
			Class<?> classVO = objetoVO.getClass();
			// With a null name set, every field the DTO class declares itself is recorded as
			// transient under the DTO class. Its superclasses are not visited.
			synchronized (fieldsHibernateMapped) {
				generateFieldsByClass(classVO, classVO, null);
			}
		}
	}

	/**
	 * Agrega a los campos o propiedades de una clase los campos correspondientes a la clase que generara la referencia, esto en
	 * funcion el mapeo de tipo Hibernate que posea la propiedad.
	 * 
	 * @param objectClass Clase sobre la cual se tomaran los fields (super-clases).
	 * @param fields Collecion con los nombres de las propiedades o fields.
	 */
	protected void generateFieldsByClass(Class<?> objectClassRoot,
			Class<?> objectClass, Collection<String> fields) {
		// A field whose name is in the Hibernate set is recorded as an association or a simple
		// mapped field. Every other field is recorded as transient.
		for (Field declaredField : objectClass.getDeclaredFields()) {
			if (fields != null && fields.contains(declaredField.getName())) { // Es
																				// una
																				// propiedad
																				// de
																				// Hibernate
				/*
				 * Agregar feature de agregar las propiedades que hacen
				 * referencia a asociaciones en Hibernate, estas son
				 * objetos compuestos a JOINs con llaves forneas de
				 * entidades Hibernate que se agregan a una clase raiz en
				 * su mapeo.
				 */
				if (getSessionFactory().getClassMetadata(objectClassRoot)
						.getPropertyType(declaredField.getName())
						.isAssociationType()) {
					Set<Field> associationFields = associationFieldsMapped
							.get(objectClassRoot);
					if (associationFields == null) {
						associationFields = new HashSet<Field>();
						associationFieldsMapped.put(objectClassRoot,
								associationFields);
					}
					associationFields.add(declaredField);
				} else { // Para el resto de propiedades de Hibernate
					Set<Field> fieldsMapped = fieldsHibernateMapped
							.get(objectClassRoot);
					if (fieldsMapped == null) {
						fieldsMapped = new HashSet<Field>();
						fieldsHibernateMapped.put(objectClassRoot,
								fieldsMapped);
					}
					fieldsMapped.add(declaredField);
				}
				// The name is removed from the caller's set once found, which changes that set. A
				// superclass field with the same name is then treated as transient.
				fields.remove(declaredField.getName());
			} else { // Se considera de tipo transiente
				Set<Field> transientFields = transientFieldsMap
						.get(objectClassRoot);
				if (transientFields == null) {
					transientFields = new HashSet<Field>();
					transientFieldsMap.put(objectClassRoot, transientFields);
				}
				if (!transientFields.contains(declaredField)) {
					transientFields.add(declaredField);
				}
			}
		}
		// Recursion stops at Object, when no names were given, or once every Hibernate name has
		// been found. Superclass fields above that point are never recorded.
		Class<?> superClass = objectClass.getSuperclass();
		if (superClass != null && !superClass.equals(Object.class)
				&& fields != null && !fields.isEmpty()) {
			generateFieldsByClass(objectClassRoot, superClass, fields);
		}
	}

	/**
	 * Permite obtener todas las propiedades o campos desde una clase
	 * proporcionada.
	 * 
	 * @param objectClass
	 *            clase de la cual se tomaran los atributos.
	 * @param fields
	 *            nombre de las propiedades por buscar.
	 * @return lista de campos.
	 */
	@SuppressWarnings("unchecked")
	public List<Field> getFields(Class<?> objectClass,
			Collection<String> fields) {
		// Every field declared on this class is collected. Named fields not declared here are then
		// looked up in the superclasses.
		List<Field> completeFields = new ArrayList<Field>();
		/*
		 * Cargar los campos directamente de la clase en la listade campos
		 * completos.
		 */
		for (Field declaredField : objectClass.getDeclaredFields()) {
			completeFields.add(declaredField);
		}
		Class<?> superClass = null;
		List<String> noExistentfields = null;
		noExistentfields = new ArrayList<String>(fields.size());
		/*
		 * Los campos de la lista "fields" declarados en la clase objectClass
		 * ya estan cargados; se anotan los que no existen en ella.
		 */
		for (String currentField : fields) {
			try {
				objectClass.getDeclaredField(currentField);
			} catch (SecurityException e) {

			} catch (NoSuchFieldException e) {
				noExistentfields.add(currentField);
			}
		}
		/*
		 * Busqueda recursiva en todas las super-clases existentes para los
		 * campos que no aparecen en esta clase.
		 */
		superClass = objectClass.getSuperclass();
		// The recursion ends at Object or when no names remain to find.
		if (superClass != null && !superClass.equals(Object.class)
				&& !noExistentfields.isEmpty()) {
			completeFields.addAll(getFields(superClass, noExistentfields));
		}
		return completeFields;
	}

	/**
	 * Obtiene los campos o propiedades de una clase en funcion del mapeo de
	 * tipo Hibernate que posea, almacenandolos en cache.
	 * 
	 * @param clase
	 *            Clase sobre la cual se tomaran los fields (super-clases).
	 * @param excludeProperties
	 *            propiedades por excluir de la busqueda.
	 * @return --- Lista---> java.lang.reflect.Field
	 */
	@SuppressWarnings("unchecked")
	public List<Field> getFieldsByClass(Class<?> clase,
			String... excludeProperties) {
		// The result is cached per class in a static map shared by all DAO instances.
		if (!fieldsQueryMap.containsKey(clase)) {
			Collection<Field> camposCompletos = null;
			/*
			 * 1) Los campos que provienen Desde Hibernate (persistibles)
			 */
			ClassMetadata classMetaData = getSessionFactory().getClassMetadata(
					clase);
			Set<String> fieldsMappedCol = new HashSet<String>();
			Log.getLogger().info("_mapa:::" + fieldsMappedCol);
			Log.getLogger().info("_clase:::" + classMetaData);
			fieldsMappedCol.add(classMetaData.getIdentifierPropertyName());
			fieldsMappedCol
					.addAll(Arrays.asList(classMetaData.getPropertyNames()));
			/*
			 * 2) Considerar los nuevos campos persistentes que provienen desde
			 * el objeto
			 */
			camposCompletos = getFields(clase, fieldsMappedCol);
			fieldsQueryMap.put(clase, camposCompletos);
		}
		// A copy is returned, so a caller can change its list without changing the cached one.
		return getClonedFields(fieldsQueryMap.get(clase));
	}

	/**
	 * Este metodo copia la lista de campos en una nueva lista.
	 * 
	 * @param fieldList
	 *            listado de campos a clonar.
	 * @return
	 */
	public List<Field> getClonedFields(Collection<Field> fieldList) {
		// This copies the list only, and the Field objects are shared with the original.
		List<Field> cloneFieldList = new ArrayList<Field>(fieldList.size());
		cloneFieldList.addAll(fieldList);
		return cloneFieldList;
	}

	/**
	 * Establece el orden (ordenamiento o sort) sobre los atributos del objeto
	 * raiz
	 * 
	 * @param objetoRaiz
	 * @param qbcSelect
	 * @throws HibernateDAOException
	 */
	public void establecerOrden(SearchDTO objetoRaiz, Criteria qbcSelect)
			throws HibernateDAOException {
		// When multi-field ordering is present, it takes precedence, and orderByField is then
		// ignored.
		if (objetoRaiz.existenCamposOrden()) {
			for (OrderBy orderBy : objetoRaiz.getOrderFields()) {
				if (OrderBy.isOrderAsc(orderBy)) {
					// These property aliases are used exactly as given, so nested paths must
					// already name a join alias.
					qbcSelect.addOrder(Order.asc(orderBy.getPropertyAlias()));
				} else {
					qbcSelect.addOrder(Order.desc(orderBy.getPropertyAlias()));
				}
			}
		} else if (objetoRaiz.getOrderByField() != null) {
			// establecer el ordenamiento sobre los atributos definidos
			if (OrderBy.isOrderAsc(objetoRaiz.getOrderByField())) {
				for (String atributo : objetoRaiz.getOrderByField()
						.getOrderClause()) {
					// Each attribute goes through propertyNameToAlias, so a nested path is mapped
					// to its join alias. All attributes share one direction.
					qbcSelect.addOrder(Order.asc(propertyNameToAlias(
							objetoRaiz, atributo)));
				}
			} else {
				for (String atributo : objetoRaiz.getOrderByField()
						.getOrderClause()) {
					qbcSelect.addOrder(Order.desc(propertyNameToAlias(
							objetoRaiz, atributo)));
				}
			}
		}
	}

	/**
	 * Permite efectual el ordenamiento de la consulta.
	 * 
	 * @param objetoRaiz
	 *            clase abstracta para realizar el sql.
	 * @return todo el sql realizado.
	 */
	public String establecerOrden(SearchDTO objetoRaiz) {
		if (objetoRaiz.getOrderByField() != null) {
			// The leading space lets the result be appended straight onto an HQL string. With no
			// ordering, an empty string is returned.
			return " order by " + objetoRaiz.getOrderByField().getSecuenceOrderClause();
		}
		return "";
	}

	/**
	 * Se paginan los datos (registros) obtenidos por la interfase de consulta
	 * 
	 * @param interfazConsulta
	 *            objeto de interfase de consulta (Query o Criteria)
	 * @param plantillaConsulta
	 *            DTO ElemementoRaiz
	 */
	public void paginarDatos(Object interfazConsulta,
			SearchDTO plantillaBusqueda) {
		// Paging is applied only when both firstResult and maxResults are set. Types other than
		// Query and Criteria are left unchanged.
		if ((plantillaBusqueda.getFirstResult() != null)
				&& (plantillaBusqueda.getMaxResults() != null)) {
			if (interfazConsulta instanceof Query) {
				paginarDatosQuery((Query) interfazConsulta, plantillaBusqueda);
			} else if (interfazConsulta instanceof Criteria) {
				paginarDatosCriteria((Criteria) interfazConsulta,
						plantillaBusqueda);
			}
		}
	}

	/**
	 * Se envian Datos paginados para un objeto de tipo Query
	 * 
	 * @param consulta
	 *            objeto Query
	 * @param plantillaConsulta
	 *            DTO ElemementoRaiz
	 */
	public void paginarDatosQuery(Query consulta,
			SearchDTO plantillaConsulta) {
		consulta.setFirstResult(plantillaConsulta.getFirstResult());
		consulta.setMaxResults(plantillaConsulta.getMaxResults());
	}

	/**
	 * Se envian Datos paginados para un objeto de tipo Criteria
	 * 
	 * @param consulta
	 *            objeto Criteria
	 * @param plantillaConsulta
	 *            DTO ElemementoRaiz
	 */
	public void paginarDatosCriteria(Criteria consulta,
			SearchDTO plantillaConsulta) {
		consulta.setFirstResult(plantillaConsulta.getFirstResult());
		consulta.setMaxResults(plantillaConsulta.getMaxResults());
	}

	/**
	 * Obtiene el nombre correspondiente al atributo seleccionado por medio de
	 * la anotacion indicada.
	 * 
	 * @param objetoVO
	 *            POJO o DTO asociado al DAO por usar.
	 * @param anotacion
	 *            clase o metadato utilizado para la busqueda, por ejemplo...
	 *            {@link IdField}, {@link SequenceId}, etc.
	 * 
	 * @return nombre del atributo o null si no se encuentra en el POJO o DTO.
	 */
	public String getAttributeNameByAnnotation(Object objetoVO,
			Class<? extends Annotation> anotacion) {
		String attributeName = null;
		Object objeto = getPOJO(objetoVO);
		// Iterar el primer nivel de la clase
		Field[] campos = objeto.getClass().getDeclaredFields();
		for (Field campo : campos) {
			if (campo.isAnnotationPresent(anotacion)) {
				attributeName = campo.getName();
				break;
			}
		}
		return attributeName;
	}

	/**
	 * Obtiene el nombre del atributo seleccionado como id. Por defecto busca un
	 * id en el POJO correspondiente y no en el DTO.
	 * 
	 * @param plantillaBusqueda
	 *            DTO ElemementoRaiz
	 * 
	 * @return nombre del criteria o null si no se encuentra el id.
	 * @throws HibernateDAOException
	 *             en caso de error.
	 */
	public String getIdName(V plantillaBusqueda) throws HibernateDAOException {
		String idName = null;
		Object pojo = getPOJO(plantillaBusqueda);
		// Obtenemos los atributos de la clase
		Field[] campos = pojo.getClass().getDeclaredFields();
		// Iniciamos la iteracion
		for (Field campo : campos) {
			// preguntamos por la anotacion @IdField
			if (campo.isAnnotationPresent(IdField.class)) {
				idName = campo.getName();
				break;
			}
		}
		return idName;
	}

	/**
	 * A partir de la plantilla de busqueda (DTO), se anaden los criterios por
	 * attributos a partir de la clase o POJO asociado que se logra con el
	 * objeto {@link Class}.
	 * 
	 * Todas las propiedades no definidas seran tratadas como campos con un
	 * comparador equal, excepto aquellos que poseen un comparador especial.
	 * 
	 * @param objetoVO
	 *            DTO o POJO con atributos filtrados o construidos
	 * @param qbcSelect
	 *            objeto Criteria acumulado.
	 * @param enableLike
	 *            valor que indica si se activa el uso del operador like.
	 * @param propiedadesAexcluir
	 *            propiedades que se excluyen por el metodo, a continuacion se
	 *            anaden a una lista de propiedades.
	 * @throws HibernateDAOException
	 *             en caso de error
	 */
	public <T extends Serializable> void addExampleRestrictions(T objetoVO,
			Criteria qbcSelect, boolean enableLike,
			String... propiedadesAexcluir) throws HibernateDAOException {
		addExampleRestrictions(objetoVO, qbcSelect, null, enableLike,
				propiedadesAexcluir);
	}

	/**
	 * Anade rentricciones a la query en funcion de las propiedades
	 * (caracteristicas) del POJO o DTO asociado.
	 * 
	 * Todas las propiedades no definidas seran tratadas como campos con un
	 * comparador equal, excepto aquellos que poseen un comparador especial.
	 * 
	 * @param objetoVO
	 *            DTO o POJO con informacion para la query.
	 * @param qbcSelect
	 *            objeto Criteria con la informacion acumulada.
	 * @param alias
	 *            nombre del alias del objeto raiz.
	 * @param enableLike
	 *            valor que indica si se activa el operador like
	 * @param propiedadesAexcluir
	 *            Propiedades por excluir de la consulta.
	 */
	public <T extends Serializable> void addExampleRestrictions(T objetoVO,
			Criteria qbcSelect, String alias, boolean enableLike,
			String... propiedadesAexcluir) throws HibernateDAOException {
		if (qbcSelect == null) {
			throw new HibernateDAOException(
					"el objeto Criteria no puede ser nulo");
		}
		CriteriaSearch criteriaSearch = getCriteriaSearchFromVO(objetoVO);
		// This branch repeats the rules of the search-object variant without parameter lookups.
		// The exclusion rule is the same: a property must be both listed and annotated
		// NotPersistentField to be skipped.
		if (criteriaSearch == null) {
			Serializable pojo = getPOJO(objetoVO);
			Class<?> classPojo = pojo.getClass();
			generateFieldsByVO(objetoVO);
			Set<Field> camposMapeadosSimples = fieldsHibernateMapped
					.get(classPojo);
			Set<Field> camposNoPersistentes = transientFieldsMap.get(classPojo);
			ClassMetadata classMetadata;
			Set<String> excludedPropertySet = new LinkedHashSet<String>();
			if (propiedadesAexcluir != null && propiedadesAexcluir.length > 0) {
				excludedPropertySet = new LinkedHashSet<String>(
						propiedadesAexcluir.length);
				excludedPropertySet.addAll(Arrays.asList(propiedadesAexcluir));
			}
			try {
				classMetadata = getSessionFactory().getClassMetadata(classPojo);
				// Verificar el id sino lo anade
				addIdRestrictions(pojo, classMetadata
						.getIdentifierPropertyName(), qbcSelect, alias);
				/*
				 * 1) Iterar el primer nivel de la clase Misma logica
				 * 1.1) Si es un campo persistible , realizar las comparaciones
				 */
				if (camposMapeadosSimples != null) {
					for (Field campo : camposMapeadosSimples) {
						if (!(excludedPropertySet.contains(campo.getName()) && campo
								.isAnnotationPresent(NotPersistentField.class))) {
							/*
							 * 1.1.1.1) Preguntar si tiene algun comparador
							 * especial
							 */
							if (campo
									.isAnnotationPresent(ComparatorTypeField.class)) {
								ComparatorTypeField comparatorType = campo
										.getAnnotation(ComparatorTypeField.class);
								addExpression(qbcSelect, alias, campo.getName(), ClasesUtil
										.invocarMetodoGet(pojo, campo.getName()), campo
										.getType(), comparatorType
										.comparatorType());
							} else {
								/*
								 * Los String deberian tener proceso general
								 * !!! USA "LIKE" = "%a%"
								 */
								if (enableLike
										&& (campo.getType() == String.class)) {
									addExpression(qbcSelect, alias, campo.getName(),
											ClasesUtil.invocarMetodoGet(pojo,
													campo.getName()), campo
													.getType(),
											ComparatorTypeEnum.LIKE_ANYWHERE_COMPARATOR);
								} else {
									addExpression(qbcSelect, alias, campo.getName(),
											ClasesUtil.invocarMetodoGet(pojo,
													campo.getName()), campo
													.getType(), ComparatorTypeEnum.EQUAL_COMPARATOR);
								}
							}
						} // else 1.1) La anotacion indica que no es persistible
					} // for
				}

				// Preguntar por los campos no persistentes
				if (camposNoPersistentes != null) {
					for (Field campo : camposNoPersistentes) {
						if (!campo.isAnnotationPresent(NotPersistentField.class)) {
							addRestrictionFromTransientFields(objetoVO,
									qbcSelect, campo);
						}
					}
				}
			} catch (Exception e) {
				throw new HibernateDAOException(e);
			}
		} else { // Se tiene CriteriaSearch
			// An empty path marks the root, so id parameter keys get no relation prefix.
			addExampleRestrictions(objetoVO, qbcSelect, criteriaSearch,
					new StringBuilder(""), enableLike, propiedadesAexcluir);
		}
	}

	/**
	 * Agrega las relaciones a una query de Criteria.
	 * 
	 * @param qbcSelect
	 *            Query completa con la informacion anadida.
	 * @param joins
	 *            lista con informacion para crear las uniones entre las tablas.
	 * @throws HibernateDAOException
	 *             en caso de error.
	 */
	public void addRelations(Criteria qbcSelect, List<Join> joins)
			throws HibernateDAOException {
		if (qbcSelect == null) {
			throw new HibernateDAOException(
					"el objeto Criteria no puede ser nulo");
		}
		// Each join is created in list order. A join whose path uses another join's alias must
		// come after that join in the list.
		for (Join join : joins) {
			int joinType = JoinTypeCriteriaSpecification
					.getCriteriaSpecificationJoinType(join.getJoinType(), CriteriaSpecification.INNER_JOIN);
			qbcSelect.createAlias(join.getProperty(), join.getAlias(), joinType);
		}
	}

	/**
	 * Anade recursivamente las relaciones en funcion del DTO del objeto raiz o
	 * POJO con una cantidad de caracterieries a excluir. No se especifica un
	 * criteriaSearch.
	 * 
	 * @param objetoVO
	 *            DTO o POJO con atributos filtrados o construidos
	 * @param qbcSelect
	 *            objeto Criteria con la informacion acumulada.
	 * @throws HibernateDAOException
	 *             en caso de error
	 */
	public <T extends Serializable> void addRelations(T objetoVO,
			Criteria qbcSelect) throws HibernateDAOException {
		CriteriaSearch criteriaSearch = getCriteriaSearchFromVO(objetoVO);
		// This uses the default of like enabled and no exclusions.
		addRelations(objetoVO, qbcSelect, criteriaSearch, true, new String[0]);
	}

	/**
	 * Anade recursivamente las relaciones en funcion del DTO del objeto raiz o
	 * POJO con una cantidad de caracterieries a excluir.
	 * 
	 * @param objetoVO
	 *            DTO o POJO con atributos filtrados o construidos
	 * @param criteriaSearch
	 *            objeto con configuraciones para realizar la query.
	 * @param qbcSelect
	 *            objeto Criteria con la informacion acumulada.
	 * @throws HibernateDAOException
	 *             en caso de error
	 */
	public <T extends Serializable> void addRelations(T objetoVO,
			Criteria qbcSelect, CriteriaSearch criteriaSearch)
			throws HibernateDAOException {
		addRelations(objetoVO, qbcSelect, criteriaSearch, true, new String[0]);
	}

	/**
	 * Anade recursivamente las relaciones en funcion del DTO del objeto raiz o
	 * POJO con una cantidad de caracterieries a excluir.
	 * 
	 * @param objetoVO
	 *            DTO o POJO con atributos filtrados o construidos
	 * @param qbcSelect
	 *            objeto Criteria con la informacion acumulada.
	 * @param enableLike
	 *            valor que indica si se usa el operador like
	 * @param excludedProperties
	 *            propiedades que se excluyen por el metodo, a continuacion se
	 *            anaden a una lista de propiedades.
	 * @throws HibernateDAOException
	 *             en caso de error
	 */
	public <T extends Serializable> void addRelations(T objetoVO,
			Criteria qbcSelect, boolean enableLike,
			String... excludedProperties) throws HibernateDAOException {
		CriteriaSearch criteriaSearch = getCriteriaSearchFromVO(objetoVO);
		addRelations(objetoVO, qbcSelect, criteriaSearch, enableLike,
				excludedProperties);
	}

	/**
	 * Anade recursivamente las relaciones en funcion del DTO del objeto raiz o
	 * POJO con una cantidad de caracterieries a excluir.
	 * 
	 * @param objetoVO
	 *            DTO o POJO con atributos filtrados o construidos
	 * @param qbcSelect
	 *            objeto Criteria con la informacion acumulada.
	 * @param criteriaSearch
	 *            objeto con configuraciones para realizar la query.
	 * @param enableLike
	 *            valor que indica si se usa el operador like
	 * @param excludedProperties
	 *            propiedades que se excluyen por el metodo, a continuacion se
	 *            anaden a una lista de propiedades.
	 * @throws HibernateDAOException
	 *             en caso de error
	 */
	public <T extends Serializable> void addRelations(T objetoVO,
			Criteria qbcSelect, CriteriaSearch criteriaSearch,
			boolean enableLike, String... excludedProperties)
			throws HibernateDAOException {
		StringBuilder nombreCampoAliasInicial = new StringBuilder("");
		StringBuilder nombreCampoInicial = new StringBuilder("");
		/*
		 * Iniciar propiedades de relacion uno a muchos y el listado de hashcodes que indican si un objeto
		 * ya fue incluido en la consulta.
		 */
		existRelationsOneToMany = false;
		// The hash code set and the one-to-many flag are instance fields. Each top-level call
		// clears what an earlier call on this DAO left behind.
		relationsHashCodeSet.clear();
		Serializable pojo = getPOJO(objetoVO);
		// The root object's hash code is registered before any relation is walked. A related
		// object that points back to the root is then not joined again, which would otherwise
		// recurse around the cycle.
		relationsHashCodeSet.add(pojo.hashCode());
		addRelations(objetoVO, qbcSelect, criteriaSearch,
				nombreCampoAliasInicial, nombreCampoInicial, enableLike,
				excludedProperties);
		if (existRelationsOneToMany) {
			// A join over a non-empty collection repeats the root row once per element.
			// DISTINCT_ROOT_ENTITY collapses those repeats in memory, and it replaces any result
			// transformer set on this criteria before.
			qbcSelect
					.setResultTransformer(CriteriaSpecification.DISTINCT_ROOT_ENTITY);
			// The flag is reset so a later relation build on the same DAO does not inherit it.
			existRelationsOneToMany = false;
		}
	}

	/**
	 * Anade recursivamente las relaciones en funcion del DTO del objeto raiz o
	 * POJO con una cantidad de caracterieries a excluir.
	 * 
	 * @param objetoVO
	 *            DTO o POJO con atributos filtrados o construidos
	 * @param qbcSelect
	 *            objeto Criteria con la informacion acumulada.
	 * @param criteriaSearch
	 *            objeto con configuraciones para realizar la query.
	 * @param nombreCampoAliasPadre
	 *            nombre de la relacion por el alias.
	 * @param enableLike
	 *            valor que indica si se usa el operador like
	 * @param excludedProperties
	 *            propiedades que se excluyen por el metodo, a continuacion se
	 *            anaden a una lista de propiedades.
	 * @throws HibernateDAOException
	 *             en caso de error
	 */
	public <T extends Serializable> void addRelations(T objetoVO,
			Criteria qbcSelect, CriteriaSearch criteriaSearch,
			StringBuilder nombreCampoAliasPadre, StringBuilder nombreCampoPadre,
			boolean enableLike, String... excludedProperties)
			throws HibernateDAOException {
		// The default is a left join. Only a RelationField annotation can turn a join into INNER
		// or FULL.
		int joinType = Criteria.LEFT_JOIN;
		RelationField relationField = null;
		if (qbcSelect == null) {
			throw new HibernateDAOException(
					"el objeto Criteria no puede ser nulo");
		}
		// The field caches must be filled for this class before associationFieldsMapped is read.
		generateFieldsByVO(objetoVO);
		Serializable pojo = getPOJO(objetoVO);
		Class<?> classPojo = pojo.getClass();
		// This is null when the class has no association fields, and then no joins are added at
		// this level.
		Collection<Field> mappingFields = associationFieldsMapped
				.get(classPojo);
		/*
		 * Crear un set para las propiedades (fields) a excluir, en funcion de
		 * las propiedades por excluir.
		 */
		Set<String> excludedPropertySet = new LinkedHashSet<String>();
		if (excludedProperties != null && excludedProperties.length > 0) {
			excludedPropertySet = new LinkedHashSet<String>(excludedProperties.length);
			excludedPropertySet.addAll(Arrays.asList(excludedProperties));
		}
		try {
			/*
			 * 1) Iterar el primer nivel de la clase Misma logica 1.1) Si es un
			 * campo iterado, realizar las comparaciones
			 */
			if (mappingFields != null) {
				for (Field campo : mappingFields) {
					boolean existEntity = false;
					if (!excludedPropertySet.contains(campo.getName())) {
						Object resultado = ClasesUtil.invocarMetodoGet(pojo,
								campo.getName());
						if (resultado != null) {
							// Al identificar un campo de tipo collection
							// iterar
							// los objetos
							if (resultado instanceof Collection<?>) {
								// Only the first element of a collection serves as the template
								// for the joined entity's restrictions, and the other elements are
								// ignored. An empty collection creates no join and does not set
								// the one-to-many flag.
								Collection<?> resultadoCol = (Collection<?>) resultado;
								if (resultadoCol.iterator().hasNext()) {
									resultado = resultadoCol.iterator().next();
									existRelationsOneToMany = true;
									existEntity = Boolean.TRUE;
								}
							} else if (resultado instanceof Map<?,?>) {
								// For a map, only the value of the first entry is used as the
								// template. The one-to-many flag is not set, so a map join alone
								// never triggers DISTINCT_ROOT_ENTITY.
								if (((Map<?, ?>) resultado).entrySet()
										.iterator().hasNext()) {
									Map.Entry<?, ?> entryMap = ((Map<?, ?>) resultado)
											.entrySet().iterator().next();
									resultado = entryMap.getValue();
									existEntity = Boolean.TRUE;
								}
							} else { // Equivale a ValueObject
								// Any other non-null value is taken as a single related entity.
								existEntity = Boolean.TRUE;
							}
							// A join is created only for a serializable value whose hash code has
							// not been seen in this pass. Two different objects with equal hash
							// codes are joined only once.
							if (existEntity
									&& (resultado instanceof Serializable)
									&& (!relationsHashCodeSet.contains(resultado.hashCode()))) {
								StringBuilder nombreCampo = new StringBuilder(
										nombreCampoPadre);
								nombreCampo.append(campo.getName());
								StringBuilder nombreCampoAlias = new StringBuilder(
										nombreCampoAliasPadre);
								// The alias is the parent alias plus the field name plus "_". For
								// example, parent "cliente_" and field "direccion" give
								// "cliente_direccion_", which is the same shape
								// propertyNameToAlias builds for the path "cliente.direccion.x".
								nombreCampoAlias
										.append(campo.getName())
										.append(
												ALIAS_CONCATENATOR);
								// This is reset for every field, because the variable is reused
								// across iterations and would otherwise keep the previous field's
								// join type.
								joinType = Criteria.LEFT_JOIN;
								if (campo
										.isAnnotationPresent(RelationField.class)) {
									relationField = campo
											.getAnnotation(RelationField.class);
									if (relationField.joinType().equals(
											RelationField.JoinType.INNER)) {
										joinType = Criteria.INNER_JOIN;
									} else if (relationField.joinType()
											.equals(RelationField.JoinType.FULL)) {
										joinType = Criteria.FULL_JOIN;
									}
								}
								String alias = nombreCampoAlias.toString();
								Criteria relationCriteria;
								// createCriteria without a join type produces an inner join. The
								// fetch mode JOIN makes the association load in the same select.
								if (joinType == Criteria.INNER_JOIN) {
									relationCriteria = qbcSelect
											.createCriteria(campo.getName(), alias);
									qbcSelect.setFetchMode(campo.getName(),
											FetchMode.JOIN);
								} else {
									Log.getLogger().info(
											"Path:{},Alias:{}",
											nombreCampo.toString(), alias);
									relationCriteria = qbcSelect
											.createCriteria(campo.getName(), alias,
													joinType);
								}
								/*
								 * Buscar los elementos en el CriteriaSearch o se
								 * usa el propio elemento raiz
								 */
								CriteriaSearch criteriaSearchVO = getCriteriaSearchFromVO(resultado);
								// Restrictions for the related object come from one of three
								// sources. With no search object anywhere, they are plain example
								// restrictions. With only the parent's search object, they use
								// that object with nombreCampo as the parameter path. If the
								// related object carries its own search object, that one is used
								// with no path.
								if (criteriaSearch == null
										&& criteriaSearchVO == null) {
									addExampleRestrictions(
											(Serializable) resultado,
											relationCriteria, alias, enableLike,
											new String[0]);
								} else if (criteriaSearchVO == null) {
									addExampleRestrictions(
											(Serializable) resultado,
											relationCriteria, alias, criteriaSearch,
											nombreCampo, enableLike);
								} else {
									addExampleRestrictions(
											(Serializable) resultado,
											relationCriteria, alias, criteriaSearchVO,
											null, enableLike, new String[0]);
								}
								/*
								 * Registrar el hashcode en la lista para indicar
								 * que este objecto ya fue incluido en el criteria
								 * de consulta, para evitar relaciones ciclicas.
								 */
								relationsHashCodeSet.add(resultado.hashCode());
								// Exclusions apply only at the first level, because the recursive
								// call passes none. The child always receives the parent's
								// criteriaSearch, not criteriaSearchVO, and nombreCampo gains "."
								// so paths grow as "a.b.".
								addRelations((Serializable) resultado,
										relationCriteria, criteriaSearch,
										nombreCampoAlias, nombreCampo
												.append("."),
										enableLike);
							} // else 1.1) La anotacion indica que no es persistible
						}
					} // else indica que no debe verificar la relacion.
				}
			}
		} catch (SecurityException e) {
			// Reflection errors are logged and not rethrown. Any remaining associations at this
			// level are left without joins.
			Log.getLogger().error("Error de seguridad", e);
		} catch (IllegalArgumentException e) {
			Log.getLogger().error("Argumentos ilegales", e);
		}
	}

	/**
	 * Metodo que crea un objeto de tipo Criteria para utilizarlo como consulta
	 * hibernate.
	 * 
	 * @param objetoVO
	 *            DTO asociado con la informacion correspondiente.
	 * @param limpiarCache
	 *            flag que indica si el cache de hibernate se limpia.
	 * 
	 * @param objeto
	 *            Criteria de consulta.
	 * @throws HibernateDAOException
	 *             en caso de error.
	 */
	public Criteria createCriteria(BaseVO<V> objetoVO, boolean limpiarCache)
			throws Exception {
		// verificar si se necesita limpiar el cache
		if (limpiarCache) {
			// Clearing the session detaches every loaded instance and cancels pending saves,
			// updates and deletions that were not flushed.
			super.getSession().clear();
		}
		Serializable pojo = getPOJO(objetoVO); // obtenemos el objeto POJO
		// The criteria's root is the POJO's class, even when a DTO is passed.
		return super.getSession().createCriteria(
				pojo.getClass());

	}

    /**
     * Metodo que crea un objeto de tipo Query para utilizarlo como consulta hibernate.
     * @param query Consulta deseada.
     * @param clearCache
     *            flag que indica si el cache de hibernate se limpia.
     * 
     * @param objeto
     *            Query de consulta.
     * @throws HibernateDAOException
     *             en caso de error.
     */
    public Query createQuery(String query, boolean clearCache)
            throws Exception {
        Session session = super.getSession();
        // verificar si se necesita limpiar el cache
        if (clearCache) {
            // Clearing detaches all loaded instances and drops unflushed changes in this session.
            session.clear();
        }
        return session.createQuery(query);

    }

	/**
	 * Crea el objeto correspondiente {@link Criteria} en funcion de un DTO.
	 * 
	 * @param objetoVO
	 *            DTO asociado con la informacion correspondiente.
	 * @param clearCache
	 *            flag que indica si el cache de hibernate se limpia.
	 * @param enableLike
	 *            activa el uso del operador LIKE en la query.
	 * @param excludedProperties
	 *            Propiedades por excluir de la consulta.
	 * @return objeto con {@link Criteria} construido.
	 * @throws HibernateDAOException
	 *             en caso de error.
	 */
	public Criteria getCriteriaQuery(BaseVO<V> objetoVO, boolean clearCache,
			boolean enableLike, String... excludedProperties) throws HibernateDAOException {
		CriteriaSearch criteriaSearch = getCriteriaSearchFromVO(objetoVO);
		return getCriteriaQuery(objetoVO, criteriaSearch, clearCache, enableLike, excludedProperties);
	}

	/**
	 * Crea el objeto correspondiente {@link Criteria} en funcion de un DTO y
	 * de un objeto {@link CriteriaSearch}.
	 * 
	 * @param objetoVO
	 *            DTO asociado con la informacion correspondiente.
	 * @param criteriaSearch
	 *            objeto construido con los criterios a usar en la query.
	 * @param clearCache
	 *            flag que indica si el cache de hibernate se limpia.
	 * @param enableLike
	 *            activa el uso del operador LIKE en la query.
	 * @param excludedProperties
	 *            Propiedades por excluir de la consulta.
	 * @return objeto con {@link Criteria} construido.
	 * @throws HibernateDAOException
	 *             en caso de erro.
	 */
	public Criteria getCriteriaQuery(BaseVO<V> objetoVO,
			CriteriaSearch criteriaSearch, boolean clearCache, boolean enableLike,
			String... excludedProperties) throws HibernateDAOException {
		// The order is criteria, then restrictions, then ordering. Callers add the relations
		// afterwards.
		Criteria qbcSelect = null;
		try {
			/*
			 * Crear el objeto Criteria para la consulta en funcion del objeto raiz
			 */
			qbcSelect = createCriteria(objetoVO, clearCache);
			/*
			 * Crear las restricciones por el valor de atributos en el objeto raiz
			 */
			if( criteriaSearch == null){
				addExampleRestrictions(objetoVO, qbcSelect, enableLike, excludedProperties);
			} else {
				addExampleRestrictions(objetoVO, qbcSelect, criteriaSearch, new StringBuilder(""), enableLike, excludedProperties);
			}
			
			/*
			 * Crear el ordenamiento del criteria en funcion de atributos del objeto
			 * raiz
			 */
			establecerOrden(objetoVO, qbcSelect);
			return qbcSelect;
		} catch (Exception e) {
			throw new HibernateDAOException(e);
		}
	}

	/**
	 * Obtiene una coleccion de VOs en funcion de los parametros por buscar
	 * incluidos en un atributo de tipo {@link BaseVO}. En caso de que el objeto
	 * incluya los parametros para las joins, se incluyen como parte de la
	 * busqueda.
	 * 
	 * @param objetoVO
	 *            DTO asociado de tipo {@link BaseVO} con los parametros para la
	 *            busqueda.
	 * @param nombreId
	 *            nombre del campo id por usar como restriccion.
	 * @param joins
	 *            listados de joins o uniones a integrar en la consulta.
	 * @return coleccion de VOs con los objetos obtenidos por la consulta.
	 * @throws HibernateDAOException
	 *             en caso de error
	 */
	public Collection<V> findBySimpleCriteriaQuery(BaseVO<V> objetoVO,
			String nombreId, List<Join> joins) throws HibernateDAOException {
		Criteria qbcSelect = null;
		try {

			Boolean limpiarCache = Boolean.TRUE;
			Boolean activarLike = Boolean.TRUE;
			qbcSelect = createCriteria(objetoVO, limpiarCache);
			addIdRestrictions(objetoVO, nombreId, qbcSelect);
			addExampleRestrictions(objetoVO, qbcSelect, activarLike);
			// An explicit join list replaces the automatic joins built from the template's
			// associations.
			if (joins != null) {
				addRelations(qbcSelect, joins);
			} else {
				addRelations(objetoVO, qbcSelect);
			}
			return qbcSelect.list();
		} catch (Exception e) {
			throw new HibernateDAOException(e);
		}
	}

	/**
	 * Este metodo obtiene una coleccion de VOs en funcion de los parametros por
	 * buscar incluidos en un atributo de tipo {@link BaseVO}. En caso de que el
	 * objeto incluya los parametros para las joins, se incluyen como parte de
	 * la busqueda.
	 * 
	 * El cache de Hibernate se limpia con cada operacion y se activa el uso del
	 * componete LIKE en la query.
	 * 
	 * @param plantillaBusqueda
	 *            objeto con criterios para la consulta.
	 * @return coleccion de VOs con los objetos obtenidos por la consulta.
	 * @throws HibernateDAOException
	 *             en caso de error
	 */
	public Collection<V> findBySimpleCriteriaQuery(BaseVO<V> plantillaBusqueda)
			throws HibernateDAOException {
		Boolean clearCache = Boolean.TRUE;
		Boolean enableLike = Boolean.TRUE;
		return findBySimpleCriteriaQuery(plantillaBusqueda, clearCache, enableLike);
	}
	
	/**
	 * Este metodo obtiene un unico VO en funcion de los parametros por
	 * buscar incluidos en un atributo de tipo {@link BaseVO}. En caso de que el
	 * objeto incluya los parametros para las joins, se incluyen como parte de
	 * la busqueda.
	 * <p>
	 * El cache de Hibernate se limpia con cada operacion y se activa el uso del
	 * componete LIKE en la query.
	 * </p>
	 * @param plantillaBusqueda
	 *            DTO asociado con los parametros de busqueda.
	 * @return objeto VO asociado con el POJO de Hibernate encontrado.
	 * @see BaseH#findUniqueBySimpleCriteriaQuery(BaseVO, boolean, boolean, String...)
	 * @throws HibernateDAOException
	 *             en caso de que se obtenga una NonUniqueObjectException o
	 *             algun error.
	 */
	public V findUniqueBySimpleCriteriaQuery(BaseVO<V> plantillaBusqueda) throws HibernateDAOException {
		Boolean clearCache = Boolean.TRUE;
		Boolean enableLike = Boolean.TRUE;
		return findUniqueBySimpleCriteriaQuery(plantillaBusqueda, clearCache, enableLike);
	}

	/**
     * Este metodo obtiene una coleccion de VOs en funcion de los parametros por
     * buscar incluidos en un atributo de tipo {@link BaseVO}. En caso de que el
     * objeto incluya los parametros para las joins, se incluyen como parte de
     * la busqueda.
     * 
     * El cache de Hibernate se limpia con cada operacion y se activa el uso del
     * componete LIKE en la query.
     * 
     * @param plantillaBusqueda
     *            objeto con criterios para la consulta.
     * @param criteriaSearch
     *            objeto con informacion para la consulta.
     * @return coleccion de VOs con los objetos obtenidos por la consulta.
     * @throws HibernateDAOException
     *             en caso de error
     */
	public Collection<V> findBySimpleCriteriaQuery(BaseVO<V> plantillaBusqueda, CriteriaSearch criteriaSearch) throws HibernateDAOException {
		Boolean clearCache = Boolean.TRUE;
		Boolean enableLike = Boolean.TRUE;
        return findBySimpleCriteriaQuery(plantillaBusqueda, criteriaSearch, clearCache, enableLike);
    }
	
	/**
     * Este metodo obtiene una coleccion de VOs en funcion de los parametros por
     * buscar incluidos en un atributo de tipo {@link BaseVO}. En caso de que el
     * objeto incluya los parametros para las joins, se incluyen como parte de
     * la busqueda.
     * 
     * El cache de Hibernate se limpia con cada operacion y se activa el uso del
     * componete LIKE en la query.
     * 
     * <p>
     * Se aplica una proyeccion distinct.
     * </p>
     * 
     * @param plantillaBusqueda
     *            objeto con criterios para la consulta.
     * @param claseTransformacion
     * 			  clase resultante.
     * @param criteriaSearch
     *            objeto con informacion para la consulta.
     * @return coleccion de VOs con los objetos obtenidos por la consulta.
     * @throws HibernateDAOException
     *             en caso de error
     */
	public <T> Collection<T> findDistinctBySimpleCriteriaQuery(BaseVO<V> plantillaBusqueda, Class<T> claseTransformacion, CriteriaSearch criteriaSearch)
			throws HibernateDAOException {
		Boolean clearCache = Boolean.TRUE;
		Boolean enableLike = Boolean.TRUE;
		return findDistinctBySimpleCriteriaQuery(plantillaBusqueda, claseTransformacion, criteriaSearch, clearCache, enableLike);
	}

	/**
	 * Retorna un solo objeto asociado a un VO como resultado de la consulta
	 * completa. Se espera no recibir una exception de no unique object.
	 * <p>
	 * Internamente se usa el metodo {@link Criteria#uniqueResult()}
	 * </p>
	 * 
	 * 
	 * @param plantillaBusqueda
	 *            objeto valueObject con los filtros para la consulta.
	 * @param criteriaSearch
	 *            Criteria para la busqueda consulta.
	 * @return VO encontrado con los filtros.
	 * @throws HibernateDAOException
	 *             en caso de que se obtenga una NonUniqueObjectException o
	 *             algun error.
	 */
	public V findUniqueBySimpleCriteriaQuery(BaseVO<V> plantillaBusqueda, CriteriaSearch criteriaSearch) throws HibernateDAOException {
		Boolean clearCache = Boolean.TRUE;
		Boolean enableLike = Boolean.TRUE;
		return findUniqueBySimpleCriteriaQuery(plantillaBusqueda, criteriaSearch, clearCache, enableLike);
	}

	/**
	 * Este metodo obtiene una coleccion de VOs en funcion de los parametros por
	 * buscar incluidos en un atributo de tipo {@link BaseVO}. En caso de que el
	 * objeto incluya los parametros para las joins, se incluyen como parte de
	 * la busqueda.
	 * 
	 * En caso de que este habilitado el LIKE, solo se usa sobre campos de tipo
	 * String.
	 * 
	 * @param plantillaBusqueda
	 *            DTO asociado con los parametros de busqueda.
	 * @param clearCache
	 *            indica si se debe limpiar la memoria cache de Criteria antes
	 *            de realizar la query.
	 * @param enableLike
	 *            activa el campo LIKE en los campos tipo String
	 * @param excludedProperties
	 *            Propiedades por excluir de la consulta.
	 * @return coleccion de VOs con los objetos obtenidos por la consulta.
	 * @throws HibernateDAOException
	 *             en caso de error
	 */
	public Collection<V> findBySimpleCriteriaQuery(BaseVO<V> plantillaBusqueda,
			boolean clearCache, boolean enableLike,
			String... excludedProperties) throws HibernateDAOException {
		Criteria qbcSelect = null;

		try {
			qbcSelect = getCriteriaQuery(plantillaBusqueda, clearCache, enableLike, excludedProperties);
			// Relations are added after the root restrictions. Their restrictions go on the
			// sub-criteria of each joined entity.
			addRelations(plantillaBusqueda, qbcSelect, enableLike, excludedProperties);
			/*
			 * Obtener la lista de resultados objetos en el criteria
			 */
			return qbcSelect.list();
		} catch (Exception e) {
			throw new HibernateDAOException(e);
		}
	}

	/**
	 * Retorna un solo objeto asociado a un VO como resultado de la consulta
	 * completa. Se espera no recibir una exception de no unique object.
	 * <p>
	 * Internamente se usa el metodo {@link Criteria#uniqueResult()}
	 * </p>
	 * 
	 * 
	 * @param plantillaBusqueda
	 *            objeto valueObject con los filtros para la consulta.
	 * @param clearCache
	 *            indica si se debe limpiar la memoria cache de Criteria antes
	 *            de realizar la query.
	 * @param enableLike
	 *            activa el campo LIKE en los campos tipo String
	 * @param excludedProperties
	 *            Propiedades por excluir de la consulta.
	 * @return VO encontrado con los filtros.
	 * @throws HibernateDAOException
	 *             en caso de que se obtenga una NonUniqueObjectException o
	 *             algun error.
	 */
	public V findUniqueBySimpleCriteriaQuery(BaseVO<V> plantillaBusqueda,
			boolean clearCache, boolean enableLike,
			String... excludedProperties) throws HibernateDAOException {
		Criteria qbcSelect = null;
		try {
			qbcSelect = getCriteriaQuery(plantillaBusqueda, clearCache, enableLike, excludedProperties);
			addRelations(plantillaBusqueda, qbcSelect, enableLike, excludedProperties);
			// Obtener el resultado unico del criteria
			return (V) qbcSelect.uniqueResult();
		} catch (Exception e) {
			throw new HibernateDAOException(e);
		}
	}

	/**
	 * Este metodo obtiene una coleccion de VOs en funcion de los parametros por
	 * buscar incluidos en un atributo de tipo {@link BaseVO}. En caso de que el
	 * objeto incluya los parametros para las joins, se incluyen como parte de
	 * la busqueda.
	 * 
	 * En caso de que este habilitado el LIKE, solo se usa sobre campos de tipo
	 * String.
	 * 
	 * @param plantillaBusqueda
	 *            DTO asociado con los parametros de busqueda.
	 * @param criteriaSearch
	 *            objeto con restricciones por aplicar en la consulta.
	 * @param clearCache
	 *            indica si se debe limpiar la memoria cache de Criteria antes
	 *            de realizar la query.
	 * @param enableLike
	 *            activa el campo LIKE en los campos tipo String
	 * @param excludedProperties
	 *            Propiedades por excluir de la consulta.
	 * @return coleccion de VOs con los objetos obtenidos por la consulta.
	 * @throws HibernateDAOException
	 *             en caso de error
	 */
	public Collection<V> findBySimpleCriteriaQuery(BaseVO<V> plantillaBusqueda, CriteriaSearch criteriaSearch,
			boolean clearCache, boolean enableLike,
			String... excludedProperties) throws HibernateDAOException {
		Criteria qbcSelect = null;
		try {
			qbcSelect = getCriteriaQuery(plantillaBusqueda, criteriaSearch, clearCache, enableLike, excludedProperties);
			addRelations(plantillaBusqueda, qbcSelect, criteriaSearch, enableLike, excludedProperties);
			// Obtener la lista de resultados objetos en el criteria
			return qbcSelect.list();
		} catch (Exception e) {
			throw new HibernateDAOException(e);
		}
	}
	
	/**
     * Este metodo obtiene una coleccion de VOs en funcion de los parametros por
     * buscar incluidos en un atributo de tipo {@link BaseVO}. En caso de que el
     * objeto incluya los parametros para las joins, se incluyen como parte de
     * la busqueda.
     * 
     * <p>
     * Se aplica una proyeccion distinct.
     * </p>
     * 
     * En caso de que este habilitado el LIKE, solo se usa sobre campos de tipo
     * String.
     * 
     * @param plantillaBusqueda
     *            DTO asociado con los parametros de busqueda.
     * @param claseTransformacion
     *          clase de la transformacion.
     * @param criteriaSearch
     *            objeto con restricciones por aplicar en la consulta.
     * @param clearCache
     *            indica si se debe limpiar la memoria cache de Criteria antes
     *            de realizar la query.
     * @param enableLike
     *            activa el campo LIKE en los campos tipo String
     * @param excludedProperties
     *            Propiedades por excluir de la consulta.
     * @return coleccion de VOs con los objetos obtenidos por la consulta.
     * @throws HibernateDAOException
     *             en caso de error
     */
	@SuppressWarnings("unchecked")
	public <T> Collection<T> findDistinctBySimpleCriteriaQuery(BaseVO<V> plantillaBusqueda, Class<T> claseTransformacion, CriteriaSearch criteriaSearch,
            boolean clearCache, boolean enableLike,
            String... excludedProperties) throws HibernateDAOException {
        Criteria qbcSelect = null;
        try {
            // The root alias is needed because the projections are built as "_root.property".
            qbcSelect = createCriteria(plantillaBusqueda, ALIAS_ROOT, clearCache);
            // criteriaSearch must not be null here, because getBuildProjection reads it
            // unconditionally.
            qbcSelect.setProjection(Projections.distinct(getBuildProjection(ALIAS_ROOT, plantillaBusqueda, criteriaSearch)));
            // The transformer is set after the projection, which would otherwise reset it.
            if(claseTransformacion != null){
                // The search object's transformer is used only when its result class equals the
                // requested class. Otherwise, rows come back in Hibernate's default projection
                // form.
                if( criteriaSearch.getResultTransformer() != null && claseTransformacion.equals(criteriaSearch.getResultTransformer().getResultClass())){
                    qbcSelect.setResultTransformer(criteriaSearch.getResultTransformer());
                }
            }
            if( criteriaSearch == null){
                addExampleRestrictions(plantillaBusqueda, qbcSelect, ALIAS_ROOT, enableLike, excludedProperties);
            } else {
                addExampleRestrictions(plantillaBusqueda, qbcSelect, ALIAS_ROOT, criteriaSearch, new StringBuilder(""), enableLike, excludedProperties);
            }
            // If a non-empty collection association is joined, addRelations replaces the result
            // transformer with DISTINCT_ROOT_ENTITY.
            addRelations(plantillaBusqueda, qbcSelect, criteriaSearch, enableLike, excludedProperties);
            establecerOrden(plantillaBusqueda, qbcSelect);
            /*
             * Obtener la lista de resultados objetos en el criteria
             */
            return qbcSelect.list();
        } catch (Exception e) {
            throw new HibernateDAOException(e);
        }
    }
	
	/**
	 * Retorna un solo objeto asociado a un VO como resultado de la consulta
	 * completa. Se espera no recibir una exception de no unique object.
	 * <p>
	 * Internamente se usa el metodo {@link Criteria#uniqueResult()}
	 * </p>
	 * 
	 * @param plantillaBusqueda
	 *            objeto valueObject con los filtros para la consulta.
	 * @param criteriaSearch
	 *            objeto con configuraciones para la consulta.
	 * @param clearCache
	 *            indica si se debe limpiar la memoria cache de Criteria antes
	 *            de realizar la query.
	 * @param enableLike
	 *            activa el campo LIKE en los campos tipo String
	 * @param excludedProperties
	 *            Propiedades por excluir de la consulta.
	 * @return VO encontrado con los filtros.
	 * @throws HibernateDAOException
	 *             en caso de que se obtenga una NonUniqueObjectException o
	 *             algun error.
	 */
	public V findUniqueBySimpleCriteriaQuery(BaseVO<V> plantillaBusqueda, CriteriaSearch criteriaSearch,
			boolean clearCache, boolean enableLike,
			String... excludedProperties) throws HibernateDAOException {
		Criteria qbcSelect = null;
		try {
			qbcSelect = getCriteriaQuery(plantillaBusqueda, criteriaSearch, clearCache, enableLike, excludedProperties);
			addRelations(plantillaBusqueda, qbcSelect, criteriaSearch, enableLike, excludedProperties);
			// Obtener el resultado unico del criteria
			return (V) qbcSelect.uniqueResult();
		} catch (Exception e) {
			throw new HibernateDAOException(e);
		}
	}

	/**
	 * Crea el un objeto POJO en el sistema de persistencia, asignando los
	 * valores de secuencia a los campos anotados con
	 * {@link SequenceDataBaseValue}.
	 * 
	 * @param objetoVO
	 *            DTO
	 * 
	 * @throws HibernateDAOException
	 *             en caso de error.
	 */
	public void crearObjeto(V objetoVO) throws HibernateDAOException {
		try {
			// The session is cleared first, so an instance with the same id already held in the
			// session does not clash with the save.
			getSession().clear();
			Serializable pojo = getPOJO(objetoVO);
			ClassMetadata classMetaData = getSessionFactory().getClassMetadata(pojo.getClass());
			Object id = ClasesUtil.invocarMetodoGet(pojo, classMetaData.getIdentifierPropertyName());
			if( id != null ){
				// Id parts annotated SequenceDataBaseValue receive their next sequence value
				// before the save, so the insert already carries them.
				Collection<Field> sequenceAnnotatedFields = ClasesUtil.getFieldsByAnnotation(id, SequenceDataBaseValue.class);
				if( sequenceAnnotatedFields != null ){
					for(Field subcampo : sequenceAnnotatedFields){
						setSchemaNameSequence(id, subcampo);
					}
				}
			}
			generateFieldsByVO(objetoVO);
			Set<Field> camposMapeadosSimples = fieldsHibernateMapped.get(pojo.getClass());
			for(Field campo : camposMapeadosSimples) {
				if( isSimpleClass(campo.getType()) && campo.isAnnotationPresent(SequenceDataBaseValue.class)){
					setSchemaNameSequence(pojo, campo);
				}
			}
			// The flush makes the insert run now. A constraint violation is then raised inside
			// this method and mapped to CONSTRAINT_ERROR, while other runtime exceptions propagate
			// unwrapped.
			getHibernateSession().save(pojo);
			getSession().flush();
		} catch (ConstraintViolationException e) {
			throw new HibernateDAOException(e, ErrorCodeEnum.CONSTRAINT_ERROR);
		} catch (InstantiationException e) {
			throw new HibernateDAOException(e);
		} catch (IllegalAccessException e) {
			throw new HibernateDAOException(e);
		}
	}

	/**
	 * One descriptor instance is made per descriptor class and kept in a static map shared by all
	 * DAOs. The descriptor class needs an accessible no-argument constructor.
	 */
	@SuppressWarnings("unchecked")
	private void setSchemaNameSequence(Object pojo, Field campo)
			throws InstantiationException, IllegalAccessException,
			HibernateDAOException {
		SequenceDataBaseValue sequence = campo.getAnnotation(SequenceDataBaseValue.class);
		Class<SequenceDataBaseDescriptor> sequenceDescriptorClass = (Class<SequenceDataBaseDescriptor>) sequence.descriptorClass();
		SequenceDataBaseDescriptor sequenceDescriptor = sequenceDescriptorMap.get(sequenceDescriptorClass);
		if( sequenceDescriptor == null){
			sequenceDescriptor = sequenceDescriptorClass.newInstance();
			sequenceDescriptorMap.put(sequenceDescriptorClass, sequenceDescriptor);
		}
		// sequenceDataBaseGenerator must be set through its setter before this runs. The value is
		// requested in the field's own type, with the addition and position taken from the
		// annotation.
		Object sequenceValue = sequenceDataBaseGenerator.getNextSequenceValue(sequenceDescriptor.getSchemaName(), sequence.name(), campo.getType(), new SequenceValueAddition(sequence.sequenceValueAddition().valueAddition(),sequence.sequenceValueAddition().valueAdditionPosition(),null));
		// The value is written through the setter, not directly into the field.
		ClasesUtil.invocarMetodoSet(pojo, campo.getName(), sequenceValue);
	}
	
	/**
	 * Actualiza un objeto POJO en el sistema de persistencia, siempre y cuando
	 * exista un objeto previo en la BD que contenga el mismo id.
	 * 
	 * @param objeto
	 *            DTO asociado al POJO o objeto de persistencia
	 * 
	 * @throws HibernateDAOException
	 *             en caso de error o en caso de que el POJO o entidad no
	 *             contenga un id preexistente.
	 */
	public void actualizarObjeto(V objeto) throws HibernateDAOException {
		try {
			// borrar todos los objetos del cache de hibernate
			getSession().clear();
			getHibernateSession().update(getPOJO(objeto));
			// The flush makes the update run now, so a constraint violation surfaces here as
			// CONSTRAINT_ERROR.
			getSession().flush();
		} catch (ConstraintViolationException e) {
			throw new HibernateDAOException(e, ErrorCodeEnum.CONSTRAINT_ERROR);
		} catch (Exception e) {
			throw new HibernateDAOException(e);
		}
	}

	/**
	 * Crea o actualiza un objeto dependiendo si tiene el id seteado en
	 * hibernate.
	 * 
	 * @param objeto
	 *            DTO del objeto que se enviara a hibernate.
	 * @throws HibernateDAOException
	 *             si se genera algun error.
	 */
	public void crearOactualizarObjetoHibernate(V objeto) throws HibernateDAOException {
		try {
			getSession().clear();
			// saveOrUpdate chooses insert or update from the entity's identifier state as
			// Hibernate sees it.
			getSession().saveOrUpdate(getPOJO(objeto));
			getSession().flush();
		} catch (Exception e) {
			throw new HibernateDAOException(e);
		}
	}

	/**
	 * Crea o actualiza un objeto POJO en el sistema de persistencia. El id del
	 * objeto se obtiene por medio de reflection y la anotacion
	 * 
	 * @param objeto
	 *            DTO asociado con el objeto de persistencia a actualizar o
	 *            crear.
	 * @throws HibernateDAOException
	 *             si se genera algun error.
	 */
	public void crearOactualizarObjeto(V objeto)
			throws HibernateDAOException {
		String idName = null;
		String sequentialName = null;
		Object id = null;
		Object sequential = null;
		try {
			Serializable pojo = getPOJO(objeto);
			// obtenemos el nombre del atributo id
			idName = getAttributeNameByAnnotation(pojo, IdField.class);
			if (idName != null) {
				// obtenemos el valor del id
				id = ClasesUtil.invocarMetodoGet(pojo, idName);
				if (id != null) {
					// Obtenemos el nombre del sequential
					sequentialName = getAttributeNameByAnnotation(id, SequenceId.class);
					if (sequentialName != null) {
						// Obtenemos el valor del sequential
						sequential = ClasesUtil.invocarMetodoGet(id, sequentialName);
						// preguntamos por el valor del sequential
						if (sequential == null) {
							crearObjeto(objeto);
						} else {
							actualizarObjeto(objeto);
						}
					}
				}
			}
		} catch (Exception e) {
			throw new HibernateDAOException(e);
		}
	}

	/**
	 * Borra el elemento objeto de la fuente de datos asociada.
	 * 
	 * @param objeto
	 *            DTO asociado con el POJO por eliminar.
	 * @throws HibernateDAOException
	 *             en caso de error.
	 */
	public void eliminarObjeto(V objeto) throws HibernateDAOException {
		try {
			// borrar todos los objetos del cache de hibernate
			getSession().clear();
			// delete runs on the instance as passed, after the clear, and the flush executes it
			// immediately.
			getHibernateSession().delete(getPOJO(objeto));
			getSession().flush();
		} catch (Exception e) {
			LogFramework.getLogger().error(e.getMessage());
			throw new HibernateDAOException(e);
		}
	}

	/**
	 * Borra todos los objetos asociados al DTO provisto por parametros.
	 * 
	 * @param claseObjetoVO
	 *            tipo del DTO de los VO asociado con los POJOs(entidades) por
	 *            eliminar.
	 * @return numero de objetos o filas eliminado(s)
	 * @throws HibernateDAOException
	 *             en caso de error.
	 */
	public int eliminarObjetos(Class<V> claseObjetoVO)
			throws HibernateDAOException {
		StringBuffer delete = null;
		Query hqlDelete = null;
		try {
			Class<?> claseObjeto;
			if (SearchDTO.class.isAssignableFrom(claseObjetoVO)) {
				// La entidad es la clase del POJO que entrega el DTO.
				claseObjeto = getPOJO(claseObjetoVO.newInstance()).getClass();
			} else {
				claseObjeto = claseObjetoVO;
			}
			delete = new StringBuffer();
			// The bulk HQL delete is run against the fully qualified class name, without loading
			// entities, so no cascades or per-entity callbacks run.
			delete.append("delete from ").append(
					claseObjeto.getName());
			hqlDelete = super.getSession().createQuery(delete.toString());
			// The number of rows deleted is returned.
			return hqlDelete.executeUpdate();
		} catch (Exception e) {
			throw new HibernateDAOException(e);
		}
	}

	/**
	 * Crea cada uno de los objetos asociados a una coleccion de DTO.
	 * 
	 * @param objetosCol
	 *            coleccion de objetos.
	 * @throws HibernateDAOException
	 *             en caso de cualquier error.
	 */
	public void crearListaObjetosHibernate(Collection<V> objetosCol)
			throws HibernateDAOException {
		// Each element is saved and flushed on its own, with a session clear before each. A
		// failure stops the loop, and elements already flushed stay written.
		for (V objeto : objetosCol) {
			crearObjeto(objeto);
		}

	}

	/**
	 * Permite obtener el numero de resultados de una consulta del objeto raiz.
	 * 
	 * @param plantillaBusqueda
	 *            DTO del criteria a retornar
	 * @return numero de resultados de la consulta.
	 * @throws HibernateDAOException
	 *             en caso de error
	 */
	public Long findRowCountBySimpleCriteriaQuery(
			BaseVO<V> plantillaBusqueda, boolean clearCache,
			boolean enableLike, String... excludedProperties)
			throws HibernateDAOException {
		return findRowCountBySimpleCriteriaQuery(plantillaBusqueda, null, clearCache, enableLike,
				excludedProperties);
	}

	/**
	 * Permite obtener el numero de resultados de una consulta del objeto raiz.
	 * 
	 * @param plantillaBusqueda
	 *            DTO del criteria a retornar
	 * @return numero de resultados de la consulta.
	 * @throws HibernateDAOException
	 *             en caso de error
	 */
	public Long findRowCountBySimpleCriteriaQuery(
			BaseVO<V> plantillaBusqueda, CriteriaSearch criteriaSearch, boolean clearCache,
			boolean enableLike, String... excludedProperties)
			throws HibernateDAOException {
		Criteria qbcRowCount = null;

		try {
			// A template that is not paginable returns 0 without querying.
			if (plantillaBusqueda.getIsPaginable()) {
				qbcRowCount = createCriteria(plantillaBusqueda, clearCache);
				if( criteriaSearch == null){
					addExampleRestrictions(plantillaBusqueda, qbcRowCount, enableLike,
							excludedProperties);
				} else {
					addExampleRestrictions(plantillaBusqueda, qbcRowCount, criteriaSearch, new StringBuilder(""), enableLike,
							excludedProperties);
				}
				
				// Relations are added so restrictions on joined entities also limit the count.
				addRelations(plantillaBusqueda, qbcRowCount, criteriaSearch, enableLike, new String[0]);
				/*
				 * Para obtener el total de criterios
				 */
				qbcRowCount.setProjection(Projections.rowCount());
				// Going through String accepts an Integer or a Long count.
				return new Long(String.valueOf(qbcRowCount.uniqueResult()));
			} else {
				return 0L;
			}
		} catch (Exception e) {
			throw new HibernateDAOException(e);
		}
	}
	

	/**
	 * Obtiene una pagina con los resultados en funcion de la informacion
	 * proveida en el objeto de busqueda atributo en el DTO del objeto raiz.
	 * 
	 * @param plantillaBusqueda
	 * @return
	 * @throws HibernateDAOException
	 *             en caso de error.
	 */
	public Collection<V> findPageBySimpleCriteriaQuery(
			BaseVO<V> plantillaBusqueda, boolean clearCache,
			boolean enableLike, String... excludedProperties)
			throws HibernateDAOException {
		return findPageBySimpleCriteriaQuery(plantillaBusqueda, null, clearCache, enableLike, excludedProperties);
	}

	/**
	 * Obtiene una pagina con los resultados en funcion de la informacion
	 * proveida en el objeto de busqueda atributo en el DTO del objeto raiz.
	 * 
	 * @param plantillaBusqueda
	 * @return
	 * @throws HibernateDAOException
	 *             en caso de error.
	 */
	public Collection<V> findPageBySimpleCriteriaQuery(
			BaseVO<V> plantillaBusqueda, CriteriaSearch criteriaSearch, boolean clearCache,
			boolean enableLike, String... excludedProperties)
			throws HibernateDAOException {
		Criteria qbcSelect = null;
		try {
			qbcSelect = getCriteriaQuery(plantillaBusqueda, criteriaSearch, clearCache, enableLike, excludedProperties);
			addRelations(plantillaBusqueda, qbcSelect, criteriaSearch, enableLike, excludedProperties);
			// Paging is applied only to paginable templates, and otherwise every row is returned.
			if (plantillaBusqueda.getIsPaginable()) {
				paginarDatos(qbcSelect, plantillaBusqueda);
			}
			/*
			 * Obtener la lista de resultados objetos en el criteria
			 */
			return qbcSelect.list();
		} catch (Exception e) {
			throw new HibernateDAOException(e);
		}
	}

	/**
	 * Obtiene un objeto SearchResultDTO con la informacion de los resultados
	 * encontrados por el criteria.
	 * 
	 * @param plantillaBusqueda
	 *            DTO ElemementoRaiz
	 */
	public SearchResultDTO<V> findPagedResults(BaseVO<V> plantillaBusqueda) throws HibernateDAOException {
		Boolean clearCache = Boolean.TRUE;
		Boolean enableLike = Boolean.TRUE;
		return findPagedResults(plantillaBusqueda, clearCache, enableLike);
	}

	/**
	 * 
	 * Obtiene un objeto SearchResultDTO con la informacion de los resultados
	 * encontrados por el criteria.
	 * 
	 * Emplea sobre el campo CriteriaSearch para efectuar las restricciones
	 * personalizadas de la busqueda.
	 * 
	 * @param plantillaBusqueda
	 *            DTO ElementoRaiz
	 * @param criteriaSearch
	 *            objeto con condiciones por agregar a la query.
	 */
	public SearchResultDTO<V> findPagedResults(BaseVO<V> plantillaBusqueda,
	CriteriaSearch criteriaSearch) throws HibernateDAOException {
		Boolean clearCache = Boolean.TRUE;
		Boolean enableLike = Boolean.TRUE;
		return findPagedResults(plantillaBusqueda, criteriaSearch, clearCache, enableLike);
	}

	/**
	 * Obtiene un objeto SearchResultDTO con la informacion de los resultados
	 * encontrados por el criteria.
	 * 
	 * @param plantillaBusqueda
	 *            DTO ElemementoRaiz
	 * @param clearCache
	 *            elimina todo el cache de Hibernate.
	 * @param enableLike
	 *            activa el uso del operador 'like' en el criteria.
	 * @param excludedProperties
	 *            Propiedades por excluir de la consulta.
	 */
	public SearchResultDTO<V> findPagedResults(BaseVO<V> plantillaBusqueda,
			boolean clearCache, boolean enableLike,
			String... excludedProperties) throws HibernateDAOException {
		return findPagedResults(plantillaBusqueda, null, clearCache, enableLike, excludedProperties);
	}

	/**
	 * 
	 * Obtiene un objeto SearchResultDTO con la informacion de los resultados
	 * encontrados por el criteria.
	 * 
	 * Emplea sobre el campo CriteriaSearch para efectuar las restricciones
	 * personalizadas.
	 * 
	 * @param plantillaBusqueda
	 *            DTO ElementoRaiz
	 * @param criteriaSearch
	 *            objeto con condiciones por agregar a la query si se requiere
	 *            hacer un tipo de busqueda personalizada de datos.
	 * @param clearCache
	 *            elimina todo el cache de Hibernate.
	 * @param enableLike
	 *            activa el uso del operador 'like' en el criteria.
	 * @param excludedProperties
	 *            Propiedades por excluir de la consulta.
	 */
	public SearchResultDTO<V> findPagedResults(BaseVO<V> plantillaBusqueda,
			CriteriaSearch criteriaSearch, boolean clearCache,
			boolean enableLike, String... excludedProperties)
			throws HibernateDAOException {
		SearchResultDTO<V> searchResults = new SearchResultDTO<V>();		
		Criteria qbcSelect = null;
		try {
			qbcSelect = getCriteriaQuery(plantillaBusqueda, criteriaSearch, clearCache, enableLike, excludedProperties);
			addRelations(plantillaBusqueda, qbcSelect, criteriaSearch, enableLike, excludedProperties);

			// agregamos las restricciones de paginacion
			if (plantillaBusqueda.getIsPaginable()) {
				// The count runs before paging is set, so it covers all matching rows.
				// getCountResultsFromCriteria puts the orderings and transformer back before the
				// page is listed.
				if (plantillaBusqueda.getCountAgain()) {
					searchResults.setCountResults(getCountResultsFromCriteria(qbcSelect));
				}
				paginarDatos(qbcSelect, plantillaBusqueda);
			}
			/*
			 * Obtener la lista de resultados objetos en el criteria
			 */
			searchResults.setResults(qbcSelect.list());
			// Without a count, or with a count of 0, the size of the returned page is used. For
			// example, a page of 10 rows with no count gives 10.
			if( searchResults.getCountResults() == null || searchResults.getCountResults() == 0){
				searchResults.setCountResults((long)searchResults.getResults().size());
			}
			return searchResults;
		} catch (Exception e) {
			throw new HibernateDAOException(e);
		}
	}

	/**
	 * Anade recursivamente las relaciones en funcion del DTO del objeto raiz o
	 * POJO con una cantidad de caracterieries a excluir.
	 * 
	 * @param objetoVO
	 *            DTO o POJO con atributos filtrados o construidos
	 * @param qbcSelect
	 *            objeto Criteria con la informacion acumulada.
	 * @param nombreCampoAliasPadre
	 *            nombre de la relacion.
	 * @throws HibernateDAOException
	 *             en caso de error
	 */
	public <T extends Serializable> void addRelations(T objetoVO,
			Criteria qbcSelect, StringBuilder nombreCampoAliasPadre) throws HibernateDAOException {
		CriteriaSearch criteriaSearch = getCriteriaSearchFromVO(objetoVO);
		Boolean enableLike = Boolean.TRUE;
		addRelations(objetoVO, qbcSelect, criteriaSearch, enableLike, new String[0]);
	}

	/**
	 * Agrega los datos de restriccion por parte de la propiedad id del objeto
	 * raiz.
	 * 
	 * Los datos son obtenidos mediante reflection o introspection.
	 * 
	 * @param plantillaBusqueda
	 *            DTO con la informacion a buscar
	 * @param qbcSelect
	 *            objeto Criteria con los datos anadidos.
	 * @throws HibernateDAOException
	 *             en caso de error (Ej.: Id mal definido)
	 */
	public <T extends Serializable> void addIdRestrictions(V plantillaBusqueda,
			Criteria qbcSelect) throws HibernateDAOException {
		HashMap<String, Object> idRestrictions = null;
		String idName = null;
		if (qbcSelect == null) {
			throw new HibernateDAOException(
					"el objeto Criteria no puede ser nulo");
		}
		try {
			// Obtenemos el nombre del atributo de id
			idName = getAttributeNameByAnnotation(plantillaBusqueda, IdField.class);
			if (idName != null) {
				// Obtenemos las restricciones del id
				idRestrictions = getIdRestrictions(plantillaBusqueda, idName);
				if (idRestrictions != null) {
					// Agregar las restricciones al criteria
					for (String idRestriction : idRestrictions.keySet()) {
						qbcSelect.add(Restrictions.eq(idRestriction,
								idRestrictions.get(idRestriction)));
					}
				}
			}
		} catch (SecurityException e) {
			// Security and argument errors are logged only. Other failures are rethrown wrapped.
			LogFramework.getLogger().error(e.getMessage());
		} catch (IllegalArgumentException e) {
			LogFramework.getLogger().error(e.getMessage());
		} catch (Exception e) {
			throw new HibernateDAOException(e);
		}
	}

	/**
	 * 
	 * @param propertyForObtainMaxValue
	 *            propiedad de la cual se buscara el valor maximo, esta
	 *            relacionada con el objeto raiz.
	 * @param plantillaBusqueda
	 *            plantilla con la informacion de la consulta
	 * @param clearCache
	 *            elimina todo el cache de Hibernate.
	 * @param enableLike
	 *            activa el uso del operador 'like' en el criteria.
	 * @param propiedadesAexcluir
	 *            Propiedades por excluir de la consulta.
	 * @return
	 * @throws HibernateDAOException
	 *             siempre, el metodo no ha sido implementado.
	 */
	public Object findMaxValueBySimpleCriteriaQuery(
			String propertyForObtainMaxValue, V plantillaBusqueda,
			boolean clearCache, boolean enableLike, String... propiedadesAexcluir)
			throws HibernateDAOException {
		throw new HibernateDAOException("no ha sido implementado");
	}

	/**
	 * Obtiene la coleccion de valores de una propiedad del campo (columna de la
	 * tabla) con el asociado los criterios de la busqueda.
	 * 
	 * 
	 * @param propertyForObtainValue
	 *            propiedad de la cual se quiere obtener los valores, esta
	 *            relacionada con el objeto raiz.
	 * @param applyDistinct
	 *            aplica el impedimento de valores repetidos
	 * @param plantillaBusqueda
	 *            plantilla con la informacion de la consulta
	 * @param clearCache
	 *            elimina todo el cache de Hibernate.
	 * @param enableLike
	 *            activa el uso del operador 'like' en el criteria.
	 * @param propiedadesAexcluir
	 *            Propiedades por excluir de la consulta.
	 * @return coleccion con los valores obtenidos
	 * @throws HibernateDAOException
	 *             siempre, el metodo no ha sido implementado.
	 */
	@SuppressWarnings("unchecked")
	public <T> Collection<T> findFieldValueBySimpleCriteriaQuery(
			String propertyForObtainValue, boolean applyDistinct,
			V plantillaBusqueda, boolean clearCache, boolean enableLike,
			String... propiedadesAexcluir) throws HibernateDAOException {
		throw new HibernateDAOException("no ha sido implementado");
	}

	/**
	 * Obtiene la coleccion de valores de una propiedad del campo (columna de la
	 * tabla) con el asociado los criterios de la busqueda.
	 * 
	 * @param propertyForObtainValue
	 *            propiedad de la cual se quiere obtener los valores, esta
	 *            relacionada con el objeto raiz.
	 * @param plantillaBusqueda
	 *            plantilla con la informacion de la consulta
	 * @param clearCache
	 *            elimina todo el cache de Hibernate.
	 * @param enableLike
	 *            activa el uso del operador 'like' en el criteria.
	 * @param propiedadesAexcluir
	 *            Propiedades por excluir de la consulta.
	 * @return coleccion con los valores obtenidos
	 * @throws HibernateDAOException
	 *             siempre, el metodo no ha sido implementado.
	 */
	public <T> Collection<T> findFieldValueBySimpleCriteriaQuery(
			String propertyForObtainValue, V plantillaBusqueda,
			boolean clearCache, boolean enableLike,
			String... propiedadesAexcluir) throws HibernateDAOException {
		throw new HibernateDAOException("no ha sido implementado");
	}

	/**
	 * Operacion de creacion con auditoria.
	 * 
	 * @param object
	 *            objeto de tipo V VO asociado a un objeto de la base de datos.
	 * @throws HibernateDAOException
	 *             siempre, el metodo no ha sido implementado.
	 */
	public void createObjectWithAudit(V object)
			throws HibernateDAOException {
		throw new HibernateDAOException("no ha sido implementado");
	}

	/**
	 * Operacion de actualizacion con auditoria.
	 * 
	 * @param object
	 *            objeto de tipo V VO asociado a un objeto de la base de datos.
	 * @throws HibernateDAOException
	 *             siempre, el metodo no ha sido implementado.
	 */
	public void updateObjectWithAudit(V object)
			throws HibernateDAOException {
		throw new HibernateDAOException("no ha sido implementado");
	}

	/**
	 * @param propertyForObtainSumValue
	 *            propiedad de la cual se quiere obtener los valores sumados,
	 *            esta relacionada con el objeto raiz.
	 * @param plantillaBusqueda
	 *            plantilla con la informacion de la consulta
	 * @param clearCache
	 *            elimina todo el cache de Hibernate.
	 * @param enableLike
	 *            activa el uso del operador 'like' en el criteria.
	 * @param propiedadesAexcluir
	 *            Propiedades por excluir de la consulta.
	 * @return
	 * @throws HibernateDAOException
	 *             siempre, el metodo no ha sido implementado.
	 */
	public Object findSumValueBySimpleCriteriaQuery(
			String propertyForObtainSumValue, V plantillaBusqueda,
			boolean clearCache, boolean enableLike, String... propiedadesAexcluir)
			throws HibernateDAOException {
		throw new HibernateDAOException("no ha sido implementado");
	}

	/**
	 * Metodo que crea un objeto de tipo Criteria para utilizarlo como consulta
	 * hibernate.
	 * 
	 * @param objetoRaiz
	 *            DTO asociado con la informacion correspondiente.
	 * @param aliasObjetoRaiz
	 *            nombre del alias del objeto raiz.
	 * @param limpiarCache
	 *            flag que indica si el cache de hibernate se limpia.
	 * 
	 * @param objeto
	 *            Criteria de consulta.
	 * @throws HibernateDAOException
	 *             en caso de error.
	 */
	public Criteria createCriteria(BaseVO<V> objetoRaiz,
			String aliasObjetoRaiz, boolean limpiarCache) throws Exception {
		// verificar si se necesita limpiar el cache
		if (limpiarCache) {
			super.getSession().clear();
		}
		Serializable pojo = getPOJO(objetoRaiz); // obtenemos el objeto POJO
		return super.getSession().createCriteria(
				pojo.getClass(), aliasObjetoRaiz);

	}

	/**
	 * 
	 * @param baseObject
	 * @param fieldsForUpadate
	 * @param clearCache
	 * @return
	 * @throws HibernateDAOException
	 *             siempre, el metodo no ha sido implementado.
	 */
	public int updateByID(V baseObject, String[] fieldsForUpadate,
			boolean clearCache) throws HibernateDAOException {
		throw new HibernateDAOException("no ha sido implementado");
	}

}
