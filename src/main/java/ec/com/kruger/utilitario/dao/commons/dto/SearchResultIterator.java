package ec.com.kruger.utilitario.dao.commons.dto;

import ec.com.smx.framework.common.logging.LogFramework;

import java.lang.reflect.InvocationTargetException;
import java.util.Iterator;

import org.apache.commons.beanutils.MethodUtils;

/**
 * Permite iterar un SearchResultDTO donde el tamaño del resultado es muy grande,
 * consultando pagina por pagina mediante el metodo indicado del DAO.
 * 
 * @param <T>
 */
public class SearchResultIterator<T extends SearchDTO> implements Iterator<T> {

	Integer countResults;

	Integer range;
	
	Integer currentPage = 0;
	
	Integer firstResult = 0;
	
	private Integer cursor = 0;

	private SearchDTO template;

	private SearchResultDTO<T> searchResult;
	
	private Iterator<T> iteratorPage;
	
	private Object dao;
	
	private String methodNameDAO;
	
	/**
	 * 
	 * @param template objeto de tipo SearchDTO a iterar
	 */
	public SearchResultIterator(T template,Object dao,String methodNameDAO) {
		this.cursor = template.getFirstResult() == null ? 0 : template.getFirstResult();
		// Page size defaults to 10.
		this.range = template.getMaxResults() == null ? 10 : template.getMaxResults();
		this.template = template;
		this.dao = dao;
		this.methodNameDAO= methodNameDAO;
	}
	/**
	 * @return true si hay mas elementos en el templete actual o true en ocaso que haya que realizar una nueva consulta de datos.
	 */
	public boolean hasNext() {
		Boolean firstFind = Boolean.FALSE;
		// First call only: runs the query and keeps its total; later page queries are told not to
		// count again.
		if(searchResult == null) {//buscar la primera vez
			searchResult = find();
			if (searchResult != null) {
				template.setCountAgain(Boolean.FALSE);				
				countResults = searchResult.getCountResults().intValue();
				iteratorPage = searchResult.getResults().iterator();
			}		
			// An empty first page then ends iteration without a second query.
			firstFind=Boolean.TRUE;
		}
		// Null when the first query failed.
		if (iteratorPage == null) {
			return Boolean.FALSE;
		}
		// next() advanced cursor, so with range 10 the page after 10 elements starts at
		// firstResult 10.
		if(!iteratorPage.hasNext() && !firstFind) {//in currentPage search next page
			searchResult = find();
			// As with the first query, a failed page query (logged in find) ends iteration.
			if (searchResult == null) {
				return Boolean.FALSE;
			}
			iteratorPage = searchResult.getResults().iterator();
		}
		return iteratorPage.hasNext();
	}
	/**
	 * @return el siguinte SearchDTO
	 */
	public T next() {
		T value=iteratorPage.next();		
		cursor++;		
		return value;
	}

	/** No soportado */
	public void remove() {
		//no hacer nada
	}

	/**
	 * Rewrites paging on the shared template; returns null when the reflective call fails.
	 */
	private SearchResultDTO<T> find() {
		try {
			template.setFirstResult(cursor);		
			template.setMaxResults(range);
			LogFramework.getLogger().info("buscando de:{} a:{}",cursor,(cursor+range));
			return (SearchResultDTO<T>)MethodUtils.invokeMethod(dao, methodNameDAO, template);
		} catch (IllegalArgumentException e) {
			LogFramework.getLogger().error("Error al invocar el metodo: "+methodNameDAO+" del objeto: "+dao,e);
		} catch (IllegalAccessException e) {
			LogFramework.getLogger().error("Error al invocar el metodo: "+methodNameDAO+" del objeto: "+dao,e);
		} catch (InvocationTargetException e) {
			LogFramework.getLogger().error("Error al invocar el metodo: "+methodNameDAO+" del objeto: "+dao,e);
		} catch (NoSuchMethodException e) {
			LogFramework.getLogger().error("Error al invocar el metodo: "+methodNameDAO+" del objeto: "+dao,e);
		}
		return null;
	}
	
	public Integer getCountResults() {
		return countResults;
	}
	
	public SearchResultDTO<T> getSearchResult() {
		// Restores the first query's total; valid only after hasNext has loaded a page.
		searchResult.setCountResults(countResults.longValue());
		return searchResult;
	}

}
