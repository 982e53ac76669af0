/*
 * Sustituto (stand-in) de ec.com.smx.framework.common.util.JulianDaySingleton: clase del framework
 * del fabricante que ningun registro publica; solo los miembros que el proyecto llama.
 */
package ec.com.smx.framework.common.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Entrega la fecha actual como dia juliano (anio y dia del anio), solo digitos.
 */
public final class JulianDaySingleton {

	private static final JulianDaySingleton INSTANCE = new JulianDaySingleton();

	private JulianDaySingleton() {
	}

	public static JulianDaySingleton getInstance() {
		return INSTANCE;
	}

	/**
	 * Fecha actual en formato yyDDD, p.ej. "26351".
	 *
	 * @return dia juliano
	 */
	public String getGregorianToJulianString() {
		return getGregorianToJulianString(Boolean.FALSE);
	}

	/**
	 * Fecha actual en formato yDDD (ultimo digito del anio) si corto es TRUE, caso contrario yyDDD.
	 *
	 * @param corto TRUE para la forma corta
	 * @return dia juliano
	 */
	public String getGregorianToJulianString(Boolean corto) {
		String juliano = new SimpleDateFormat("yyDDD").format(new Date());
		return Boolean.TRUE.equals(corto) ? juliano.substring(1) : juliano;
	}

}
