package ec.com.kruger.utilitario.dao.commons.hibernate.restriction;

import java.io.Serializable;

import org.hibernate.criterion.Criterion;

/**
 * Implementations are Serializable, so their fields must be serializable too.
 */
public interface CriteriaRestriction extends Serializable{

	/**
	 * Retornara una expresion que no sea NULL
	 */
	Criterion getCriteriaRestriction();

}
