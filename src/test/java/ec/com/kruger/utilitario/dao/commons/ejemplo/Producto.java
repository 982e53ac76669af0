/*
 * JPA entity stored in ejemplo_producto that the example creates, searches, updates and deletes.
 * It extends SearchDTO, so any instance can also act as a search template.
 */
package ec.com.kruger.utilitario.dao.commons.ejemplo;

import ec.com.kruger.utilitario.dao.commons.dto.SearchDTO;

import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/**
 * Entidad del ejemplo: producto con nombre unico.
 */
@Entity
@Table(name = "ejemplo_producto")
public class Producto extends SearchDTO {

	/**
	 * The id comes from ejemplo_producto_id_seq. An allocationSize of 1 means each insert takes
	 * one sequence value instead of reserving a block.
	 */
	@Id
	@GeneratedValue(generator = "ejemploProducto")
	@SequenceGenerator(name = "ejemploProducto", sequenceName = "ejemplo_producto_id_seq", allocationSize = 1)
	private Long id;
	/**
	 * The column has a unique constraint, so a second product with the same name cannot be stored.
	 */
	@Column(unique = true)
	private String nombre;
	private BigDecimal precio;

	public Producto() {
	}

	public Producto(String nombre, BigDecimal precio) {
		this.nombre = nombre;
		this.precio = precio;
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

	public BigDecimal getPrecio() {
		return precio;
	}

	public void setPrecio(BigDecimal precio) {
		this.precio = precio;
	}

	@Override
	public String toString() {
		// Produces text such as "Cafe 3.90" for the example's output. An unset field prints as
		// "null".
		return nombre + " " + precio;
	}
}
