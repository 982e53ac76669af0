package ec.com.kruger.utilitario.dao.commons.service;

/**
 * Interfaz de acceso remoto al servicio de data gestor.
 */
@Deprecated
public interface DataServiceRemote extends DataService{

}
