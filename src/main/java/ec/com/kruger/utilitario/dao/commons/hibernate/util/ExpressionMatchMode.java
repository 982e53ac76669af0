/*
 * Maps each LIKE variant of ComparatorTypeEnum.Expression to the Hibernate MatchMode with the same
 * anchoring, END, START, ANYWHERE or EXACT, and rejects any other expression with a DAOException.
 */
package ec.com.kruger.utilitario.dao.commons.hibernate.util;

import ec.com.kruger.utilitario.dao.commons.enumeration.ComparatorTypeEnum;
import ec.com.kruger.utilitario.dao.commons.exception.DAOException;

import org.hibernate.criterion.MatchMode;

public class ExpressionMatchMode {

	/**
	 * A null expression fails at the first equals call with NullPointerException.
	 */
	public static MatchMode obtainMatchMode(ComparatorTypeEnum.Expression expression) {
		if (expression.equals(ComparatorTypeEnum.Expression.LIKE_END)) {
			return MatchMode.END;
		} else if (expression.equals(ComparatorTypeEnum.Expression.LIKE_START)) {
			return MatchMode.START;
		} else if (expression.equals(ComparatorTypeEnum.Expression.LIKE_ANYWHERE)) {
			return MatchMode.ANYWHERE;
		} else if (expression.equals(ComparatorTypeEnum.Expression.LIKE_EXACT)) {
			return MatchMode.EXACT;
		} else {
			throw new DAOException("objeto Expression no compatible con objeto MatchMode");
		}
	}

}
