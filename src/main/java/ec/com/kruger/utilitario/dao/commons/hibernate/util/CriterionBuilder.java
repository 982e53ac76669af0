/*
 * Builds one Hibernate criterion from a flat infix list whose empty junctions act as AND or OR
 * operators and whose other entries are operands. A shunting-yard pass reorders the list to
 * postfix, with conjunctions binding tighter than disjunctions, then a stack folds each operator
 * junction over its two operands. Operator junctions passed in are filled in place.
 */
package ec.com.kruger.utilitario.dao.commons.hibernate.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Stack;

import org.apache.commons.collections.CollectionUtils;
import org.hibernate.criterion.Conjunction;
import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.Disjunction;
import org.hibernate.criterion.Junction;

public class CriterionBuilder {

	public static final CriterionBuilder CRITERION_BUILDER = new CriterionBuilder();

	public static CriterionBuilder getInstance() {
		return CRITERION_BUILDER;
	}

	/**
	 * Example: [c1, OR, c2, AND, c3] gives c1 c2 c3 AND OR, since AND (2) does not yield to OR (1)
	 * on the stack.
	 */
	public List<Criterion> cambiarNotacionInfijaAPostFija(Collection<Criterion> expresionEntrada) {
		Stack<Criterion> pilaNotacionPostfija = new Stack<>();
		List<Criterion> valoresSalida = new ArrayList<>();
		for (Criterion elemento : expresionEntrada) {
			// Tested first so a junction already holding criteria counts as a value.
			if (esOperando(elemento)) {
				valoresSalida.add(elemento);
			} else if (esOperador(elemento)) {
				// Stacked operators of equal or higher precedence go out first, so a AND b OR c
				// gives a b AND c OR, and equal operators group left to right.
				while (!pilaNotacionPostfija.isEmpty() && esOperador(pilaNotacionPostfija.peek()) && tieneMayorPrecedencia(pilaNotacionPostfija.peek(), elemento)) {
					Criterion elementoPila = pilaNotacionPostfija.pop();
					valoresSalida.add(elementoPila);
				}
				pilaNotacionPostfija.push(elemento);
			}
		}

		while (!pilaNotacionPostfija.isEmpty()) {
			Criterion elementoPila = pilaNotacionPostfija.pop();
			valoresSalida.add(elementoPila);
		}
		return valoresSalida;
	}

	public boolean esOperador(Criterion elemento) {
		return elemento instanceof Junction;
	}

	// A junction with criteria is an operand; an empty one acts as an operator
	public boolean esOperando(Criterion elemento) {
		Junction junction = null;
		boolean tieneCriterios = Boolean.FALSE;
		if (elemento instanceof Junction) {
			junction = (Junction) elemento;
			if (CollectionUtils.isNotEmpty(junction.getCriteria())) {
				tieneCriterios = Boolean.TRUE;
			}
			return tieneCriterios;
		}
		// Junctions were decided above, so here any criterion is an operand.
		return (elemento instanceof Criterion || elemento instanceof Conjunction) && !esOperador(elemento);
	}

	// Returns true if the stack operator has higher or equal precedence than the current operator
	public boolean tieneMayorPrecedencia(Criterion operadorPila, Criterion operadorActual) {
		return precedencia(operadorPila) >= precedencia(operadorActual);
	}

	// Define precedence for logical operators
	public int precedencia(Criterion operador) {
		if (operador instanceof Disjunction) {
			return 1;
		} else if (operador instanceof Conjunction) {
			return 2;
		}
		return 0;
	}

	/**
	 * Continuing the example, AND takes c2 and c3, then OR takes c1 and that result, giving OR(c1,
	 * AND(c2, c3)).
	 */
	public Criterion evaluarExpresion(List<Criterion> expresionInfija) {
		List<Criterion> expresionPostfija = cambiarNotacionInfijaAPostFija(expresionInfija);
		Stack<Criterion> pilaEvaluacion = new Stack<>();
		for (Criterion elemento : expresionPostfija) {
			if (esOperando(elemento)) {
				pilaEvaluacion.push(elemento);
			} else if (esOperador(elemento)) {
				// A missing operand stays null and aplicarOperador skips it, so an operator with
				// one or no operands still yields its junction.
				Criterion b = null;
				Criterion a = null;
				if (!pilaEvaluacion.isEmpty()) {
					b = pilaEvaluacion.pop();
				}
				if (!pilaEvaluacion.isEmpty()) {
					a = pilaEvaluacion.pop();
				}
				pilaEvaluacion.push(aplicarOperador(a, b, (Junction) elemento));
			}
		}
		// An empty input leaves the stack empty, and Stack.pop then throws EmptyStackException.
		return pilaEvaluacion.pop();
	}

	private Criterion aplicarOperador(Criterion a, Criterion b, Junction operador) {
		if (a != null && b != null) {
			operador.add(a).add(b);
		} else if (a != null && b == null) {
			operador.add(a);
		} else if (a == null && b != null) {
			operador.add(b);
		}
		return operador;
	}

}
