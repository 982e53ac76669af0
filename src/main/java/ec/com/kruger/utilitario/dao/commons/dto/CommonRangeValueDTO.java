/*
 * Describes a range filter: a RangeValue plus the comparator to apply at each end and an optional
 * labelPrefix flag. By default the lower bound uses greater-than and the upper bound uses exact
 * like.
 */
package ec.com.kruger.utilitario.dao.commons.dto;

import ec.com.kruger.utilitario.dao.commons.enumeration.ComparatorTypeEnum;
import ec.com.smx.framework.common.util.dto.RangeValue;

import java.io.Serializable;

public class CommonRangeValueDTO<T> implements Serializable {
	
	private RangeValue<T> rangeValue;
	/**
	 * The two defaults apply until a setter replaces them.
	 */
	private ComparatorTypeEnum bottomComparatorTypeEnum = ComparatorTypeEnum.GREATER_THAN_COMPARATOR;
    private ComparatorTypeEnum topComparatorTypeEnum = ComparatorTypeEnum.LIKE_EXACT_COMPARATOR;
    /**
     * This flag has no default and stays null until set.
     */
    private Boolean labelPrefix;
    
    public ComparatorTypeEnum getBottomComparatorTypeEnum() {
		return bottomComparatorTypeEnum;
	}
	public void setBottomComparatorTypeEnum(
			ComparatorTypeEnum bottomComparatorTypeEnum) {
		this.bottomComparatorTypeEnum = bottomComparatorTypeEnum;
	}
	public ComparatorTypeEnum getTopComparatorTypeEnum() {
		return topComparatorTypeEnum;
	}
	public void setTopComparatorTypeEnum(ComparatorTypeEnum topComparatorTypeEnum) {
		this.topComparatorTypeEnum = topComparatorTypeEnum;
	}
	public Boolean getLabelPrefix() {
		return labelPrefix;
	}
	public void setLabelPrefix(Boolean labelPrefix) {
		this.labelPrefix = labelPrefix;
	}
	public RangeValue<T> getRangeValue() {
		return rangeValue;
	}
	
	public void setRangeValue(RangeValue<T> rangeValue) {
		this.rangeValue = rangeValue;
	}
	
}
