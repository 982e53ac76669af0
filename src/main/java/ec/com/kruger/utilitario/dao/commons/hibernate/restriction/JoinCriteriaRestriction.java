package ec.com.kruger.utilitario.dao.commons.hibernate.restriction;

import java.io.Serializable;

import org.hibernate.criterion.Criterion;

/**
 * Declares the same method as CriteriaRestriction without extending it.
 */
@Deprecated
public interface JoinCriteriaRestriction extends Serializable{

	/**
	 * Retornara una expresion que no sea NULL
	 */
	Criterion getCriteriaRestriction();

}
