package ec.com.kruger.utilitario.dao.commons.dto;

/**
 * The Class StringField.
 */
@Deprecated
public class StringField extends Field<CharSequence> {

	/** The apply like. */
	private Boolean applyLike;
	
	/** The is case sensitive. */
	private Boolean isCaseSensitive;
	
	
	/**
	 * Instantiates a new string field.
	 */
	public StringField(){
		
	}
	
	/**
	 * Instantiates a new string field.
	 *
	 * @param value
	 * @param applyLike
	 * @param isCaseSensitive
	 */
	public StringField(CharSequence value, Boolean applyLike, Boolean isCaseSensitive) {
		// The value goes to the Field constructor. Both flags are kept as Boolean objects and may
		// be null, so code that unboxes them must handle null.
		super(value);
		this.applyLike = applyLike;
		this.isCaseSensitive = isCaseSensitive;
	}

	/**
	 * Obtiene applyLike.
	 *
	 * @return Boolean
	 */
	public Boolean getApplyLike() {
		return applyLike;
	}
	
	/**
	 * Establece applyLike.
	 *
	 * @param applyLike el objeto a establecer
	 */
	public void setApplyLike(Boolean applyLike) {
		this.applyLike = applyLike;
	}
	
	/**
	 * Obtiene isCaseSensitive.
	 *
	 * @return Boolean
	 */
	public Boolean getIsCaseSensitive() {
		return isCaseSensitive;
	}
	
	/**
	 * Establece isCaseSensitive.
	 *
	 * @param isCaseSensitive el objeto a establecer
	 */
	public void setIsCaseSensitive(Boolean isCaseSensitive) {
		this.isCaseSensitive = isCaseSensitive;
	}
	
}
