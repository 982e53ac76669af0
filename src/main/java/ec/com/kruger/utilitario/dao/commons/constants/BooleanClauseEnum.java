package ec.com.kruger.utilitario.dao.commons.constants;

/**
 * <p>Enumeracion que define los booleanos soportados.</p> 
 *
 */
public enum BooleanClauseEnum {
	
	/**** Constantes de Booleanos ****/
	OR("or"), AND("and");	
	
	/**
	 * This holds the lower-case keyword written into a query, for example "or" for OR.
	 */
	private final String value;
	
	/**
	 * <p>Constructor de BooleanClauseEnum</p> 
	 * @param value
	 */
	private BooleanClauseEnum(final String value) {
		this.value = value;
	}
	
	/**
	 * <p>Metodo que devuelve el value encapsulado.</p>
	 *
	 * @return the value
	 */
	public String getValue() {
		return value;
	}
	
}
