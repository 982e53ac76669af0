package ec.com.kruger.utilitario.dao.commons.hibernate;

import ec.com.kruger.utilitario.dao.commons.dto.SearchDTO;

/**
 * BaseDAO para acceso a datos con HIBERNATE.
 * 
 * @param <x>
 *            tipo de objeto a persistir.
 */
@Deprecated
public class HibernateH<x extends SearchDTO> extends HibernateDaoBaseH<x> {

}
