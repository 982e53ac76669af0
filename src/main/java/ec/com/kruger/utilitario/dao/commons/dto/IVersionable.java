/*
 * Adds a settable last-revision id and a read-only company id to search templates.
 */
package ec.com.kruger.utilitario.dao.commons.dto;

@Deprecated
public interface IVersionable extends ISearchDTO {
	Long getLastRevisionId();

	void setLastRevisionId(Long lastRevisionId);

	Integer getCompanyId();
}
