package ec.com.kruger.utilitario.dao.commons.sql;

import java.text.MessageFormat;

/**
 * Built on MessageFormat, so single quotes act as escapes.
 */
public enum SQLFunctionEnum {
	
	COALESCE("coalesce({0}, {1})");
	
	private final String syntax;

	
	private SQLFunctionEnum(String syntax) {
		this.syntax = syntax;
	}
	
	/**
	 * Numbers are formatted by locale, for example 1234 as "1,234". A missing argument leaves its
	 * placeholder, such as "{1}", in the text.
	 */
	public String buildSentence(Object ... values) {
		return MessageFormat.format(this.syntax, values);
	}

}
