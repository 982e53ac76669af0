package ec.com.kruger.utilitario.dao.commons.constants;

/**
 * <p>Enumeracion que contiene las constantes para los tipo de sentencias</p> 
 *
 */
@Deprecated
public enum SentenceType {

	/**
	 * Only these two kinds of sentence are distinguished.
	 */
	SAVE, UPDATE;
	
}
