package ec.com.kruger.utilitario.dao.commons.constants;

/**
 * <p>Interfaz que agrupa las constantes de la ruta de los CollectionType que se usan 
 * en las entidades de hibernate y derivados para el manejo de listas no ordenadas</p> 
 * 
 *
 */
public interface CollectionType {
	
	/**clase que maneja las colecciones de tipo List*/
	String LIST_COLLECTION_TYPE = "ec.com.kruger.utilitario.dao.commons.hibernate.usertype.ListCollectionType";
}
