package ec.com.kruger.utilitario.dao.commons.hibernate.criterion;

import ec.com.kruger.utilitario.dao.commons.enumeration.ComparatorTypeEnum;

import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.criterion.CriteriaQuery;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.SubqueryExpression;

/**
 * Condiciones de nulidad para las Subqueries.
 */
@Deprecated
public class NullSubqueryExpression extends SubqueryExpression {

    private ComparatorTypeEnum.Expression nullExpression;

    protected NullSubqueryExpression(DetachedCriteria detachedCriteria,
	    ComparatorTypeEnum.Expression nullExpression) {
	// Operator and quantifier are null because the condition only tests the subquery itself; it
	// has no left-hand value, so it hands Hibernate only the subquery's own values.
	super(null, null, detachedCriteria);
	this.nullExpression = nullExpression;
    }

    /**
     * An empty left side makes the SQL start directly with the subquery.
     */
    protected String toLeftSqlString(Criteria criteria, CriteriaQuery criteriaQuery) {
	return "";
    }

    @Override
    public String toSqlString(Criteria criteria, CriteriaQuery criteriaQuery) throws HibernateException {
	// The null test is built around the complete subquery SQL produced by the parent.
	return nullExpression.buildExpression(super.toSqlString(criteria, criteriaQuery));
    }

}
