/*
 * JPA test entity for an order stored in prueba_pedido. Each order points to its Cliente through a
 * many-to-one link. Cliente keeps its order list transient, so this link is the only mapped side
 * of the relation.
 */
package ec.com.kruger.utilitario.dao.commons.prueba;

import ec.com.kruger.utilitario.dao.commons.dto.SearchDTO;

import java.math.BigDecimal;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Entidad de prueba: pedido de un cliente.
 */
@Entity
@Table(name = "prueba_pedido")
public class Pedido extends SearchDTO {

	@Id
	@GeneratedValue
	private Long id;
	private String descripcion;
	private BigDecimal valor;
	/**
	 * The mapped many-to-one link to the owning client. Cliente's transient pedidos list is not
	 * kept in step with it.
	 */
	@ManyToOne
	private Cliente cliente;

	public Pedido() {
	}

	/**
	 * Sets every field except the id, which is generated when the order is stored.
	 */
	public Pedido(String descripcion, BigDecimal valor, Cliente cliente) {
		this.descripcion = descripcion;
		this.valor = valor;
		this.cliente = cliente;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

	public BigDecimal getValor() {
		return valor;
	}

	public void setValor(BigDecimal valor) {
		this.valor = valor;
	}

	public Cliente getCliente() {
		return cliente;
	}

	public void setCliente(Cliente cliente) {
		this.cliente = cliente;
	}
}
