/*
 * Sets the contract for search templates. It covers joins, is-null and greater-than conditions,
 * ordering, paging through firstResult, maxResults, isPaginable and countAgain, a CriteriaSearch
 * with restriction lists, and a name-keyed map of dynamic properties. All members except the seven
 * dynamic-property methods are marked deprecated.
 */
package ec.com.kruger.utilitario.dao.commons.dto;

import ec.com.kruger.utilitario.dao.commons.annotations.RelationField;
import ec.com.kruger.utilitario.dao.commons.hibernate.CriteriaSearch;
import ec.com.kruger.utilitario.dao.commons.hibernate.CriteriaSearchParameter;
import ec.com.kruger.utilitario.dao.commons.hibernate.restriction.CriteriaRestriction;
import ec.com.kruger.utilitario.dao.commons.hibernate.restriction.JoinCriteriaRestriction;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public interface ISearchDTO extends Serializable {

    @Deprecated
	public abstract void addJoin(String join);

    /**
     * This overload adds a join type and any number of search parameters for the joined path,
     * beyond the plain path form above.
     */
    @Deprecated
	public abstract void addJoin(String path, RelationField.JoinType type,
			CriteriaSearchParameter<?>... parameters);

    @Deprecated
	public abstract Join getJoin(String path);

    /**
     * The single-argument form only names the property. The overload with a boolean lets the
     * caller choose the value that getIsNull returns.
     */
    @Deprecated
	public abstract void isNull(String propertyName);

    @Deprecated
	public abstract boolean getIsNull(String propertyName);

    @Deprecated
	public abstract void isNull(String propertyName, boolean isNull);

    /**
     * acceptEquals tells whether the bound itself is included in the greater-than condition.
     */
    @Deprecated
	public abstract void isGreaterThan(String propertyName, Object value,
			boolean acceptEquals);

    @Deprecated
	public abstract Object getIsGreaterThan(String propertyName);

    @Deprecated
	public abstract boolean existenCamposOrden();

    @Deprecated
	public abstract List<OrderBy> getOrderFields();

    @Deprecated
	public abstract void setOrderFields(List<OrderBy> orderFields);

    /**
     * Paging uses firstResult as the offset and maxResults as the page size, together with the
     * isPaginable and countAgain flags below.
     */
    @Deprecated
	public abstract Integer getMaxResults();

    @Deprecated
	public abstract void setMaxResults(Integer maxResults);

    @Deprecated
	public abstract Integer getFirstResult();

    @Deprecated
	public abstract void setFirstResult(Integer firstResult);

    @Deprecated
	public abstract OrderBy getOrderByField();

    @Deprecated
	public abstract void setOrderByField(OrderBy orderByField);

    @Deprecated
	public abstract RelationField.JoinType getJoinType();

    @Deprecated
	public abstract void setJoinType(RelationField.JoinType joinType);

    @Deprecated
	public abstract Boolean getIsPaginable();

    @Deprecated
	public abstract Boolean getCountAgain();

    @Deprecated
	public abstract void setCountAgain(Boolean countAgain);

    @Deprecated
	public abstract String getPropertyForObtainValue();

    @Deprecated
	public abstract void setPropertyForObtainValue(
			String propertyForObtainValue);

    @Deprecated
	public abstract CriteriaSearch getCriteriaSearch();

    @Deprecated
	public abstract void setCriteriaSearch(CriteriaSearch criteriaSearch);

    /**
     * This returns the template as a Serializable object, not as a typed entity.
     */
    @Deprecated
	public abstract Serializable getPOJO();

    @Deprecated
	public abstract void setIsPaginable(Boolean isPaginable);

	/**
	 * The dynamic properties are keyed by name and are the only members not marked deprecated.
	 */
	public abstract <T> void addDynamicProperty(String nombre, T valor);
	
	/**
	 * This overload takes a Class so that the value comes back typed. The next overload returns a
	 * plain Object.
	 */
	public abstract <T> T getDynamicProperty(String nombre, Class<T> clase);
	
	public abstract Object getDynamicProperty(String nombre);
	
	public abstract Boolean hasDynamicProperty(String nombre);
	
	public abstract void removeDynamicProperty(String nombre);

	public abstract Map<String, Object> getDynamicProperties();

	/**
	 * This setter takes a whole map, unlike addDynamicProperty, which adds a single entry.
	 */
	public abstract void setDynamicProperties(
			Map<String, Object> dynamicProperties);

    @Deprecated
	public abstract List<CriteriaRestriction> getCriteriaRestrictions();

    @Deprecated
	public abstract void setCriteriaRestrictions(
			List<CriteriaRestriction> criteriaRestrictions);

    @Deprecated
	public abstract Collection<CriteriaSearchParameter<?>> getJoinsCriteriaSearchParameter();

    @Deprecated
	public abstract void setJoinsCriteriaSearchParameter(
			Collection<CriteriaSearchParameter<?>> joinsCriteriaSearchParameter);

    @Deprecated
	public abstract JoinCriteriaRestriction getJoinRestrictions();

    @Deprecated
	public abstract void setJoinRestrictions(
			JoinCriteriaRestriction joinRestrictions);

    /**
     * This adds one parameter at a time to the collection that the setter above replaces
     * wholesale.
     */
    @Deprecated
	public abstract void addJoinCriteriaSearchParameter(
			CriteriaSearchParameter<?> joinCriteriaSearchParameter);
}
