/*
 * Hibernate test entity whose fields are mapped through an XML mapping rather than annotations.
 */
package ec.com.kruger.utilitario.dao.commons.infra;

import ec.com.kruger.utilitario.dao.commons.dto.SearchDTO;

import java.util.List;

/**
 * Entidad de prueba (InfraCarrito.hbm.xml): carrito con etiquetas sin repetir (ListCollectionType).
 */
public class InfraCarrito extends SearchDTO {

	private Long id;
	private String nombre;
	/**
	 * The infrastructure test shows this list is stored without duplicates, so ["a","b","a"] is
	 * saved as two rows.
	 */
	private List<String> etiquetas;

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

	public List<String> getEtiquetas() {
		return etiquetas;
	}

	public void setEtiquetas(List<String> etiquetas) {
		this.etiquetas = etiquetas;
	}
}
