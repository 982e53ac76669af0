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
	 * Numbers are written with String.valueOf, not formatted by locale, so 1234 stays "1234" in
	 * the sql. A missing argument leaves its placeholder, such as "{1}", in the text.
	 */
	public String buildSentence(Object ... values) {
		Object[] argumentos = values.clone();
		for (int i = 0; i < argumentos.length; i++) {
			if (argumentos[i] instanceof Number) {
				argumentos[i] = String.valueOf(argumentos[i]);
			}
		}
		return MessageFormat.format(this.syntax, argumentos);
	}

}
