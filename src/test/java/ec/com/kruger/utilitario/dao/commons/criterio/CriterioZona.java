/*
 * Test entity for the zone an item points to through zona and origen; the fixture saves the zones
 * Norte and Sur.
 */
package ec.com.kruger.utilitario.dao.commons.criterio;

import ec.com.kruger.utilitario.dao.commons.dto.SearchDTO;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Entidad de prueba: zona a la que pertenece un item.
 */
@Entity
@Table(name = "criterio_zona")
public class CriterioZona extends SearchDTO {

	@Id
	@GeneratedValue
	private Long id;
	private String nombre;

	public CriterioZona() {
	}

	/**
	 * Used by the fixture. Templates use the no-argument constructor instead, whose null name only
	 * requests the join.
	 */
	public CriterioZona(String nombre) {
		this.nombre = nombre;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}
}
