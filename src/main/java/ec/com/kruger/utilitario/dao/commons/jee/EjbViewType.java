package ec.com.kruger.utilitario.dao.commons.jee;

/**
 * Enumeración que define las opciones para realizar el lookup para la obtencion de un EJB.
 */
@Deprecated
public enum EjbViewType {
	/**
	 * Indica un lookup del EJB desde un cliente remoto.
	 */
	REMOTE,
	/**
	 * Indica un lookup del EJB desde el mismo nodo de aplicacion donde se encuentra el EJB.
	 */
	LOCAL;
}
