package ec.com.kruger.utilitario.dao.commons.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import ec.com.kruger.utilitario.dao.commons.constants.BooleanClauseEnum;
import ec.com.kruger.utilitario.dao.commons.enumeration.ComparatorTypeEnum;
import ec.com.kruger.utilitario.dao.commons.enumeration.OptionTypeEnum;
import ec.com.kruger.utilitario.dao.commons.enumeration.TrimTypeEnum;
import ec.com.kruger.utilitario.dao.commons.hibernate.CriteriaSearchParameter;
import ec.com.kruger.utilitario.dao.commons.hibernate.util.HibernateDaoBaseUtil;
import ec.com.kruger.utilitario.dao.commons.util.log.Log;
import ec.com.smx.framework.common.util.dto.RangeValue;

import java.lang.reflect.Array;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.MathContext;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.hibernate.criterion.Criterion;

/**
 * The Class SearchTemplateDTO.
 * 
 * Objeto para armar las consultas fabriles a las bases de datos mediante el uso de Hibernate.
 * No valida el DataType
 * 
 */

@JsonIgnoreProperties(ignoreUnknown = true)
public class SearchTemplateDTO<T> implements ISearchTemplateDTO {
	
	/** The alias. */
	//Campos para los filtros
	private String alias;
	
	/** The data type class. */
	private Class<T> dataTypeClass;
	
	/** The parameter pattern. */
	private String parameterPattern;
	
	/** The comparator type enum. */
	private ComparatorTypeEnum comparatorTypeEnum;
	
	/** The parameter value. */
	private T parameterValue;
	
	/** The parameter values. */
	private T[] parameterValues;
	
	/** The selected option. */
	private String selectedOption;
	
	/** The common range bean list. */
	private List<CommonRangeValueDTO<T>> commonRangeBeanList;
	
	/** The insensitive. */
	private Boolean insensitive;

	/**
	 * The constructor overwrites this default with its argument, even when that argument is null.
	 */
	private BooleanClauseEnum booleanClauseEnum = BooleanClauseEnum.AND;

	/** The precision. */
	// Manejo de la presicion en los BigDecimal generados con BigDecimal(valor,mathContext), donde mathContext=new MathContext(pressicion)
	private int pressicion=10;
	
	/**
	 * Instantiates a new search template dto.
	 */
	public SearchTemplateDTO() {
		
		super();
	}

	/**
	 * Instantiates a new search template dto.
	 * 
	 * @param alias the alias
	 * @param parameterPattern the parameter pattern
	 * @param comparatorTypeEnum the comparator type enum
	 * @param booleanClauseEnum the boolean clause enum
	 * @param parameterValue the parameter value
	 * @param parameterValues the parameter values
	 * @param selectedOption the selected option
	 * @param commonRangeBeanList the common range bean list
	 * @param dataTypeClass the data type class
	 * @param insensitive the insensitive
	 */
	public SearchTemplateDTO(String alias, String parameterPattern, ComparatorTypeEnum comparatorTypeEnum, BooleanClauseEnum booleanClauseEnum, T parameterValue, List<T> parameterValues, String selectedOption, List<CommonRangeValueDTO<T>> commonRangeBeanList, Class<T> dataTypeClass, Boolean insensitive) {
		super();
		//Inicializar los componentes
		this.alias=alias;
		this.parameterPattern = parameterPattern;
		this.comparatorTypeEnum = comparatorTypeEnum;
		this.parameterValue = parameterValue;
		this.selectedOption = selectedOption;
		this.commonRangeBeanList = commonRangeBeanList;
		this.dataTypeClass = dataTypeClass;
		this.insensitive = insensitive;
		// This must run after dataTypeClass, selectedOption, comparatorTypeEnum and parameterValue
		// are set, because it reads all four. It also runs before the comparator rewrite below, so
		// BigDecimal rounding sees the comparator as the caller passed it.
		parameterValuesAll(parameterValues);
		this.booleanClauseEnum=booleanClauseEnum;
		
		//Inicializar las operaciones del ComparatorTypeEnum
		if (Boolean.TRUE.equals(this.insensitive) && dataTypeClass ==String.class) {
			//Operaciones de tipo String
			if (this.comparatorTypeEnum.equals(ComparatorTypeEnum.LIKE_EXACT_COMPARATOR)) {
				this.comparatorTypeEnum=ComparatorTypeEnum.INSENSITIVE_LIKE_EXACT_COMPARATOR;
			}else if (this.comparatorTypeEnum.equals(ComparatorTypeEnum.LIKE_ANYWHERE_COMPARATOR)) {
				this.comparatorTypeEnum=ComparatorTypeEnum.INSENSITIVE_LIKE_ANYWHERE_COMPARATOR;
			}else if (this.comparatorTypeEnum.equals(ComparatorTypeEnum.LIKE_END_COMPARATOR)) {
				this.comparatorTypeEnum=ComparatorTypeEnum.INSENSITIVE_LIKE_END_COMPARATOR;
			}else if (this.comparatorTypeEnum.equals(ComparatorTypeEnum.LIKE_START_COMPARATOR)) {
				this.comparatorTypeEnum=ComparatorTypeEnum.INSENSITIVE_LIKE_START_COMPARATOR;
			}
		}else {
			//Operaciones de tipo numérico y cualquier otra
			if (this.selectedOption.equals(OptionTypeEnum.VALUE_LIST.getValue())) {
				this.comparatorTypeEnum=ComparatorTypeEnum.IN_COMPARATOR;
			}
		}
	}
	
	/**
	 * Obtiene el objeto CriteriaSearchParameter.
	 *
	 * @return CriteriaSearchParameter
	 * @see ec.com.kruger.utilitario.dao.commons.hibernate.CriteriaSearchParameter
	 * 
	 * No usar. Usar el método addExpression()
	 */
	@Deprecated
	public CriteriaSearchParameter<?> getCriteriaSearchParameter() {
		if (this.parameterPattern!=null) {
			CriteriaSearchParameter<T> criteriaSearchParameter=null;
			CriteriaSearchParameter<RangeValue<?>> criteriaSearchParameterRango =null;
			if (CollectionUtils.isEmpty(commonRangeBeanList)) {
				//No es un rango
				criteriaSearchParameter=new CriteriaSearchParameter<>(this.parameterPattern, this.comparatorTypeEnum, this.parameterValues);
				criteriaSearchParameter.setBooleanClauseEnum(this.booleanClauseEnum);
				return criteriaSearchParameter;
			}else {
				//Es un rango
				// Only the first range entry is read; any further entries are ignored.
				CommonRangeValueDTO<T> commonRangeValueDTO=commonRangeBeanList.iterator().next();
				
				if (commonRangeValueDTO.getRangeValue().getTopValue()!=null && commonRangeValueDTO.getRangeValue().getBottomValue()!=null ) {
					//BETWEEN -> Rango con ambos extremos
					
					//Los tipos de comparaciones que toma en consideración son Mayor que Menor que
					if (commonRangeValueDTO.getBottomComparatorTypeEnum().getLabelSymbol().equals("<") && commonRangeValueDTO.getTopComparatorTypeEnum().getLabelSymbol().equals(">")) {
						criteriaSearchParameterRango=new CriteriaSearchParameter<>(this.parameterPattern, ComparatorTypeEnum.BETWEEN_EXCLUDE_COMPARATOR, commonRangeValueDTO.getRangeValue());
						criteriaSearchParameterRango.setBooleanClauseEnum(this.booleanClauseEnum);
					}else if (commonRangeValueDTO.getBottomComparatorTypeEnum().getLabelSymbol().equals("<") && commonRangeValueDTO.getTopComparatorTypeEnum().getLabelSymbol().equals(">=")) {
						criteriaSearchParameterRango=new CriteriaSearchParameter<>(this.parameterPattern, ComparatorTypeEnum.BETWEEN_EXCLUDE_ONLYBOTTOM_COMPARATOR, commonRangeValueDTO.getRangeValue());
						criteriaSearchParameterRango.setBooleanClauseEnum(this.booleanClauseEnum);
					}else if (commonRangeValueDTO.getBottomComparatorTypeEnum().getLabelSymbol().equals("<=") && commonRangeValueDTO.getTopComparatorTypeEnum().getLabelSymbol().equals(">")) {
						criteriaSearchParameterRango=new CriteriaSearchParameter<>(this.parameterPattern, ComparatorTypeEnum.BETWEEN_EXCLUDE_ONLYTOP_COMPARATOR, commonRangeValueDTO.getRangeValue());
						criteriaSearchParameterRango.setBooleanClauseEnum(this.booleanClauseEnum);
					}else if (commonRangeValueDTO.getBottomComparatorTypeEnum().getLabelSymbol().equals("<=") && commonRangeValueDTO.getTopComparatorTypeEnum().getLabelSymbol().equals(">=")) {
						criteriaSearchParameterRango=new CriteriaSearchParameter<>(this.parameterPattern, ComparatorTypeEnum.BETWEEN_INCLUDE_COMPARATOR, commonRangeValueDTO.getRangeValue());
						criteriaSearchParameterRango.setBooleanClauseEnum(this.booleanClauseEnum);
					}else {
						//En otro caso del else crea BETWEEN
						criteriaSearchParameterRango=new CriteriaSearchParameter<>(this.parameterPattern, ComparatorTypeEnum.BETWEEN_INCLUDE_COMPARATOR, commonRangeValueDTO.getRangeValue());
						criteriaSearchParameterRango.setBooleanClauseEnum(this.booleanClauseEnum);
					}
					return criteriaSearchParameterRango;
				}else if (commonRangeValueDTO.getRangeValue().getTopValue()!=null && commonRangeValueDTO.getRangeValue().getBottomValue()==null ){
					//Comparación donde se colocar el valor en el bottomComparatorTypeEnum
					try {
						if (this.dataTypeClass==BigDecimal.class) {
							//Manejo especial de las presicion: primero sin redondeo y, si falla, con redondeo HALF_DOWN
							MathContext mathContext=null;
							BigDecimal topValueBigDecimal=null;
							try {
								//Valor por defecto pressicion, RoundingMode.UNNECESSARY
								mathContext=new MathContext(getPressicion(), RoundingMode.UNNECESSARY);
								topValueBigDecimal=new BigDecimal(String.valueOf(commonRangeValueDTO.getRangeValue().getTopValue()),mathContext);
								criteriaSearchParameter=new CriteriaSearchParameter<>(this.parameterPattern, commonRangeValueDTO.getBottomComparatorTypeEnum(), topValueBigDecimal);
							} catch (Exception e) {
								//mathContext con presicion y HALF_DOWN
								mathContext=new MathContext(getPressicion(), RoundingMode.HALF_DOWN);
								topValueBigDecimal=new BigDecimal(String.valueOf(commonRangeValueDTO.getRangeValue().getTopValue()),mathContext);
								criteriaSearchParameter=new CriteriaSearchParameter<>(this.parameterPattern, commonRangeValueDTO.getBottomComparatorTypeEnum(), topValueBigDecimal);
							}
						}else {
							// Same conversion as the single values of the constructor.
							criteriaSearchParameter=new CriteriaSearchParameter<>(this.parameterPattern, commonRangeValueDTO.getBottomComparatorTypeEnum(), getValueForType(commonRangeValueDTO.getRangeValue().getTopValue()));					
						}
					} catch (IllegalArgumentException e) {
						Log.getLogger().info("Error IllegalArgumentException {}",e);
					} catch (SecurityException e) {
						Log.getLogger().info("Error SecurityException {}",e);
					}
					// This is null when the BigDecimal conversion failed in the catches above.
					return criteriaSearchParameter;
				}else if (commonRangeValueDTO.getRangeValue().getTopValue()==null && commonRangeValueDTO.getRangeValue().getBottomValue()!=null ){
					//Comparación donde se colocar el valor en el topComparatorTypeEnum
					try {
						if (this.dataTypeClass==BigDecimal.class) {
							//Manejo especial de las presicion: primero sin redondeo y, si falla, con redondeo HALF_UP
							MathContext mathContext=null;
							BigDecimal bottomValueBigDecimal=null;
							try {
								//Valor por defecto pressicion, RoundingMode.UNNECESSARY
								mathContext=new MathContext(getPressicion(), RoundingMode.UNNECESSARY);
								bottomValueBigDecimal=new BigDecimal(String.valueOf(commonRangeValueDTO.getRangeValue().getBottomValue()),mathContext);
								criteriaSearchParameter=new CriteriaSearchParameter<>(this.parameterPattern, commonRangeValueDTO.getTopComparatorTypeEnum(), bottomValueBigDecimal);
							} catch (Exception e) {
								//mathContext con presicion y HALF_UP
								mathContext=new MathContext(getPressicion(), RoundingMode.HALF_UP);
								bottomValueBigDecimal=new BigDecimal(String.valueOf(commonRangeValueDTO.getRangeValue().getBottomValue()),mathContext);
								criteriaSearchParameter=new CriteriaSearchParameter<>(this.parameterPattern, commonRangeValueDTO.getTopComparatorTypeEnum(), bottomValueBigDecimal);
							}
						}else {
							criteriaSearchParameter=new CriteriaSearchParameter<>(this.parameterPattern, commonRangeValueDTO.getTopComparatorTypeEnum(), getValueForType(commonRangeValueDTO.getRangeValue().getBottomValue()));					
						}
					} catch (IllegalArgumentException e) {
						Log.getLogger().info("Error IllegalArgumentException {}",e);
					} catch (SecurityException e) {
						Log.getLogger().info("Error SecurityException {}",e);
					}
					return criteriaSearchParameter;
				}
				
			}
		}
		// Reached when parameterPattern is null or both range bounds are null.
		return null;
	}

	/**
	 * Obtiene la expresión de consulta.
	 *
	 * @return Criterion
	 * @see org.hibernate.criterion.Criterion
	 */
	public Criterion addExpression(){
		if (this.parameterPattern!=null && this.parameterValues!=null && this.dataTypeClass!=null && this.comparatorTypeEnum!=null) {
			// Trimming and the FALSE flag are fixed here, and parameterValues is the array already
			// converted in the constructor.
			return HibernateDaoBaseUtil.getInstancia().addExpression(this.alias,this.parameterPattern, this.parameterValues, this.dataTypeClass, this.comparatorTypeEnum,Boolean.FALSE,TrimTypeEnum.ALL);
		}
		return null;
	}

	/**
	 * Parameter values all.
	 *
	 * @param parameterValues the parameter values
	 */
	private void parameterValuesAll(List<T> parameterValues){
		// With neither a scalar nor a non-empty list, parameterValues stays null and addExpression
		// returns null.
		if (this.parameterValue!=null || (parameterValues!=null  && !parameterValues.isEmpty())) {
			int size=0;
			
			// Under VALUE only parameterValue is used and any list is ignored. If selectedOption
			// matches neither option, size stays 0 and the array is empty.
			if (this.selectedOption.equals(OptionTypeEnum.VALUE.getValue())) {
				 size = 1;
			}else if (this.selectedOption.equals(OptionTypeEnum.VALUE_LIST.getValue())) {
				 // The scalar counts only when it is non-null with a non-empty toString. Example:
				 // value "7" plus list [8, 9] gives size 3 and order [7, 8, 9]. This test must
				 // match the fill test below, or the array overflows or keeps trailing nulls.
				 if (this.parameterValue!=null && !this.parameterValue.toString().equals("")) {
						 size = 1;
				 }
				 if (parameterValues!=null && !parameterValues.isEmpty()) {
					 size += parameterValues.size();
				}
			}
			// The array is created with dataTypeClass so its runtime type really is T[]. A null
			// dataTypeClass throws here.
			this.parameterValues = (T[]) Array.newInstance(this.dataTypeClass, size);
			
			// Starts at -1 because every write pre-increments.
			int i = -1;
			if (this.selectedOption.equals(OptionTypeEnum.VALUE.getValue())) {
				this.parameterValues[++i] = getValueForType(this.parameterValue);
			}else if (this.selectedOption.equals(OptionTypeEnum.VALUE_LIST.getValue())) {
				 if (this.parameterValue!=null && !this.parameterValue.toString().equals("")) {
					this.parameterValues[++i] = getValueForType(this.parameterValue);
				 }
				 if (parameterValues!=null && !parameterValues.isEmpty()) {
						for (T parameterValueAdd : parameterValues) {
							this.parameterValues[++i] = getValueForType(parameterValueAdd);
						}
				 }
			}
		}
	}
	
	/**
	 * Obtiene el valor del parametro al tipo de dato configurado en el DO
	 *
	 * @param parameterValue el valor del parámetro
	 * @return el objeto con el valor configurado en el DTO
	 */
	private T getValueForType(T parameterValue) {
		String patternFullDate="yyyy-MM-dd";
		T newInstanceType=null;
		try {
			if(this.dataTypeClass ==String.class) {
				newInstanceType=parameterValue;
			}else if(this.dataTypeClass ==Date.class) {
				Calendar calendario = Calendar.getInstance();
                // A String must be in yyyy-MM-dd form and is parsed in the default time zone. Any
                // other value must be a Date, or the cast fails and null is returned. The Calendar
                // round trip yields a new Date instance.
                if(parameterValue instanceof String ) {
                    SimpleDateFormat formatoFechaCompleta = new SimpleDateFormat(patternFullDate);
                    calendario.setTime( formatoFechaCompleta.parse( String.valueOf(parameterValue) ) );
                }else {
                    calendario.setTime( (Date) parameterValue );
                }
                newInstanceType = (T) calendario.getTime();
			}else if(this.dataTypeClass==BigDecimal.class) {
				//Manejo especial de las presicion. 
				/**
				 * La idea es asumir una presición definida por defecto y luego probar un manejo de redondeo específico. 
				 * Cuando no sirve el valor sin redondeo se redondea hacia abajo para los límites superiores y hacia arriba en otro caso.
				 */
				MathContext mathContext=null;
				BigDecimal parameterValueBigDecimal=null;
				try {
					//Valor por defecto pressicion, RoundingMode.UNNECESSARY
					mathContext=new MathContext(getPressicion(), RoundingMode.UNNECESSARY);
					parameterValueBigDecimal=new BigDecimal(String.valueOf(parameterValue),mathContext);
					newInstanceType=(T) parameterValueBigDecimal;
				} catch (Exception e) {
					// Rounding is tried only when the exact parse fails. With pressicion 10,
					// "1.2345678905" has 11 significant digits: HALF_DOWN gives 1.234567890 for
					// the GREATER_THAN comparators, and HALF_UP gives 1.234567891 otherwise.
					if (this.comparatorTypeEnum==ComparatorTypeEnum.GREATER_THAN_COMPARATOR || this.comparatorTypeEnum==ComparatorTypeEnum.GREATER_THAN_OR_EQUAL_COMPARATOR) {
						//Cuando se están configurando los valores límites superiores en las consultas, se aplica el redondeo por debajo al HALF_DOWN
						mathContext=new MathContext(getPressicion(), RoundingMode.HALF_DOWN);
						parameterValueBigDecimal=new BigDecimal(String.valueOf(parameterValue),mathContext);
						newInstanceType=(T) parameterValueBigDecimal;
					}else {
						//En otro el caso aplica el redondeo por encima
						mathContext=new MathContext(getPressicion(), RoundingMode.HALF_UP);
						parameterValueBigDecimal=new BigDecimal(String.valueOf(parameterValue),mathContext);
						newInstanceType=(T) parameterValueBigDecimal;
					}
				}
			}else if(this.dataTypeClass==BigInteger.class){
				//BigInteger se construye a partir de un long
				newInstanceType=(T) this.dataTypeClass.getMethod("valueOf",long.class).invoke(this.dataTypeClass, Long.valueOf(String.valueOf(parameterValue)).longValue());
			}else {
				//Operacion por defecto para numericos
				newInstanceType=(T) this.dataTypeClass.getMethod("valueOf",String.class).invoke(this.dataTypeClass, String.valueOf(parameterValue));
			}
		} catch (Exception e) {
			Log.getLogger().info("Error getValueForType {}",e);
		}
		// On any conversion failure this returns null after logging, so parameterValues can hold
		// null elements.
		return newInstanceType;
	}

	/**
	 * Obtiene parameterPattern.
	 * 
	 * @return parameterPattern
	 */
	public String getParameterPattern() {
		return this.parameterPattern;
	}

	/**
	 * Inits the comparator type enum.
	 *
	 * @return the comparator type enum
	 */
	private ComparatorTypeEnum initComparatorTypeEnum() {
		return getComparatorTypeEnum();
	}
	
	/**
	 * Obtiene comparatorTypeEnum.
	 *
	 * @return ComparatorTypeEnum
	 * @see ec.com.kruger.utilitario.dao.commons.enumeration.ComparatorTypeEnum
	 */
	public ComparatorTypeEnum getComparatorTypeEnum() {
		// Same rewrite as the constructor, applied again to the field. It is stable on repeat
		// calls because the rewritten values match none of the source tests. A null insensitive
		// counts as false, and selectedOption must be non-null.
		if (Boolean.TRUE.equals(this.insensitive) && this.dataTypeClass ==String.class) {
			//Operaciones de tipo String
			if (this.comparatorTypeEnum.equals(ComparatorTypeEnum.LIKE_EXACT_COMPARATOR)) {
				this.comparatorTypeEnum=ComparatorTypeEnum.INSENSITIVE_LIKE_EXACT_COMPARATOR;
			}else if (this.comparatorTypeEnum.equals(ComparatorTypeEnum.LIKE_ANYWHERE_COMPARATOR)) {
				this.comparatorTypeEnum=ComparatorTypeEnum.INSENSITIVE_LIKE_ANYWHERE_COMPARATOR;
			}else if (this.comparatorTypeEnum.equals(ComparatorTypeEnum.LIKE_END_COMPARATOR)) {
				this.comparatorTypeEnum=ComparatorTypeEnum.INSENSITIVE_LIKE_END_COMPARATOR;
			}else if (this.comparatorTypeEnum.equals(ComparatorTypeEnum.LIKE_START_COMPARATOR)) {
				this.comparatorTypeEnum=ComparatorTypeEnum.INSENSITIVE_LIKE_START_COMPARATOR;
			}
		}else {
			//Operaciones de tipo numérico y cualquier otra
			if (this.selectedOption.equals(OptionTypeEnum.VALUE_LIST.getValue())) {
				this.comparatorTypeEnum=ComparatorTypeEnum.IN_COMPARATOR;
			}
		}
		return this.comparatorTypeEnum;
	}

	/**
	 * Obtiene parameterValue.
	 *
	 * @return T
	 */
	public T getParameterValue() {
		// This converts on every call, so a Date comes back as a new instance each time and a
		// failed conversion returns null.
		return getValueForType(parameterValue);
	}

	/**
	 * Obtiene selectedOption.
	 *
	 * @return String
	 */
	public String getSelectedOption() {
		return selectedOption;
	}

	/**
	 * Obtiene commonRangeBeanList.
	 *
	 * @return List<CommonRangeValueDTO<T>>
	 * @see ec.com.kruger.utilitario.dao.commons.dto.CommonRangeValueDTO
	 */
	public List<CommonRangeValueDTO<T>> getCommonRangeBeanList() {
		return commonRangeBeanList;
	}

	/**
	 * Obtiene parameterValues.
	 *
	 * @return Array de T
	 * 
	 * Cada tipo de consultas va a requerir parmámetros según el ComparatorTypeEnum. No siempre son dos (2), usualmente van dentro de un array.
	 */
	public T[] getParameterValues() {
		// The internal array is returned directly, so changes by the caller affect later queries.
		return parameterValues;
	}

	/**
	 * Obtiene dataTypeClass.
	 *
	 * @return Class<T>
	 */
	public Class<T> getDataTypeClass() {
		return dataTypeClass;
	}
	
	/**
	 * Obtiene alias.
	 *
	 * @return String
	 */
	public String getAlias() {
		return alias;
	}
	
	/**
	 * Wheterther insensitive or not.
	 *
	 * @return true, if insensitive
	 */
	public Boolean getInsensitive() {
		return insensitive;
	}

	/**
	 * Obtiene BooleanClauseEnum.
	 *
	 * @return BooleanClauseEnum
	 */
	public BooleanClauseEnum getBooleanClauseEnum() {
		return booleanClauseEnum;
	}

	/**
	 * Establece BooleanClauseEnum.
	 *
	 * @param booleanClauseEnum el objeto a establecer
	 */
	public void setBooleanClauseEnum(BooleanClauseEnum booleanClauseEnum) {
		this.booleanClauseEnum = booleanClauseEnum;
	}

	/**
	 * Obtiene pressicion.
	 *
	 * @return int
	 */
	public int getPressicion() {
		return pressicion;
	}

	/**
	 * Establece pressicion.
	 *
	 * @param pressicion el valor a establecer
	 */
	public void setPressicion(int pressicion) {
		// This only affects later conversions, not parameterValues already built by the
		// constructor. Zero means unlimited digits, so the exact parse never fails; a negative
		// value makes MathContext throw.
		this.pressicion = pressicion;
	}
	
}
