/*
 * Adds static factories for subquery criteria on top of Hibernate's Subqueries: null checks on a
 * subquery's result and a property comparison against a COALESCE-wrapped subquery.
 */
package ec.com.kruger.utilitario.dao.commons.hibernate.criterion;

import ec.com.kruger.utilitario.dao.commons.enumeration.ComparatorTypeEnum;

import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.DetachedCriteria;

/**
 * Helper para las subqueries, tiene las especializaciones que implementa Subquery
 * 
 * 
 * @see org.hibernate.criterion.Subqueries
 */
@Deprecated
public class Subqueries extends org.hibernate.criterion.Subqueries {

    public static Criterion isNull(DetachedCriteria detachedCriteria) {
	return new NullSubqueryExpression(detachedCriteria, ComparatorTypeEnum.IS_NULL.getExpression());
    }

    public static Criterion isNotNull(DetachedCriteria detachedCriteria) {
	return new NullSubqueryExpression(detachedCriteria, ComparatorTypeEnum.IS_NOT_NULL.getExpression());
    }

    /**
     * valueIfNull comes before the criteria here but is passed last to the constructor, where it
     * becomes the only function parameter.
     */
    public static Criterion propertyCoalesce(String propertyName,
	    ComparatorTypeEnum comparatorTypeEnum, Object valueIfNull, DetachedCriteria detachedCriteria) {
	return new CoalesceSubqueryExpression(propertyName, comparatorTypeEnum, detachedCriteria, valueIfNull);
    }
}
