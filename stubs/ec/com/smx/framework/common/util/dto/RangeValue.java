/*
 * Sustituto (stand-in) de ec.com.smx.framework.common.util.dto.RangeValue: clase del framework del
 * fabricante que ningun registro publica; solo los miembros que el proyecto llama.
 */
package ec.com.smx.framework.common.util.dto;

import java.io.Serializable;

/**
 * Rango de valores con limite inferior y superior; un limite nulo deja el rango abierto.
 *
 * @param <T> tipo de los limites
 */
public class RangeValue<T> implements Serializable {

	private T bottomValue;

	private T topValue;

	public RangeValue(T bottomValue, T topValue) {
		this.bottomValue = bottomValue;
		this.topValue = topValue;
	}

	public T getBottomValue() {
		return bottomValue;
	}

	public T getTopValue() {
		return topValue;
	}

}
