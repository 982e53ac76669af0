/*
 * Builds a property-to-subquery comparison whose subquery goes through the COALESCE SQL function,
 * with the single valueIfNull handed to the parent as the only extra function argument after the
 * subquery SQL.
 */
package ec.com.kruger.utilitario.dao.commons.hibernate.criterion;

import ec.com.kruger.utilitario.dao.commons.enumeration.ComparatorTypeEnum;
import ec.com.kruger.utilitario.dao.commons.sql.SQLFunctionEnum;

import org.hibernate.criterion.DetachedCriteria;

@Deprecated
public class CoalesceSubqueryExpression extends SQLFunctionSubqueryExpression {

    protected CoalesceSubqueryExpression(String propertyName,
	    ComparatorTypeEnum comparatorTypeEnum, DetachedCriteria detachedCriteria, Object valueIfNull) {
	super(propertyName, comparatorTypeEnum, detachedCriteria, valueIfNull);
    }

    @Override
    protected SQLFunctionEnum getSQLFunction() {
	return SQLFunctionEnum.COALESCE;
    }

}
