package ec.com.kruger.utilitario.dao.commons.hibernate;

import ec.com.kruger.utilitario.dao.commons.dto.SearchDTO;

/**
 * Clase para ejecutar operaciones de base de datos con el uso de Native SQL o
 * el motor de persistencia Hibernate.
 */
@Deprecated
public class HibernateDaoH<x extends SearchDTO> extends HibernateDaoBaseH<x> {
}
