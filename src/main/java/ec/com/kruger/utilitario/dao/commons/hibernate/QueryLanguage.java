/*
 * Implements the empty Query interface and adds no members itself.
 */
package ec.com.kruger.utilitario.dao.commons.hibernate;

@Deprecated
public class QueryLanguage implements Query {

}
