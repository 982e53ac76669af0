package ec.com.kruger.utilitario.dao.commons.service;

import ec.com.kruger.utilitario.dao.commons.exception.DAOException;

/**
 * Interfaz de acceso remoto al servicio de data gestor.
 */
@Deprecated
public interface DataService extends GenericDataService<DAOException>{
  
}
