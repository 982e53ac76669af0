package ec.com.kruger.utilitario.dao.commons.hibernate.transformers;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

import org.apache.commons.beanutils.PropertyUtils;
import org.hibernate.HibernateException;
import org.hibernate.transform.ResultTransformer;

/**
 * Transforma cada fila de una proyeccion en una instancia de la clase resultado, asignando cada
 * alias como propiedad; los alias anidados ("a.b") crean el objeto intermedio cuando es nulo.
 */
public class DtoResultTransformer implements ResultTransformer {

	/** Clase de los objetos resultado; necesita un constructor sin argumentos. */
	private Class<?> resultClass;

	/** Propiedades proyectadas desde la raiz. */
	private String[] distinctPropertyNames;

	/** Alias de las proyecciones, en el mismo orden que distinctPropertyNames. */
	private String[] propertyNamesResult;

	/**
	 * Constructor del transformador.
	 *
	 * @param resultClass clase de los objetos resultado
	 * @param distinctPropertyNames propiedades a proyectar
	 * @param propertyNamesResult propiedades del resultado (alias de las proyecciones)
	 */
	public DtoResultTransformer(Class<?> resultClass, String[] distinctPropertyNames, String[] propertyNamesResult) {
		this.resultClass = resultClass;
		this.distinctPropertyNames = distinctPropertyNames;
		this.propertyNamesResult = propertyNamesResult;
	}

	public Class<?> getResultClass() {
		return resultClass;
	}

	public String[] getPropertyNames() {
		return distinctPropertyNames;
	}

	public String[] getPropertyNamesDtoResult() {
		return propertyNamesResult;
	}

	@Override
	public Object transformTuple(Object[] tuple, String[] aliases) {
		try {
			Object resultado = resultClass.newInstance();
			for (int i = 0; i < aliases.length; i++) {
				asignarPropiedad(resultado, aliases[i], tuple[i]);
			}
			return resultado;
		} catch (InstantiationException e) {
			throw new HibernateException("No se pudo instanciar " + resultClass, e);
		} catch (IllegalAccessException e) {
			throw new HibernateException("No se pudo instanciar " + resultClass, e);
		} catch (InvocationTargetException e) {
			throw new HibernateException("No se pudo asignar una propiedad de " + resultClass, e);
		} catch (NoSuchMethodException e) {
			throw new HibernateException("No se pudo asignar una propiedad de " + resultClass, e);
		}
	}

	/**
	 * Asigna el valor a la propiedad (ruta con "."), creando los objetos intermedios nulos.
	 */
	private void asignarPropiedad(Object objeto, String propiedad, Object valor)
			throws InstantiationException, IllegalAccessException, InvocationTargetException, NoSuchMethodException {
		String[] ruta = propiedad.split("[.]");
		Object actual = objeto;
		for (int i = 0; i < ruta.length - 1; i++) {
			Object siguiente = PropertyUtils.getSimpleProperty(actual, ruta[i]);
			if (siguiente == null) {
				siguiente = PropertyUtils.getPropertyType(actual, ruta[i]).newInstance();
				PropertyUtils.setSimpleProperty(actual, ruta[i], siguiente);
			}
			actual = siguiente;
		}
		PropertyUtils.setSimpleProperty(actual, ruta[ruta.length - 1], valor);
	}

	@SuppressWarnings("rawtypes")
	@Override
	public List transformList(List collection) {
		return collection;
	}

}
