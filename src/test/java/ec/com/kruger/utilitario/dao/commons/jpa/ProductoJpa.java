package ec.com.kruger.utilitario.dao.commons.jpa;

import ec.com.kruger.utilitario.dao.commons.dto.SearchDTO;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.Proxy;

/**
 * Entidad de prueba del DAO JPA; es su propia plantilla de busqueda. Sin proxy: en JDK 17 javassist
 * no puede generarlo sin --add-opens.
 */
@Entity
@Proxy(lazy = false)
@Table(name = "jpa_producto")
public class ProductoJpa extends SearchDTO {

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;

	private String nombre;

	private Integer cantidad;

	public ProductoJpa() {
	}

	public ProductoJpa(String nombre, Integer cantidad) {
		this.nombre = nombre;
		this.cantidad = cantidad;
	}

	public Long getId() {
		return id;
	}

	public String getNombre() {
		return nombre;
	}

	public Integer getCantidad() {
		return cantidad;
	}

	public void setCantidad(Integer cantidad) {
		this.cantidad = cantidad;
	}
}
