package ec.com.kruger.utilitario.dao.commons.constants;

/**
 * <p>Enumeracion que define los booleanos de concatenacion de parametros de las consultas.</p> 
 *
 */
@Deprecated
public enum QueryParametersType {

	/**** Constantes de lista de parametros ( IN() EXIST() ) ****/
	LIST(" , "), AND_LIST(" and ");
	
	/**
	 * The surrounding spaces are part of the separator: LIST yields "a , b" and AND_LIST yields "a
	 * and b".
	 */
	private final String token;

	/**
	 * <p>Constructor de QueryParametersType</p> 
	 * @param token
	 */
	private QueryParametersType(final String token) {
		this.token = token;
	}
	
	/**
	 * <p>Metodo que devuelve el token encapsulado.</p>
	 *
	 * @return the token
	 */
	public String getToken() {
		return token;
	}	
	
}
