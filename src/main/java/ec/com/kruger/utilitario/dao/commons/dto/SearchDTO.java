package ec.com.kruger.utilitario.dao.commons.dto;

import ec.com.kruger.utilitario.dao.commons.annotations.RelationField;
import ec.com.kruger.utilitario.dao.commons.hibernate.CriteriaSearch;
import ec.com.kruger.utilitario.dao.commons.hibernate.CriteriaSearchParameter;
import ec.com.kruger.utilitario.dao.commons.hibernate.restriction.CriteriaRestriction;
import ec.com.kruger.utilitario.dao.commons.hibernate.restriction.JoinCriteriaRestriction;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.Hibernate;

/**
 * Clase base de las plantillas de busqueda y de las entidades.
 *
 * Guarda la informacion de la consulta (joins, orden, paginacion, parametros de busqueda y
 * restricciones) junto con las propiedades dinamicas. No es una entidad ni una superclase mapeada,
 * por lo que sus atributos no forman parte del estado persistente de las entidades que la extienden.
 */
public abstract class SearchDTO implements ISearchDTO, Serializable {

	/** Joins por ruta de propiedad. */
	private Map<String, Join> joins = new LinkedHashMap<String, Join>();

	/** Propiedades marcadas para comparar contra nulo. */
	private Map<String, Boolean> isNullMap = new HashMap<String, Boolean>();

	/** Valores de las comparaciones mayor que, por propiedad. */
	private Map<String, Object> isGreaterThanMap = new HashMap<String, Object>();

	/** Indica por propiedad si la comparacion mayor que acepta el igual. */
	private Map<String, Boolean> isGreaterThanAcceptEqualsMap = new HashMap<String, Boolean>();

	/** Campos de orden; si tiene elementos prevalece sobre orderByField. */
	private List<OrderBy> orderFields = new ArrayList<OrderBy>();

	/** Campo de orden unico. */
	private OrderBy orderByField;

	/** Tipo de join por defecto. */
	private RelationField.JoinType joinType;

	/** Propiedad de la cual se obtiene el valor. */
	private String propertyForObtainValue;

	/** Primer registro de la pagina; null sin paginacion. */
	private Integer firstResult;

	/** Cantidad de registros de la pagina; null sin paginacion. */
	private Integer maxResults;

	/** Indica si la consulta se pagina. */
	private Boolean isPaginable = Boolean.TRUE;

	/** Indica si se debe contar nuevamente el total de registros. */
	private Boolean countAgain = Boolean.TRUE;

	/** Parametros de busqueda; null cuando no hay. */
	private CriteriaSearch criteriaSearch;

	/** Restricciones adicionales de la consulta. */
	private List<CriteriaRestriction> criteriaRestrictions = new ArrayList<CriteriaRestriction>();

	/** Restricciones de los joins. */
	private JoinCriteriaRestriction joinRestrictions;

	/** Parametros de busqueda de los joins. */
	private Collection<CriteriaSearchParameter<?>> joinsCriteriaSearchParameter = new ArrayList<CriteriaSearchParameter<?>>();

	/** Propiedades dinamicas por nombre. */
	private Map<String, Object> dynamicProperties = new HashMap<String, Object>();

	/**
	 * Constructor por defecto.
	 */
	public SearchDTO() {
	}

	/**
	 * Indica si un objeto esta cargado: false para null y para un proxy o coleccion de Hibernate
	 * no inicializados.
	 *
	 * @param o objeto a revisar
	 * @return true si el objeto esta cargado
	 */
	public static boolean isLoaded(Object o) {
		return o != null && Hibernate.isInitialized(o);
	}

	/**
	 * Devuelve el objeto de persistencia asociado; para una entidad es el mismo objeto.
	 */
	@Override
	public Serializable getPOJO() {
		return this;
	}

	/**
	 * Agrega un left join sobre la ruta indicada; el alias es la ruta con "_" en lugar de "." y un
	 * "_" final, p.ej. "cliente.direccion" da "cliente_direccion_".
	 */
	@Override
	public void addJoin(String join) {
		joins.put(join, Join.leftJoin(join, buildAlias(join)));
	}

	/**
	 * Agrega un join del tipo indicado con sus condiciones.
	 */
	@Override
	public void addJoin(String path, RelationField.JoinType type, CriteriaSearchParameter<?>... parameters) {
		joins.put(path, Join.createJoin(path, buildAlias(path), type, parameters));
	}

	@Override
	public Join getJoin(String path) {
		return joins.get(path);
	}

	/**
	 * Devuelve los joins agregados, por ruta.
	 *
	 * @return mapa ruta - join
	 */
	public Map<String, Join> getJoins() {
		return joins;
	}

	/**
	 * Arma el alias de un join a partir de su ruta.
	 */
	private String buildAlias(String path) {
		return path.replace('.', '_') + "_";
	}

	/**
	 * Marca la propiedad para compararla contra nulo.
	 */
	@Override
	public void isNull(String propertyName) {
		isNullMap.put(propertyName, Boolean.TRUE);
	}

	@Override
	public void isNull(String propertyName, boolean isNull) {
		isNullMap.put(propertyName, isNull);
	}

	/**
	 * Devuelve false cuando la propiedad no esta marcada.
	 */
	@Override
	public boolean getIsNull(String propertyName) {
		return Boolean.TRUE.equals(isNullMap.get(propertyName));
	}

	/**
	 * Devuelve las propiedades marcadas para comparar contra nulo: TRUE es nulo, FALSE no nulo.
	 *
	 * @return mapa propiedad - marca
	 */
	public Map<String, Boolean> getIsNullProperties() {
		return isNullMap;
	}

	@Override
	public void isGreaterThan(String propertyName, Object value, boolean acceptEquals) {
		isGreaterThanMap.put(propertyName, value);
		isGreaterThanAcceptEqualsMap.put(propertyName, acceptEquals);
	}

	@Override
	public Object getIsGreaterThan(String propertyName) {
		return isGreaterThanMap.get(propertyName);
	}

	/**
	 * Devuelve los valores de las comparaciones mayor que, por propiedad.
	 *
	 * @return mapa propiedad - valor
	 */
	public Map<String, Object> getIsGreaterThanProperties() {
		return isGreaterThanMap;
	}

	/**
	 * Indica si la comparacion mayor que de la propiedad acepta el igual; false cuando no existe.
	 *
	 * @param propertyName nombre de la propiedad
	 * @return true para mayor o igual
	 */
	public boolean getIsGreaterThanAcceptEquals(String propertyName) {
		return Boolean.TRUE.equals(isGreaterThanAcceptEqualsMap.get(propertyName));
	}

	/**
	 * Indica si existen campos de orden.
	 */
	@Override
	public boolean existenCamposOrden() {
		return orderFields != null && !orderFields.isEmpty();
	}

	@Override
	public List<OrderBy> getOrderFields() {
		return orderFields;
	}

	@Override
	public void setOrderFields(List<OrderBy> orderFields) {
		this.orderFields = orderFields;
	}

	@Override
	public Integer getMaxResults() {
		return maxResults;
	}

	@Override
	public void setMaxResults(Integer maxResults) {
		this.maxResults = maxResults;
	}

	@Override
	public Integer getFirstResult() {
		return firstResult;
	}

	@Override
	public void setFirstResult(Integer firstResult) {
		this.firstResult = firstResult;
	}

	@Override
	public OrderBy getOrderByField() {
		return orderByField;
	}

	@Override
	public void setOrderByField(OrderBy orderByField) {
		this.orderByField = orderByField;
	}

	@Override
	public RelationField.JoinType getJoinType() {
		return joinType;
	}

	@Override
	public void setJoinType(RelationField.JoinType joinType) {
		this.joinType = joinType;
	}

	@Override
	public Boolean getIsPaginable() {
		return isPaginable;
	}

	@Override
	public void setIsPaginable(Boolean isPaginable) {
		this.isPaginable = isPaginable;
	}

	@Override
	public Boolean getCountAgain() {
		return countAgain;
	}

	@Override
	public void setCountAgain(Boolean countAgain) {
		this.countAgain = countAgain;
	}

	@Override
	public String getPropertyForObtainValue() {
		return propertyForObtainValue;
	}

	@Override
	public void setPropertyForObtainValue(String propertyForObtainValue) {
		this.propertyForObtainValue = propertyForObtainValue;
	}

	@Override
	public CriteriaSearch getCriteriaSearch() {
		return criteriaSearch;
	}

	@Override
	public void setCriteriaSearch(CriteriaSearch criteriaSearch) {
		this.criteriaSearch = criteriaSearch;
	}

	@Override
	public <T> void addDynamicProperty(String nombre, T valor) {
		dynamicProperties.put(nombre, valor);
	}

	@Override
	public <T> T getDynamicProperty(String nombre, Class<T> clase) {
		return clase.cast(dynamicProperties.get(nombre));
	}

	@Override
	public Object getDynamicProperty(String nombre) {
		return dynamicProperties.get(nombre);
	}

	@Override
	public Boolean hasDynamicProperty(String nombre) {
		return dynamicProperties.containsKey(nombre);
	}

	@Override
	public void removeDynamicProperty(String nombre) {
		dynamicProperties.remove(nombre);
	}

	@Override
	public Map<String, Object> getDynamicProperties() {
		return dynamicProperties;
	}

	/**
	 * Reemplaza todo el mapa de propiedades dinamicas.
	 */
	@Override
	public void setDynamicProperties(Map<String, Object> dynamicProperties) {
		this.dynamicProperties = dynamicProperties;
	}

	@Override
	public List<CriteriaRestriction> getCriteriaRestrictions() {
		return criteriaRestrictions;
	}

	@Override
	public void setCriteriaRestrictions(List<CriteriaRestriction> criteriaRestrictions) {
		this.criteriaRestrictions = criteriaRestrictions;
	}

	@Override
	public Collection<CriteriaSearchParameter<?>> getJoinsCriteriaSearchParameter() {
		return joinsCriteriaSearchParameter;
	}

	@Override
	public void setJoinsCriteriaSearchParameter(Collection<CriteriaSearchParameter<?>> joinsCriteriaSearchParameter) {
		this.joinsCriteriaSearchParameter = joinsCriteriaSearchParameter;
	}

	@Override
	public JoinCriteriaRestriction getJoinRestrictions() {
		return joinRestrictions;
	}

	@Override
	public void setJoinRestrictions(JoinCriteriaRestriction joinRestrictions) {
		this.joinRestrictions = joinRestrictions;
	}

	@Override
	public void addJoinCriteriaSearchParameter(CriteriaSearchParameter<?> joinCriteriaSearchParameter) {
		joinsCriteriaSearchParameter.add(joinCriteriaSearchParameter);
	}

}
