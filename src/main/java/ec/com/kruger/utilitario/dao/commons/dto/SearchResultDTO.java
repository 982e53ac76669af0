package ec.com.kruger.utilitario.dao.commons.dto;

import java.io.Serializable;
import java.util.Collection;

/**
 * El SearchResultDTO representa un resultado de la busqueda
 * este contiene el dato para el usuario y numero de resultados
 * encontrado por la query.
 * 
 * @param <x>
 */
public class SearchResultDTO<x> implements Serializable {
	
	/**
	 * Starts at 0, so an unset count reads as zero, not null; results stays null until set.
	 */
	private Long countResults = 0L;

	private Collection<x> results;

	public Long getCountResults() {
		return countResults;
	}

	public void setCountResults(Long countResults) {
		this.countResults = countResults;
	}

	public Collection<x> getResults() {
		return results;
	}

	public void setResults(Collection<x> results) {
		this.results = results;
	}
	
}
