/*
 * Renders a comparison between a property and a subquery wrapped in an SQL function that each
 * subclass picks. toSqlString writes the property side, then the comparator symbol, then the
 * function sentence built from the subquery SQL followed by the stored parameters.
 */
package ec.com.kruger.utilitario.dao.commons.hibernate.criterion;

import ec.com.kruger.utilitario.dao.commons.enumeration.ComparatorTypeEnum;
import ec.com.kruger.utilitario.dao.commons.sql.SQLFunctionEnum;

import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.criterion.CriteriaQuery;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.PropertySubqueryExpression;

/**
 * Para utilizar funciones sql de forma simple en las subqueries.
 */
@Deprecated
public abstract class SQLFunctionSubqueryExpression extends PropertySubqueryExpression {

    private ComparatorTypeEnum comparatorTypeEnum;
    private Object[] sQLFunctionParameters;

    protected SQLFunctionSubqueryExpression(String propertyName,
	    ComparatorTypeEnum comparatorTypeEnum, DetachedCriteria detachedCriteria,
	    Object... sQLFunctionParameters) {
	// Operator and quantifier stay null so the parent renders no comparator; the symbol comes only
	// from comparatorTypeEnum in toSqlString.
	super(propertyName, null, null, detachedCriteria);
	this.comparatorTypeEnum = comparatorTypeEnum;
	this.sQLFunctionParameters = sQLFunctionParameters;
    }

    protected abstract SQLFunctionEnum getSQLFunction();

    // el lado izquierdo se arma en toSqlString
    @Override
    protected String toLeftSqlString(Criteria criteria, CriteriaQuery cq) {
	return "";
    }

    @Override
    public String toSqlString(Criteria criteria, CriteriaQuery cq)
	    throws HibernateException {
	StringBuffer sb = new StringBuffer();
	sb.append(super.toLeftSqlString(criteria, cq));

	// With no enum or no symbol, the left side is followed directly by the function sentence.
	if (comparatorTypeEnum != null && comparatorTypeEnum.getLabelSymbol() != null) {
	    sb.append(' ').append(comparatorTypeEnum.getLabelSymbol()).append(' ');
	}

	// The subquery SQL always goes first: with one parameter such as valueIfNull, arguments is
	// [subquery SQL, valueIfNull]; with none it holds only the subquery.
	int parametersLength = this.sQLFunctionParameters.length;
	Object[] arguments = new Object[parametersLength + 1];
	arguments[0] = super.toSqlString(criteria, cq);

	System.arraycopy(this.sQLFunctionParameters, 0, arguments, 1, parametersLength);

	sb.append(this.getSQLFunction().buildSentence(arguments));
	return sb.toString();
    }
}
