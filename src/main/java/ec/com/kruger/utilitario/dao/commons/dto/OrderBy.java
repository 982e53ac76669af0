package ec.com.kruger.utilitario.dao.commons.dto;

import java.io.Serializable;

/**
 * Criterio de ordenamiento de una consulta.
 *
 * Se usa de dos formas: en la lista de campos de orden (un alias de propiedad con su direccion) o
 * como campo de orden unico (uno o varios atributos con una misma direccion).
 */
public class OrderBy implements Serializable {

	/** Propiedad o alias por el que se ordena (lista de campos de orden). */
	private String propertyAlias;

	/** Atributos por los que se ordena (campo de orden unico). */
	private String[] orderClause;

	/** TRUE para orden ascendente, FALSE para descendente. */
	private boolean asc;

	/**
	 * Crea un orden sobre una propiedad o alias; el alias se usa tal cual, por lo que una ruta
	 * anidada debe nombrar ya el alias del join.
	 *
	 * @param propertyAlias propiedad o alias
	 * @param asc TRUE ascendente, FALSE descendente
	 */
	public OrderBy(String propertyAlias, boolean asc) {
		this.propertyAlias = propertyAlias;
		this.orderClause = new String[] { propertyAlias };
		this.asc = asc;
	}

	/**
	 * Crea un orden sobre uno o varios atributos, todos con la misma direccion.
	 *
	 * @param asc TRUE ascendente, FALSE descendente
	 * @param orderClause atributos (rutas de propiedad) a ordenar
	 */
	public OrderBy(boolean asc, String... orderClause) {
		this.orderClause = orderClause;
		this.asc = asc;
	}

	/**
	 * Indica si el orden es ascendente.
	 *
	 * @param orderBy orden a revisar
	 * @return TRUE si es ascendente
	 */
	public static boolean isOrderAsc(OrderBy orderBy) {
		return orderBy.asc;
	}

	public String getPropertyAlias() {
		return propertyAlias;
	}

	public String[] getOrderClause() {
		return orderClause;
	}

	/**
	 * Arma la clausula de orden para HQL, p.ej. "a asc, b asc".
	 *
	 * @return clausula de orden sin el "order by"
	 */
	public String getSecuenceOrderClause() {
		String direccion = asc ? " asc" : " desc";
		StringBuilder clausula = new StringBuilder();
		for (String atributo : orderClause) {
			if (clausula.length() > 0) {
				clausula.append(", ");
			}
			clausula.append(atributo).append(direccion);
		}
		return clausula.toString();
	}

}
