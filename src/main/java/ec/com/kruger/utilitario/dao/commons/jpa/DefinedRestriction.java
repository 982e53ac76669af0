package ec.com.kruger.utilitario.dao.commons.jpa;

import ec.com.kruger.utilitario.dao.commons.dto.NamedParameterQuery;

import java.util.Collection;

/**
 * Interfaz para definicion de restricciones que no se pueden crear por criterio de hibernate.
 */
@Deprecated
public interface DefinedRestriction{
	
	/**
	 * Listado de campos que componen la restriccion definida.
	 * @return Arreglo con los nombres de los campos de que componen la restriccion.
	 */
	public String[] getFieldsInRestriction();
	
	/**
	 * Restriccion definida.
	 * @return Texto que contiene lo query que se genera.
	 */
	public String getRestriction();
	
	/**
	 * Obtiene los parametros para la sustitucion de criterios.
	 * @return Listado de parametros a utilizar.
	 */
	public Collection<NamedParameterQuery> getParameters();
}
