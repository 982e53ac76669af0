/*
 * Base for criteria restrictions that holds an alias and a clause, AND unless set, which
 * DynamicCriteriaRestriction uses to join each subclass's criterion with AND or OR.
 */
package ec.com.kruger.utilitario.dao.commons.hibernate.restriction;

import ec.com.kruger.utilitario.dao.commons.constants.BooleanClauseEnum;

public abstract class BaseCriteriaRestriction implements CriteriaRestriction {

	private String alias;
	/**
	 * DynamicCriteriaRestriction calls equals on this value, so setting it to null makes that call
	 * throw.
	 */
	private BooleanClauseEnum booleanClauseEnum=BooleanClauseEnum.AND;

	public String getAlias() {
		return alias;
	}
	public void setAlias(String alias) {
		this.alias = alias;
	}
	public BooleanClauseEnum getBooleanClauseEnum() {
		return booleanClauseEnum;
	}
	public void setBooleanClauseEnum(BooleanClauseEnum booleanClauseEnum) {
		this.booleanClauseEnum = booleanClauseEnum;
	}
}
