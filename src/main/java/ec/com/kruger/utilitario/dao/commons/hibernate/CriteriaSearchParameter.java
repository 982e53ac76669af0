package ec.com.kruger.utilitario.dao.commons.hibernate;

import ec.com.kruger.utilitario.dao.commons.constants.BooleanClauseEnum;
import ec.com.kruger.utilitario.dao.commons.enumeration.ComparatorTypeEnum;
import ec.com.kruger.utilitario.dao.commons.enumeration.TrimTypeEnum;

import java.io.Serializable;

/**
 * Parametro de busqueda: una propiedad, el comparador que se le aplica y los valores a comparar.
 *
 * @param <T> tipo de los valores
 */
public class CriteriaSearchParameter<T> implements Serializable {

	/** Ruta de la propiedad, p.ej. "campo" o "relacion.id". */
	private String parameterPattern;

	/** Comparador que se aplica. */
	private ComparatorTypeEnum comparator;

	/**
	 * Valores a comparar (un valor, un arreglo, una coleccion o un RangeValue); null indica que se
	 * usa el valor de la propiedad en la plantilla.
	 */
	private Object parameterValues;

	/** Indica si la comparacion se niega. */
	private boolean denyComparation;

	/** Tipo de trim de los valores String; null no aplica trim. */
	private TrimTypeEnum trimType;

	/** Clausula con la que se une a las demas condiciones. */
	private BooleanClauseEnum booleanClauseEnum = BooleanClauseEnum.AND;

	/**
	 * Constructor del parametro de busqueda.
	 *
	 * @param parameterPattern ruta de la propiedad
	 * @param comparator comparador a aplicar
	 * @param parameterValues valores a comparar, se guardan tal cual; null usa el valor de la plantilla
	 */
	public CriteriaSearchParameter(String parameterPattern, ComparatorTypeEnum comparator, Object parameterValues) {
		this.parameterPattern = parameterPattern;
		this.comparator = comparator;
		this.parameterValues = parameterValues;
	}

	public String getParameterPattern() {
		return parameterPattern;
	}

	public ComparatorTypeEnum getComparator() {
		return comparator;
	}

	public Object getParameterValues() {
		return parameterValues;
	}

	public boolean isDenyComparation() {
		return denyComparation;
	}

	public void setDenyComparation(boolean denyComparation) {
		this.denyComparation = denyComparation;
	}

	public TrimTypeEnum getTrimType() {
		return trimType;
	}

	public void setTrimType(TrimTypeEnum trimType) {
		this.trimType = trimType;
	}

	public BooleanClauseEnum getBooleanClauseEnum() {
		return booleanClauseEnum;
	}

	public void setBooleanClauseEnum(BooleanClauseEnum booleanClauseEnum) {
		this.booleanClauseEnum = booleanClauseEnum;
	}

}
