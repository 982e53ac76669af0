/*
 * Sustituto (stand-in) de ec.com.smx.framework.common.util.ClasesUtil: clase del framework del
 * fabricante que ningun registro publica; solo los miembros que el proyecto llama.
 */
package ec.com.smx.framework.common.util;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.List;

/**
 * Utilitario de reflexion: getters, setters y campos de las clases.
 */
public final class ClasesUtil {

	private ClasesUtil() {
	}

	/**
	 * Invoca el getter publico (get o is) de una propiedad simple.
	 *
	 * @param target objeto; si es null se devuelve null
	 * @param property nombre de la propiedad
	 * @return valor de la propiedad
	 */
	public static Object invocarMetodoGet(Object target, String property) {
		if (target == null) {
			return null;
		}
		String sufijo = Character.toUpperCase(property.charAt(0)) + property.substring(1);
		Method getter;
		try {
			getter = target.getClass().getMethod("get" + sufijo);
		} catch (NoSuchMethodException e) {
			try {
				getter = target.getClass().getMethod("is" + sufijo);
			} catch (NoSuchMethodException e1) {
				throw new IllegalStateException("No existe el getter de " + property + " en " + target.getClass(), e1);
			}
		}
		return invocar(getter, target);
	}

	/**
	 * Invoca el setter publico de un argumento de una propiedad, buscado por nombre. Una fecha
	 * (java.util.Date) se convierte a Timestamp cuando el setter lo requiere.
	 *
	 * @param target objeto
	 * @param property nombre de la propiedad
	 * @param value valor a asignar
	 */
	public static void invocarMetodoSet(Object target, String property, Object value) {
		String nombre = "set" + Character.toUpperCase(property.charAt(0)) + property.substring(1);
		for (Method metodo : target.getClass().getMethods()) {
			if (metodo.getName().equals(nombre) && metodo.getParameterTypes().length == 1) {
				Object valor = value;
				if (valor instanceof Date && !(valor instanceof Timestamp)
						&& Timestamp.class.equals(metodo.getParameterTypes()[0])) {
					valor = new Timestamp(((Date) valor).getTime());
				}
				invocar(metodo, target, valor);
				return;
			}
		}
		throw new IllegalStateException("No existe el setter de " + property + " en " + target.getClass());
	}

	/**
	 * Devuelve los campos de la clase del objeto y de sus superclases que tienen la anotacion.
	 *
	 * @param instance objeto
	 * @param annotation clase de la anotacion
	 * @return campos anotados, vacio si no hay
	 */
	@SuppressWarnings("unchecked")
	public static Collection<Field> getFieldsByAnnotation(Object instance, Class<?> annotation) {
		List<Field> campos = new ArrayList<Field>();
		for (Class<?> clase = instance.getClass(); clase != null; clase = clase.getSuperclass()) {
			for (Field campo : clase.getDeclaredFields()) {
				if (campo.isAnnotationPresent((Class<? extends Annotation>) annotation)) {
					campos.add(campo);
				}
			}
		}
		return campos;
	}

	/**
	 * Devuelve los campos declarados (no estaticos) de la clase y de sus superclases hasta la clase
	 * de parada, sin incluirla, excepto los nombres excluidos.
	 *
	 * @param clazz clase inicial
	 * @param stopClass clase donde se detiene la busqueda (excluida)
	 * @param excluded nombres de campos excluidos
	 * @return campos encontrados
	 */
	public static Collection<Field> getInheritedPrivateFields(Class<?> clazz, Class<?> stopClass, String[] excluded) {
		List<Field> campos = new ArrayList<Field>();
		List<String> excluidos = Arrays.asList(excluded);
		for (Class<?> clase = clazz; clase != null && !clase.equals(stopClass); clase = clase.getSuperclass()) {
			for (Field campo : clase.getDeclaredFields()) {
				if (!Modifier.isStatic(campo.getModifiers()) && !excluidos.contains(campo.getName())) {
					campos.add(campo);
				}
			}
		}
		return campos;
	}

	/**
	 * Invoca el metodo convirtiendo los errores de reflexion en excepciones no verificadas.
	 */
	private static Object invocar(Method metodo, Object target, Object... argumentos) {
		try {
			return metodo.invoke(target, argumentos);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException("No se pudo invocar " + metodo, e);
		} catch (InvocationTargetException e) {
			throw new IllegalStateException("Error al invocar " + metodo, e.getCause());
		}
	}

}
