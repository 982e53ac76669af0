package ec.com.kruger.utilitario.dao.commons.dto;

import java.io.Serializable;
import java.sql.Types;

/**
 * Parametro con nombre para querys y procedimientos almacenados.
 */
public class NamedParameterQuery implements Serializable {

	/** Nombre del parametro. */
	private String name;

	/** Valor del parametro; un arreglo o una coleccion se asignan como lista. */
	private Object value;

	/** Tipo SQL del parametro ({@link Types}). */
	private int type;

	/**
	 * Crea un parametro con su tipo SQL.
	 *
	 * @param name nombre del parametro
	 * @param value valor del parametro
	 * @param type tipo SQL de {@link Types}
	 */
	public NamedParameterQuery(String name, Object value, int type) {
		this.name = name;
		this.value = value;
		this.type = type;
	}

	public String getName() {
		return name;
	}

	public Object getValue() {
		return value;
	}

	public int getType() {
		return type;
	}

}
