/*
 * Sustituto (stand-in) de org.hibernate.criterion.Junction: la version de Hibernate del fabricante
 * agregaba getCriteria(), que hibernate-core 3.6.10.Final no tiene. Es la clase completa, compatible
 * en binario con lo que Conjunction, Disjunction y Restrictions de hibernate-core llaman
 * (constructor, add, getOp, getTypedValues, toSqlString, toString), mas getCriteria(). Se encuentra
 * en el classpath antes que la de hibernate-core porque target/classes va primero.
 */
package org.hibernate.criterion;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.engine.TypedValue;

/**
 * Secuencia de condiciones unidas por un mismo operador logico ("and" u "or").
 */
public class Junction implements Criterion {

	/** Condiciones agregadas, en orden. */
	private final List<Criterion> criteria = new ArrayList<Criterion>();

	/** Operador que une las condiciones. */
	private final String op;

	protected Junction(String op) {
		this.op = op;
	}

	/**
	 * Agrega una condicion.
	 *
	 * @param criterion la condicion
	 * @return esta misma junction
	 */
	public Junction add(Criterion criterion) {
		criteria.add(criterion);
		return this;
	}

	public String getOp() {
		return op;
	}

	/**
	 * Devuelve las condiciones agregadas.
	 *
	 * @return lista de condiciones
	 */
	public List<Criterion> getCriteria() {
		return criteria;
	}

	/**
	 * Valores de todas las condiciones, en el orden de su sql.
	 */
	public TypedValue[] getTypedValues(Criteria crit, CriteriaQuery criteriaQuery) throws HibernateException {
		List<TypedValue> typedValues = new ArrayList<TypedValue>();
		for (Criterion criterion : criteria) {
			typedValues.addAll(Arrays.asList(criterion.getTypedValues(crit, criteriaQuery)));
		}
		return typedValues.toArray(new TypedValue[typedValues.size()]);
	}

	/**
	 * El sql de cada condicion unido por el operador entre parentesis; "1=1" si no hay condiciones.
	 */
	public String toSqlString(Criteria crit, CriteriaQuery criteriaQuery) throws HibernateException {
		if (criteria.isEmpty()) {
			return "1=1";
		}
		StringBuilder sql = new StringBuilder("(");
		for (int i = 0; i < criteria.size(); i++) {
			if (i > 0) {
				sql.append(' ').append(op).append(' ');
			}
			sql.append(criteria.get(i).toSqlString(crit, criteriaQuery));
		}
		return sql.append(')').toString();
	}

	@Override
	public String toString() {
		StringBuilder texto = new StringBuilder("(");
		for (int i = 0; i < criteria.size(); i++) {
			if (i > 0) {
				texto.append(' ').append(op).append(' ');
			}
			texto.append(criteria.get(i));
		}
		return texto.append(')').toString();
	}

}
