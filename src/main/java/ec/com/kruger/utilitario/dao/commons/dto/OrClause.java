package ec.com.kruger.utilitario.dao.commons.dto;

import ec.com.kruger.utilitario.dao.commons.constants.BooleanClauseEnum;

/**
 * Objeto que permite mezclar or con and en un SeachDTO, si Tiene directro desde
 * el SearchDTO se interpripetara como de tipo like or.
 * 
 */
@Deprecated
public class OrClause {
	
	private Object[] values;
	/**
	 * Fixed to OR; there is no setter, so every instance reports OR.
	 */
	private final BooleanClauseEnum CLAUSE = BooleanClauseEnum.OR;

	public OrClause(){
	}
	
	public OrClause(Object[] values) {
		this.values = values;
	}
	
	/**
	 * Wraps a single value; an Object[] argument picks the array constructor and is not wrapped.
	 */
	public OrClause(Object value) {
		this.values = new Object[]{value};
	}

	public Object[] getValues() {
		return values;
	}

	public void setValues(Object[] values) {
		this.values = values;
	}

	public BooleanClauseEnum getCLAUSE() {
		return CLAUSE;
	}
	
}
