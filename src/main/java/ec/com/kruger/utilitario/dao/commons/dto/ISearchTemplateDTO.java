/*
 * Declares no members and only marks a type as a Serializable search template.
 */
package ec.com.kruger.utilitario.dao.commons.dto;

import java.io.Serializable;

public interface ISearchTemplateDTO extends Serializable {
}
