package ec.com.kruger.utilitario.dao.commons.dto;

import ec.com.kruger.utilitario.dao.commons.annotations.RelationField;
import ec.com.kruger.utilitario.dao.commons.hibernate.CriteriaSearchParameter;
import ec.com.kruger.utilitario.dao.commons.hibernate.restriction.JoinCriteriaRestriction;

import java.io.Serializable;

/**
 * Contiene todos los atributos necesario para generar una condicion JOIN.
 * 
 */
@Deprecated
public final class Join implements Serializable {

	private String property;
	private String alias;
	private RelationField.JoinType joinType;
	/**
	 * Array form of the join conditions; createJoin fills it, while createJoinRestriction leaves
	 * it null and fills joinRestrictions instead.
	 */
	private CriteriaSearchParameter<?>[] joinRestriction;
	private JoinCriteriaRestriction joinRestrictions;


	/**
	 * Private so instances come only from the factory methods.
	 */
	private Join(){
	}

	/**factory para construir un join;
	 * @deprecated
	 * @param property propiedad sobre la que se va a realizar el JOIN
	 * @param alias alias del objeto
	 * @param joinRestriction las condiciones de join
	 * @param joinType tipo de join
	 * @return un objeto join
	 */
	public static Join createJoin(String property, String alias, RelationField.JoinType joinType , CriteriaSearchParameter<?> ... joinRestriction){
		// Called with no conditions, the varargs arrive as an empty array, not null.
		Join join = new Join();
		join.setAlias(alias);
		join.setJoinType(joinType);
		join.setProperty(property);
		join.setJoinRestriction(joinRestriction);
		return join;
	}

	/**factory para construir un join;
	 * @deprecated
	 * @param property propiedad sobre la que se va a realizar el JOIN
	 * @param alias alias del objeto
	 * @param joinRestrictions las condiciones de join
	 * @param joinType tipo de join
	 * @return un objeto join
	 */
	public static Join createJoinRestriction(String property, String alias, RelationField.JoinType joinType , JoinCriteriaRestriction joinRestrictions){
		// Only joinRestrictions is set here; joinRestriction stays null.
		Join join = new Join();
		join.setAlias(alias);
		join.setJoinType(joinType);
		join.setProperty(property);
		join.setJoinRestrictions(joinRestrictions);
		return join;
	}

	/** factory para crear join inner
	 * @deprecated
	 * @param property propiedad sobre la que se va a realizar el JOIN
	 * @param alias alias del objeto
	 * @return un objeto join tipo inner
	 */
	public static Join innerJoin(String property, String alias){
		// A typed null array passed to the varargs becomes the array itself, so joinRestriction
		// ends up null rather than holding one null element.
		CriteriaSearchParameter<Object>[] criteriaSearchParameter = null;
		return createJoin(property, alias,RelationField.JoinType.INNER,criteriaSearchParameter);
	}

	/**factroy para crear join left
	 * @deprecated
	 * @param property propiedad sobre la que se va a realizar el JOIN
	 * @param alias alias del objeto
	 * @return un objeto join tipo left
	 */
	public static Join leftJoin(String property, String alias){
		// Same typed null as innerJoin: no join conditions are stored.
		CriteriaSearchParameter<Object>[] criteriaSearchParameter = null;
		return createJoin(property, alias,RelationField.JoinType.LEFT,criteriaSearchParameter);
	}

	/**factroy para crear join full
	 * @deprecated
	 * @param property propiedad sobre la que se va a realizar el JOIN
	 * @param alias alias del objeto
	 * @return un objeto join tipo full
	 */
	public static Join fullJoin(String property, String alias){
		CriteriaSearchParameter<Object>[] criteriaSearchParameter = null;
		return createJoin(property, alias,RelationField.JoinType.FULL,criteriaSearchParameter);
	}

	public String getAlias() {
		return alias;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	public RelationField.JoinType getJoinType() {
		return joinType;
	}

	public void setJoinType(RelationField.JoinType joinType) {
		this.joinType = joinType;
	}

	public String getProperty() {
		return property;
	}

	public void setProperty(String property) {
		this.property = property;
	}

	public CriteriaSearchParameter<?>[] getJoinRestriction() {
		return joinRestriction;
	}

	public void setJoinRestriction(
			CriteriaSearchParameter<?>[] joinRestriction) {
		this.joinRestriction = joinRestriction;
	}

	public JoinCriteriaRestriction getJoinRestrictions() {
		return joinRestrictions;
	}

	public void setJoinRestrictions(JoinCriteriaRestriction joinRestrictions) {
		this.joinRestrictions = joinRestrictions;
	}

}
