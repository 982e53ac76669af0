package ec.com.kruger.utilitario.dao.commons.service;

/**
 * Interfaz de acceso local al servicio de data gestor.
 */
@Deprecated
public interface DataServiceLocal extends DataService{

}
