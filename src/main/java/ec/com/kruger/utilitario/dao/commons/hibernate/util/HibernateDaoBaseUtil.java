package ec.com.kruger.utilitario.dao.commons.hibernate.util;

import ec.com.kruger.utilitario.dao.commons.enumeration.ComparatorTypeEnum;
import ec.com.kruger.utilitario.dao.commons.enumeration.TrimTypeEnum;
import ec.com.smx.framework.common.util.dto.RangeValue;

import java.util.Collection;

import org.apache.commons.lang3.StringUtils;
import org.hibernate.Criteria;
import org.hibernate.criterion.Conjunction;
import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.Disjunction;
import org.hibernate.criterion.Junction;
import org.hibernate.criterion.Restrictions;

/**
 * <b> Clase que representa la clase utilitaria para utilizar como ayuda al {@link ec.com.kruger.utilitario.dao.commons.hibernate.BaseH}. </b>
 * */
public final class HibernateDaoBaseUtil {

	/**
	 * The class has no instance fields, so this one shared instance serves every caller.
	 */
	private static final HibernateDaoBaseUtil INSTANCIA = new HibernateDaoBaseUtil();

	private HibernateDaoBaseUtil() {
	}
	
	/**
	 * Retorna la instancia de la clase.
	 * @return instancia de la clase.
	 * */
	public static HibernateDaoBaseUtil getInstancia(){
		return INSTANCIA;
	}

	/**
	 * Agrega una expresi&oacute;n al {@link Criteria} actualmente utilizado.
	 * @param qbcSelect {@link Criteria} al que se va a agregar la expresi&oacute; generada.
	 * @param propertyName nombre de la propiedad.
	 * @param propertyValue valor de la propiedad para aplicar la comparaci&oacute;n.
	 * @param propertyType tipo de la propiedad.
	 * @param comparatorID tipo de comparador que se desea aplicar.
	 * */
	public <T> void addExpression(Criteria qbcSelect, String propertyName, T propertyValue, Class<?> propertyType, ComparatorTypeEnum comparatorID) {
		// Uses no alias; the overload it calls adds no negation and TrimTypeEnum.ALL.
		addExpression(qbcSelect, null, propertyName, propertyValue, propertyType, comparatorID);
	}

	/**
	 * Agrega una expresi&oacute;n al {@link Criteria} actualmente utilizado.
	 * @param qbcSelect {@link Criteria} al que se va a agregar la expresi&oacute; generada.
	 * @param alias alias utilizado para la generacion del {@link String} del nombre de la propiedad. El resultado final o el
	 * 			utilizado sera <code> alias + &quot;.&quot; + propertyName <code>.
	 * @param propertyName nombre de la propiedad.
	 * @param propertyValue valor de la propiedad para aplicar la comparaci&oacute;n.
	 * @param propertyType tipo de la propiedad.
	 * @param comparatorID tipo de comparador que se desea aplicar.
	 * */
	@SuppressWarnings("unused")
	public <T> void addExpression(Criteria qbcSelect, String alias, String propertyName, T propertyValue, Class<?> propertyType, ComparatorTypeEnum comparatorID) {
		// Defaults to no negation and TrimTypeEnum.ALL, so String values are fully trimmed and
		// blank ones drop the filter.
		addExpression(qbcSelect, alias, propertyName, propertyValue, propertyType, comparatorID, Boolean.FALSE, TrimTypeEnum.ALL);
	}

	/**
	 * Agrega una expresi&oacute;n al {@link Criteria} actualmente utilizado.
	 * @param qbcSelect {@link Criteria} al que se va a agregar la expresi&oacute; generada.
	 * @param propertyName nombre de la propiedad.
	 * @param propertyValue valor de la propiedad para aplicar la comparaci&oacute;n.
	 * @param propertyType tipo de la propiedad.
	 * @param comparatorID tipo de comparador que se desea aplicar.
	 * @param denyComparation si el resultado de la comparacion va a estar negado.
	 * */
	public <T> void addExpression(Criteria qbcSelect, String propertyName, T propertyValue, Class<?> propertyType, ComparatorTypeEnum comparatorID, Boolean denyComparation) {
		// Same defaults as the alias-free overload, except that the caller chooses the negation.
		addExpression(qbcSelect, null, propertyName, propertyValue, propertyType, comparatorID, denyComparation, TrimTypeEnum.ALL);
	}

	/**
	 * Crea una expresi&oacute;n sobre un {@link Criteria} el cual se aplicara en una consulta.
	 * @param alias alias utilizado para la generacion del {@link String} del nombre de la propiedad. El resultado final o el
	 * 			utilizado sera <code> alias + &quot;.&quot; + propertyName <code>.
	 * @param fieldProperty propiedad que se va a utilizar para la comparacion.
	 * @param propertyValue valor de la propiedad para aplicar la comparaci&oacute;n.
	 * @param propertyType tipo de la propiedad.
	 * @param comparatorID tipo de comparador que se desea aplicar.
	 * @param denyComparation si el resultado de la comparacion va a estar negado.
	 * @param trimType tipo de trim que se aplicara en la comparacion.
	 * 			En caso de enviar un valor en <code>null</code> no se aplicara ningun trim.
	 * @return<br>
	 * 			<code>expresion</code> si el valor y la comparacion son validos.<br>
	 * 			<code>null</code> el valor o el comparador no son validos.
	 * */
	@SuppressWarnings("unchecked")
	public <T> Criterion addExpression(String alias, String fieldProperty, T propertyValue, Class<?> propertyType, ComparatorTypeEnum comparatorID, Boolean denyComparation, TrimTypeEnum trimType) {

		// This method builds the restriction without adding it anywhere. It returns null for an
		// empty array or collection, for a string that trims to nothing (except for null checks),
		// and for a value whose type the comparator does not handle. propertyName is resolved once
		// and reused by every branch.
		Criterion criterion = null;
		String propertyName;

		// Example: alias "a" with field "codigo" gives "a.codigo". A null alias uses the field
		// name unchanged.
		if (alias != null) {
			propertyName = alias + "." + fieldProperty;
		}
		else {
			propertyName = fieldProperty;
		}

		if (propertyValue != null) {
			// String[] also passes the Comparable<?>[] check, so empty string arrays stop here
			// too. Returning null keeps an empty IN list or an empty OR group out of the query.
			if (((propertyValue instanceof Comparable<?>[]) && (((Comparable<?>[]) propertyValue).length == 0))
					|| ((propertyValue instanceof Collection<?>) && (((Collection<?>) propertyValue).isEmpty()))) {
				return criterion;
			}
			else {
				// A null or NONE trim type, or a value that is not a String, leaves the value
				// untouched.
				if ((propertyValue instanceof String) && (trimType != null) && !trimType.equals(TrimTypeEnum.NONE)) {
					StringBuilder stringValue = new StringBuilder((String) propertyValue);
	
					if (trimType.equals(TrimTypeEnum.ALL)) {
						// trimToNull removes all leading and trailing characters up to code 32,
						// not only spaces, and turns a blank value into null.
						propertyValue = (T) StringUtils.trimToNull(stringValue.toString());
					}
					else {
						// start is reused: it stays 0 for the leading trim and tracks the last
						// index for the trailing trim.
						int start = 0;
	
						if (trimType.equals(TrimTypeEnum.RIGHT)) {
							start = stringValue.length() - 1;
	
							// The start >= 0 guard matters once the value is all spaces:
							// lastIndexOf returns -1 on an empty builder, which would equal start
							// and call delete(-1, 0). Example: "ab  " becomes "ab".
							while (start >= 0 && stringValue.lastIndexOf(" ") == start) {
								stringValue.delete(start, (start + 1));
								start = stringValue.length() - 1;
							}
						}
						else {
							// Any trim type other than ALL, NONE and RIGHT strips leading ' '
							// characters only, not tabs. On an empty builder indexOf returns -1,
							// which ends the loop. Example: "  ab " becomes "ab ".
							while (stringValue.indexOf(" ") == start) {
								stringValue.delete(start, (start + 1));
							}
						}
	
						if (stringValue.length() == 0) {
							// A value that trims to nothing becomes null. No instanceof branch
							// below matches null, so every comparator except IS_NULL and
							// IS_NOT_NULL then returns null, meaning no filter.
							propertyValue = null;
						}
						else {
							// The cast is sound because this branch is entered only when the value
							// is a String.
							propertyValue = (T) stringValue.toString();
						}
					}
				}
	
				// This switch is reached only with a non-null value. A value whose type matches
				// none of a comparator's branches leaves criterion null.
				switch (comparatorID) {
					case LIKE_EXACT_COMPARATOR:
					case LIKE_END_COMPARATOR:
					case LIKE_START_COMPARATOR:
					case LIKE_ANYWHERE_COMPARATOR:
	
						if (propertyValue instanceof String) {
							// The match mode comes from the comparator's expression, so the four
							// LIKE comparators share this code.
							criterion = getComparation(Restrictions.like(propertyName,(String) propertyValue, ExpressionMatchMode.obtainMatchMode(comparatorID.getExpression())), denyComparation);
	
						}
						else if (propertyValue instanceof String[]) {
							Junction disjunction = Restrictions.disjunction();
	
							// Each pattern is ORed. With denyComparation, each pattern is negated
							// inside the OR rather than negating the whole group.
							for (String value : (String[]) propertyValue) {
								setComparation(disjunction, Restrictions.like(propertyName, value, ExpressionMatchMode.obtainMatchMode(comparatorID.getExpression())), denyComparation);
							}
	
							criterion = disjunction;
	
						}
						else if (propertyValue instanceof Collection) {
							Disjunction disjunction = Restrictions.disjunction();
	
							for (Object value : (Collection<?>) propertyValue) {
								// String.valueOf turns each element into its text, so a null
								// element becomes the literal pattern "null".
								setComparation(disjunction, Restrictions.like(propertyName, String.valueOf(value), ExpressionMatchMode.obtainMatchMode(comparatorID.getExpression())), denyComparation);
							}
	
							criterion = disjunction;
	
						}
	
						break;
	
					case INSENSITIVE_LIKE_EXACT_COMPARATOR:
					case INSENSITIVE_LIKE_END_COMPARATOR:
					case INSENSITIVE_LIKE_START_COMPARATOR:
					case INSENSITIVE_LIKE_ANYWHERE_COMPARATOR:
	
						if (propertyValue instanceof String) {
							criterion = getComparation(Restrictions.ilike(propertyName, (String) propertyValue, ExpressionMatchMode.obtainMatchMode(comparatorID.getExpression())), denyComparation);
	
						}
						else if (propertyValue instanceof String[]) {
							Disjunction disjunction = Restrictions.disjunction();
	
							for (String value : (String[]) propertyValue) {
								setComparation(disjunction, Restrictions.ilike(propertyName, value, ExpressionMatchMode.obtainMatchMode(comparatorID.getExpression())), denyComparation);
							}
	
							criterion = disjunction;
	
						}
						else if (propertyValue instanceof Collection) {
							Disjunction disjunction = Restrictions.disjunction();
	
							for (Object value : (Collection<?>) propertyValue) {
								setComparation(disjunction, Restrictions.ilike(propertyName, String.valueOf(value), ExpressionMatchMode.obtainMatchMode(comparatorID.getExpression())), denyComparation);
							}
	
							criterion = disjunction;
	
						}
	
						break;
	
					case EQUAL_COMPARATOR:
	
						// A String or any other single value matches here first; the array branch
						// is reached only because arrays are not Comparable.
						if (propertyValue instanceof Comparable<?>) {
							criterion = getComparation(Restrictions.eq(propertyName, propertyValue), denyComparation);
	
						}
						else if (propertyValue instanceof Comparable<?>[]) {
							Disjunction disjunction = Restrictions.disjunction();
	
							for (Comparable<?> value : (Comparable<?>[]) propertyValue) {
								// A null element becomes a null check, because an SQL equality
								// against null never matches. With denyComparation it becomes IS
								// NOT NULL instead.
								if (value == null) {
									setNullComparation(disjunction, propertyName, denyComparation);
								}
								else {
									setComparation(disjunction, Restrictions.eq(propertyName, value), denyComparation);
								}
							}
	
							criterion = disjunction;
	
						}
						else if (propertyValue instanceof Collection<?>) {
							Disjunction disjunction = Restrictions.disjunction();
	
							for (Object value : (Collection<?>) propertyValue) {
								if (value == null) {
									setNullComparation(disjunction, propertyName, denyComparation);
								}
								else {
									setComparation(disjunction, Restrictions.eq(propertyName, value), denyComparation);
								}
							}
	
							criterion = disjunction;
	
						}
	
						break;
	
					case NOT_EQUAL_COMPARATOR:
	
						if (propertyValue instanceof Comparable<?>) {
							// Inequality is built as a negated eq, so denyComparation true turns
							// it back into a plain equality.
							criterion = getComparation(Restrictions.eq(propertyName, propertyValue), !denyComparation);
						}
						else if (propertyValue instanceof Comparable<?>[]) {
							Disjunction disjunction = Restrictions.disjunction();
	
							for (Comparable<?> value : (Comparable<?>[]) propertyValue) {
								setComparation(disjunction, Restrictions.eq(propertyName, value), !denyComparation);
							}
	
							criterion = disjunction;
	
						}
						else if (propertyValue instanceof Collection<?>) {
							Disjunction disjunction = Restrictions.disjunction();
	
							for (Object value : (Collection<?>) propertyValue) {
								setComparation(disjunction, Restrictions.eq(propertyName, value), !denyComparation);
							}
	
							criterion = disjunction;
	
						}
	
						break;
	
					case GREATER_THAN_OR_EQUAL_COMPARATOR:
	
						if (propertyValue instanceof Comparable<?>) {
							criterion = getComparation(Restrictions.ge(propertyName, propertyValue), denyComparation);
	
						}
						else if (propertyValue instanceof Comparable<?>[]) {
							Disjunction disjunction = Restrictions.disjunction();
	
							for (Comparable<?> value : (Comparable<?>[]) propertyValue) {
								setComparation(disjunction, Restrictions.ge(propertyName, value), denyComparation);
							}
	
							criterion = disjunction;
	
						}
						else if (propertyValue instanceof Collection<?>) {
							Disjunction disjunction = Restrictions.disjunction();
	
							for (Object value : (Collection<?>) propertyValue) {
								setComparation(disjunction, Restrictions.ge(propertyName, value), denyComparation);
							}
	
							criterion = disjunction;
	
						}
	
						break;
	
					case GREATER_THAN_COMPARATOR:
	
						if (propertyValue instanceof Comparable<?>) {
							criterion = getComparation(Restrictions.gt(propertyName, propertyValue), denyComparation);
	
						}
						else if (propertyValue instanceof Comparable<?>[]) {
							Disjunction disjunction = Restrictions.disjunction();
	
							for (Comparable<?> value : (Comparable<?>[]) propertyValue) {
								setComparation(disjunction, Restrictions.gt(propertyName, value), denyComparation);
							}
	
							criterion = disjunction;
	
						}
						else if (propertyValue instanceof Collection<?>) {
							Disjunction disjunction = Restrictions.disjunction();
	
							for (Object value : (Collection<?>) propertyValue) {
								setComparation(disjunction, Restrictions.gt(propertyName, value), denyComparation);
							}
	
							criterion = disjunction;
	
						}
	
						break;
	
					case LESS_THAN_OR_EQUAL_COMPARATOR:
	
						if (propertyValue instanceof Comparable<?>) {
							criterion = getComparation(Restrictions.le(propertyName, propertyValue), denyComparation);
	
						}
						else if (propertyValue instanceof Comparable<?>[]) {
							Disjunction disjunction = Restrictions.disjunction();
	
							for (Comparable<?> value : (Comparable<?>[]) propertyValue) {
								setComparation(disjunction, Restrictions.le(propertyName, value), denyComparation);
							}
	
							criterion = disjunction;
	
						}
						else if (propertyValue instanceof Collection<?>) {
							Disjunction disjunction = Restrictions.disjunction();
	
							for (Object value : (Collection<?>) propertyValue) {
								setComparation(disjunction, Restrictions.le(propertyName, value), denyComparation);
							}
	
							criterion = disjunction;
	
						}
	
						break;
	
					case LESS_THAN_COMPARATOR:
	
						if (propertyValue instanceof Comparable<?>) {
							criterion = getComparation(Restrictions.lt(propertyName, propertyValue), denyComparation);
	
						}
						else if (propertyValue instanceof Comparable<?>[]) {
							Disjunction disjunction = Restrictions.disjunction();
	
							for (Comparable<?> value : (Comparable<?>[]) propertyValue) {
								setComparation(disjunction, Restrictions.lt(propertyName, value), denyComparation);
							}
	
							criterion = disjunction;
	
						}
						else if (propertyValue instanceof Collection<?>) {
							Disjunction disjunction = Restrictions.disjunction();
	
							for (Object value : (Collection<?>) propertyValue) {
								setComparation(disjunction, Restrictions.lt(propertyName, value), denyComparation);
							}
	
							criterion = disjunction;
	
						}
	
						break;
	
					case IN_COMPARATOR:
	
						// Collection is tested before Comparable. A single Comparable falls back
						// to eq, so IN with one plain value behaves like EQUAL_COMPARATOR.
						if (propertyValue instanceof Collection<?>) {
							Collection<?> collectionValues = (Collection<?>) propertyValue;
							criterion = getComparation(Restrictions.in(propertyName,collectionValues), denyComparation);
	
						}
						else if (propertyValue instanceof Comparable<?>[]) {
							Comparable<?>[] comparableValues = (Comparable<?>[]) propertyValue;
							criterion = getComparation(Restrictions.in(propertyName,comparableValues), denyComparation);
	
						}
						else if (propertyValue instanceof Comparable<?>) {
							criterion = getComparation(Restrictions.eq(propertyName, propertyValue), denyComparation);
	
						}
	
						break;
	
					case NOT_IN_COMPARATOR:
	
						if (propertyValue instanceof Collection<?>) {
							Collection<?> collectionValues = (Collection<?>) propertyValue;
							// NOT IN is the IN restriction with the negation flag flipped, so
							// denyComparation true yields a plain IN.
							criterion = getComparation(Restrictions.in(propertyName,collectionValues), !denyComparation);
	
						}
						else if (propertyValue instanceof Comparable<?>[]) {
							Comparable<?>[] comparableValues = (Comparable<?>[]) propertyValue;
							criterion = getComparation(Restrictions.in(propertyName,comparableValues), !denyComparation);
	
						}
						else if (propertyValue instanceof Comparable<?>) {
							criterion = getComparation(Restrictions.eq(propertyName, propertyValue), !denyComparation);
						}
	
						break;
	
					case BETWEEN_INCLUDE_COMPARATOR:
						// RangeValue is tested before arrays, so a single range never reaches the
						// array branch.
						if (propertyValue instanceof RangeValue<?>) {
							RangeValue<?> rangeValue = (RangeValue<?>) propertyValue;
							Conjunction conjunction = Restrictions.conjunction();
	
							// Only non-null bounds are added, so a range with both bounds null
							// yields an empty conjunction.
							if (rangeValue.getBottomValue() != null) {
								conjunction.add(getComparation(Restrictions.ge(propertyName, rangeValue.getBottomValue()), denyComparation));
							}
	
							if (rangeValue.getTopValue() != null) {
								conjunction.add(getComparation(Restrictions.le(propertyName, rangeValue.getTopValue()), denyComparation));
							}
	
							criterion = conjunction;
	
						}
						else if (propertyValue instanceof Comparable<?>[]) {
							Comparable<?>[] values = (Comparable<?>[]) propertyValue;
	
							if (values.length > 0) {
								// Exactly two elements are read by position as bottom and top
								// bounds, and a null bound is left out, giving an open range. Any
								// other length is read as a list of ranges: each RangeValue
								// element becomes one AND group, the groups are ORed, and other
								// elements are skipped.
								if (values.length == 2) {
									Conjunction conjunction = Restrictions.conjunction();
	
									if (values[0] != null) {
										conjunction.add(getComparation(Restrictions.ge(propertyName, values[0]), denyComparation));
									}
	
									if (values[1] != null) {
										conjunction.add(getComparation(Restrictions.le(propertyName, values[1]), denyComparation));
									}
	
									criterion = conjunction;
	
								}
								else {
									Disjunction disjunction = Restrictions.disjunction();
	
									for (Object value : values) {
										if (value instanceof RangeValue<?>) {
											RangeValue<?> rangeValue = (RangeValue<?>) value;
											Conjunction conjunction = Restrictions.conjunction();
	
											if (rangeValue.getBottomValue() != null) {
												conjunction.add(getComparation(Restrictions.ge(propertyName, rangeValue.getBottomValue()), denyComparation));
											}
	
											if (rangeValue.getTopValue() != null) {
												conjunction.add(getComparation(Restrictions.le(propertyName, rangeValue.getTopValue()), denyComparation));
											}
	
											disjunction.add(conjunction);
	
										}
									}
	
									criterion = disjunction;
	
								}
							}
						}
	
						break;
	
					case BETWEEN_EXCLUDE_COMPARATOR:
	
						// Both bounds are exclusive here: gt for bottom, lt for top.
						if (propertyValue instanceof RangeValue<?>) {
							RangeValue<?> rangeValue = (RangeValue<?>) propertyValue;
							Conjunction conjunction = Restrictions.conjunction();
	
							if (rangeValue.getBottomValue() != null) {
								conjunction.add(getComparation(Restrictions.gt(propertyName, rangeValue.getBottomValue()), denyComparation));
							}
	
							if (rangeValue.getTopValue() != null) {
								conjunction.add(getComparation(Restrictions.lt(propertyName, rangeValue.getTopValue()), denyComparation));
							}
	
							criterion = conjunction;
	
						}
						else if (propertyValue instanceof Comparable<?>[]) {
							Comparable<?>[] values = (Comparable<?>[]) propertyValue;
	
							if (values.length > 0) {
								if (values.length == 2) {
									Conjunction conjunction = Restrictions.conjunction();
	
									if (values[0] != null) {
										conjunction.add(getComparation(Restrictions.gt(propertyName, values[0]), denyComparation));
									}
	
									if (values[1] != null) {
										conjunction.add(getComparation(Restrictions.lt(propertyName, values[1]), denyComparation));
									}
	
									criterion = conjunction;
	
								}
								else {
									Disjunction disjunction = Restrictions.disjunction();
	
									for (Object value : values) {
										if (value instanceof RangeValue<?>) {
											RangeValue<?> rangeValue = (RangeValue<?>) value;
											Conjunction conjunction = Restrictions.conjunction();
	
											if (rangeValue.getBottomValue() != null) {
												conjunction.add(getComparation(Restrictions.gt(propertyName, rangeValue.getBottomValue()), denyComparation));
											}
	
											if (rangeValue.getTopValue() != null) {
												conjunction.add(getComparation(Restrictions.lt(propertyName, rangeValue.getTopValue()), denyComparation));
											}
	
											disjunction.add(conjunction);
	
										}
									}
	
									criterion = disjunction;
	
								}
							}
						}
	
						break;
	
					case BETWEEN_EXCLUDE_ONLYBOTTOM_COMPARATOR:
	
						// Bottom uses gt and top uses le here.
						if (propertyValue instanceof RangeValue<?>) {
							RangeValue<?> rangeValue = (RangeValue<?>) propertyValue;
							Conjunction conjunction = Restrictions.conjunction();
	
							if (rangeValue.getBottomValue() != null) {
								conjunction.add(getComparation(Restrictions.gt(propertyName, rangeValue.getBottomValue()), denyComparation));
							}
	
							if (rangeValue.getTopValue() != null) {
								conjunction.add(getComparation(Restrictions.le(propertyName, rangeValue.getTopValue()), denyComparation));
							}
	
							criterion = conjunction;
	
						}
						else if (propertyValue instanceof Comparable<?>[]) {
							Comparable<?>[] values = (Comparable<?>[]) propertyValue;
	
							if (values.length > 0) {
								if (values.length == 2) {
									Conjunction conjunction = Restrictions.conjunction();
	
									if (values[0] != null) {
										conjunction.add(getComparation(Restrictions.gt(propertyName, values[0]), denyComparation));
									}
	
									if (values[1] != null) {
										conjunction.add(getComparation(Restrictions.le(propertyName, values[1]), denyComparation));
									}
	
									criterion = conjunction;
	
								}
								else {
									Disjunction disjunction = Restrictions.disjunction();
	
									for (Object value : values) {
										if (value instanceof RangeValue<?>) {
											RangeValue<?> rangeValue = (RangeValue<?>) value;
											Conjunction conjunction = Restrictions.conjunction();
	
											if (rangeValue.getBottomValue() != null) {
												conjunction.add(getComparation(Restrictions.gt(propertyName, rangeValue.getBottomValue()), denyComparation));
											}
	
											if (rangeValue.getTopValue() != null) {
												conjunction.add(getComparation(Restrictions.le(propertyName, rangeValue.getTopValue()), denyComparation));
											}
	
											disjunction.add(conjunction);
	
										}
									}
	
									criterion = disjunction;
	
								}
							}
						}
	
						break;
	
					case BETWEEN_EXCLUDE_ONLYTOP_COMPARATOR:
	
						// Bottom uses ge and top uses lt here.
						if (propertyValue instanceof RangeValue<?>) {
							RangeValue<?> rangeValue = (RangeValue<?>) propertyValue;
							Conjunction conjunction = Restrictions.conjunction();
	
							if (rangeValue.getBottomValue() != null) {
								conjunction.add(getComparation(Restrictions.ge(propertyName, rangeValue.getBottomValue()), denyComparation));
							}
	
							if (rangeValue.getTopValue() != null) {
								conjunction.add(getComparation(Restrictions.lt(propertyName, rangeValue.getTopValue()), denyComparation));
							}
	
							criterion = conjunction;
	
						}
						else if (propertyValue instanceof Comparable<?>[]) {
							Comparable<?>[] values = (Comparable<?>[]) propertyValue;
	
							if (values.length > 0) {
								if (values.length == 2) {
									Conjunction conjunction = Restrictions.conjunction();
	
									if (values[0] != null) {
										conjunction.add(getComparation(Restrictions.ge(propertyName, values[0]), denyComparation));
									}
	
									if (values[1] != null) {
										conjunction.add(getComparation(Restrictions.lt(propertyName, values[1]), denyComparation));
									}
	
									criterion = conjunction;
	
								}
								else {
									Disjunction disjunction = Restrictions.disjunction();
	
									for (Object value : values) {
										if (value instanceof RangeValue<?>) {
											RangeValue<?> rangeValue = (RangeValue<?>) value;
											Conjunction conjunction = Restrictions.conjunction();
	
											if (rangeValue.getBottomValue() != null) {
												conjunction.add(getComparation(Restrictions.ge(propertyName, rangeValue.getBottomValue()), denyComparation));
											}
	
											if (rangeValue.getTopValue() != null) {
												conjunction.add(getComparation(Restrictions.lt(propertyName, rangeValue.getTopValue()), denyComparation));
											}
	
											disjunction.add(conjunction);
	
										}
									}
	
									criterion = disjunction;
	
								}
							}
						}
	
						break;
	
					// In the non-null branch the value itself is ignored; only the flag decides
					// null versus not null.
					case IS_NULL:
						criterion = getNullComparation(propertyName, denyComparation);
						break;
	
					case IS_NOT_NULL:
						criterion = getNullComparation(propertyName, !denyComparation);
						break;
				}
			}
		}
		else if (comparatorID.equals(ComparatorTypeEnum.IS_NULL)) {
			criterion = getNullComparation(propertyName, denyComparation);
		}
		else if (comparatorID.equals(ComparatorTypeEnum.IS_NOT_NULL)) {
			criterion = getNullComparation(propertyName, !denyComparation);
		}

		return criterion;
	}

	/**
	 * Agrega una expresi&oacute;n al {@link Criteria} actualmente utilizado.
	 * @param qbcSelect {@link Criteria} para agregar la expresion construida.
	 * @param alias alias utilizado para la generacion del {@link String} del nombre de la propiedad. El resultado final o el
	 * 			utilizado sera <code> alias + &quot;.&quot; + propertyName <code>.
	 * @param fieldProperty propiedad que se va a utilizar para la comparacion.
	 * @param propertyValue valor de la propiedad para aplicar la comparaci&oacute;n.
	 * @param propertyType tipo de la propiedad.
	 * @param comparatorID tipo de comparador que se desea aplicar.
	 * @param denyComparation si el resultado de la comparacion va a estar negado.
	 * @param trimType tipo de trim que se aplicara en la comparacion.
	 * 			En caso de enviar un valor en <code>null</code> no se aplicara ningun trim.
	 * */
	public <T> void addExpression(Criteria qbcSelect, String alias, String fieldProperty, T propertyValue, Class<?> propertyType, ComparatorTypeEnum comparatorID, Boolean denyComparation, TrimTypeEnum trimType) {
		// The Criteria is changed only here, after the restriction is fully built.
		Criterion criterion = addExpression(alias, fieldProperty, propertyValue, propertyType, comparatorID, denyComparation, trimType);
		// A null result means the value or comparator gave nothing to filter on, so the Criteria
		// is left unchanged.
		if (criterion != null) {
			qbcSelect.add(criterion);
		}
	}

	/**
	 * Crea una expresi&oacute;n para null.
	 * @param junction {@link Junction} en el que se va a agregar la expresion generada.
	 * @param propertyName nombre de la propiedad.
	 * @param denyComparation si el resultado de la comparacion va a estar negado.
	 * */
	private void setNullComparation(Junction junction, String propertyName, Boolean denyComparation) {
		// Negation swaps isNull for isNotNull instead of wrapping the restriction in not().
		if (denyComparation) {
			junction.add(Restrictions.isNotNull(propertyName));
		}
		else {
			junction.add(Restrictions.isNull(propertyName));
		}
	}

	/**
	 * Obtiene el criterio, de valor null, correspondiente a la propiedad en caso de denyComparation es <code>true</code>
	 * la expresi&oacute;n del null sera negada.
	 * @param propertyName nombre de la propiedad.
	 * @param denyComparation si el resultado de la comparacion va a estar negado.
	 * @return criterio generado.
	 * */
	private Criterion getNullComparation(String propertyName, Boolean denyComparation) {
		// Same flip as setNullComparation, but the restriction is returned rather than added to a
		// junction.
		if (denyComparation) {
			return Restrictions.isNotNull(propertyName);
		}
		else {
			return Restrictions.isNull(propertyName);
		}
	}

	/**
	 * Negara o no la expresi&oacute;n contenida en el {@link Criterion}.
	 * @param criterion el criterio a aplicarse
	 * @param denyComparation si el resultado de la comparacion va a estar negado.
	 * @return criterio final correspondiente.
	 * */
	private Criterion getComparation(Criterion criterion, Boolean denyComparation) {
		// With denyComparation false the restriction is returned as is, so callers can apply the
		// flag unconditionally.
		if (denyComparation) {
			return Restrictions.not(criterion);
		}
		else{
			return criterion;
		}
	}

	/**
	 * Negara o no la expresi&oacute;n contenida en el criterio que se agregara al {@link Junction}.
	 * @param junctionToAdd {@link Junction} en el que se va a agregar el {@link Criterion} generado.
	 * @param criterion el criterio a aplicarse
	 * @param denyComparation si el resultado de la comparacion va a estar negado.
	 * */
	private void setComparation(Junction junctionToAdd, Criterion criterion, Boolean denyComparation) {
		// Each criterion is negated on its own before joining the junction, so a negated OR group
		// reads as "not a or not b", not as "not (a or b)".
		if (denyComparation) {
			junctionToAdd.add(Restrictions.not(criterion));
		}
		else{
			junctionToAdd.add(criterion);
		}
	}
}
