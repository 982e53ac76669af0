/*
 * Declares no members; QueryLanguage implements it without adding any.
 */
package ec.com.kruger.utilitario.dao.commons.hibernate;

@Deprecated
public interface Query {

}
