/*
 * Collects search parameters keyed by parameter pattern and then by comparator, so one pattern can
 * carry several comparisons, and holds the distinct projection setup as either a set of property
 * names or a DtoResultTransformer. The addDistinctSearchParameter overloads keep those two
 * exclusive: the string-only form clears the transformer and the others clear the set. Getters
 * hand back the stored map, set and collections themselves.
 */
package ec.com.kruger.utilitario.dao.commons.hibernate;

import ec.com.kruger.utilitario.dao.commons.enumeration.ComparatorTypeEnum;
import ec.com.kruger.utilitario.dao.commons.hibernate.transformers.DtoResultTransformer;

import java.io.Serializable;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

@Deprecated
public class CriteriaSearch implements Serializable {

	/**
	 * A second parameter with the same pattern and comparator replaces the first; different
	 * comparators sit side by side.
	 */
	private Map<String, Map<ComparatorTypeEnum, CriteriaSearchParameter<?>>> criteriaParameterMap = new HashMap<String, Map<ComparatorTypeEnum, CriteriaSearchParameter<?>>>();
	private Set<String> proyeccionesDistinct = null;
	private DtoResultTransformer resultTransformer = null;
	
	/**
	 * Keeps the comparators already stored for the pattern; for example, adding a LIKE and then an
	 * EQUALS on one pattern leaves two entries.
	 */
	public void addCriteriaSearchParameter(CriteriaSearchParameter<?> criteriaParameter) {
		if (criteriaParameterMap.get(criteriaParameter.getParameterPattern()) == null) {
			criteriaParameterMap.put(criteriaParameter.getParameterPattern(), new HashMap<ComparatorTypeEnum, CriteriaSearchParameter<?>>());
		}
		criteriaParameterMap.get(criteriaParameter.getParameterPattern()).put(criteriaParameter.getComparator(), criteriaParameter);
	}
	/**
	 * Replaces the whole inner map, so earlier comparators for this pattern are dropped; the same
	 * example leaves only EQUALS.
	 */
	public void setCriteriaSearchParameter(CriteriaSearchParameter<?> criteriaParameter) {
		criteriaParameterMap.put(criteriaParameter.getParameterPattern(), new HashMap<ComparatorTypeEnum, CriteriaSearchParameter<?>>());
		criteriaParameterMap.get(criteriaParameter.getParameterPattern()).put(criteriaParameter.getComparator(), criteriaParameter);
	}
	
	public void addDistinctSearchParameter(String... parameterPattern) {
		resultTransformer = null;
		if (proyeccionesDistinct == null) {
			// Insertion order is kept and repeated names are stored once.
			proyeccionesDistinct = new LinkedHashSet<String>();
		}
		for (String propertyName : parameterPattern) {
			proyeccionesDistinct.add(propertyName);
		}
	}
	
	public void addDistinctSearchParameter( Class<?> resultClass, String[] distinctPropertyNames, String[] propertyNamesResult ){
		proyeccionesDistinct = null;
		resultTransformer = new DtoResultTransformer( resultClass, distinctPropertyNames, propertyNamesResult );
	}
	
	public void addDistinctSearchParameter( String[] distinctPropertyNames, String[] propertyNamesResult ){
		proyeccionesDistinct = null;
		resultTransformer = new DtoResultTransformer( null, distinctPropertyNames, propertyNamesResult );
	}
	
	public void addDistinctSearchParameter( Class<?> resultClass, String[] distinctPropertyNames ){
		proyeccionesDistinct = null;
		// The same names serve as both the distinct properties and the result properties.
		resultTransformer = new DtoResultTransformer( resultClass, distinctPropertyNames, distinctPropertyNames );
	}
	
	public CriteriaSearchParameter<?> getCriteriaSearchParameter(String parameterPattern) {
		if (criteriaParameterMap.get(parameterPattern) == null) {
			return null;
		}
		// The inner map is never empty once created, but with several comparators the entry
		// returned follows HashMap iteration order, not insertion order.
		return criteriaParameterMap.get(parameterPattern).values().iterator().next();
	}
	
	public Collection<CriteriaSearchParameter<?>> getCriteriaSearchParameterList(String parameterPattern) {
		if (criteriaParameterMap.containsKey(parameterPattern)) {
			return criteriaParameterMap.get(parameterPattern).values();
		} else {
			// Returns null, not an empty collection, when the pattern was never added.
			return null;
		}
	}
	
	public Map<String, Map<ComparatorTypeEnum, CriteriaSearchParameter<?>>> getCriteriaParameterMap() {
		return criteriaParameterMap;
	}
	
	public Set<String> getProyeccionesDistinct() {
		return proyeccionesDistinct;
	}
	public DtoResultTransformer getResultTransformer() {
		return resultTransformer;
	}
	public void setResultTransformer(DtoResultTransformer resultTransformer) {
		this.resultTransformer = resultTransformer;
	}
	
}
