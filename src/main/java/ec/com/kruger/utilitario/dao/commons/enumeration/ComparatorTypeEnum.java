package ec.com.kruger.utilitario.dao.commons.enumeration;

/**
 * Tipos de comparadores que se pueden aplicar a una propiedad en las consultas.
 */
public enum ComparatorTypeEnum {

	LIKE_EXACT_COMPARATOR(Expression.LIKE_EXACT, null),
	LIKE_END_COMPARATOR(Expression.LIKE_END, null),
	LIKE_START_COMPARATOR(Expression.LIKE_START, null),
	LIKE_ANYWHERE_COMPARATOR(Expression.LIKE_ANYWHERE, null),
	INSENSITIVE_LIKE_EXACT_COMPARATOR(Expression.LIKE_EXACT, null),
	INSENSITIVE_LIKE_END_COMPARATOR(Expression.LIKE_END, null),
	INSENSITIVE_LIKE_START_COMPARATOR(Expression.LIKE_START, null),
	INSENSITIVE_LIKE_ANYWHERE_COMPARATOR(Expression.LIKE_ANYWHERE, null),
	EQUAL_COMPARATOR(null, "="),
	NOT_EQUAL_COMPARATOR(null, "<>"),
	GREATER_THAN_OR_EQUAL_COMPARATOR(null, ">="),
	GREATER_THAN_COMPARATOR(null, ">"),
	LESS_THAN_OR_EQUAL_COMPARATOR(null, "<="),
	LESS_THAN_COMPARATOR(null, "<"),
	IN_COMPARATOR(null, null),
	NOT_IN_COMPARATOR(null, null),
	BETWEEN_INCLUDE_COMPARATOR(null, null),
	BETWEEN_EXCLUDE_COMPARATOR(null, null),
	BETWEEN_EXCLUDE_ONLYTOP_COMPARATOR(null, null),
	BETWEEN_EXCLUDE_ONLYBOTTOM_COMPARATOR(null, null),
	IS_NULL(Expression.IS_NULL, null),
	IS_NOT_NULL(Expression.IS_NOT_NULL, null);

	/**
	 * Expresiones SQL asociadas a los comparadores LIKE y de nulidad.
	 */
	public enum Expression {
		LIKE_EXACT, LIKE_END, LIKE_START, LIKE_ANYWHERE, IS_NULL, IS_NOT_NULL;

		/**
		 * Arma la expresion sobre el sql recibido; las de nulidad agregan la prueba de nulo, las
		 * LIKE lo devuelven sin cambios.
		 *
		 * @param sql fragmento sql (columna o subconsulta)
		 * @return expresion sql
		 */
		public String buildExpression(String sql) {
			if (this == IS_NULL) {
				return sql + " is null";
			} else if (this == IS_NOT_NULL) {
				return sql + " is not null";
			}
			return sql;
		}
	}

	/**
	 * Expresion del comparador; null para los que no son LIKE ni de nulidad.
	 */
	private final Expression expression;

	/**
	 * Operador sql infijo del comparador; null cuando no tiene uno.
	 */
	private final String labelSymbol;

	private ComparatorTypeEnum(Expression expression, String labelSymbol) {
		this.expression = expression;
		this.labelSymbol = labelSymbol;
	}

	public Expression getExpression() {
		return expression;
	}

	public String getLabelSymbol() {
		return labelSymbol;
	}

}
