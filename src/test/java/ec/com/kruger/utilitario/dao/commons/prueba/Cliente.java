/*
 * JPA test entity for a client stored in prueba_cliente. Its codigo field is tagged to be filled
 * from the database sequence prueba_codigo_seq, and the nested Esquema supplies the schema name
 * for that sequence. It extends SearchDTO, so it also serves as a search template. The fields
 * numeroPedidos and pedidos are transient and hold only values set through their setters.
 */
package ec.com.kruger.utilitario.dao.commons.prueba;

import ec.com.kruger.utilitario.dao.commons.annotations.SequenceDataBaseValue;
import ec.com.kruger.utilitario.dao.commons.dto.SearchDTO;
import ec.com.kruger.utilitario.dao.commons.hibernate.sequence.SequenceDataBaseDescriptor;

import java.math.BigDecimal;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;

/**
 * Entidad de prueba: cliente con nombre unico y codigo tomado de una secuencia.
 */
@Entity
@Table(name = "prueba_cliente")
public class Cliente extends SearchDTO {

	/** Esquema de la secuencia del codigo. */
	public static class Esquema implements SequenceDataBaseDescriptor {
		/**
		 * Names the schema the annotation on codigo uses when locating prueba_codigo_seq.
		 */
		public String getSchemaName() {
			return "public";
		}
	}

	@Id
	@GeneratedValue
	private Long id;
	/**
	 * A unique column, so two clients cannot share a name.
	 */
	@Column(unique = true)
	private String nombre;
	private String ciudad;
	private BigDecimal saldo;
	@SequenceDataBaseValue(descriptorClass = Esquema.class, name = "prueba_codigo_seq")
	private Long codigo;
	/**
	 * Not persisted: there is no column for it, and it keeps only what a caller sets.
	 */
	@Transient
	private Integer numeroPedidos;
	/**
	 * Also transient, so the orders are not mapped from this side. Pedido holds the many-to-one
	 * link.
	 */
	@Transient
	private List<Pedido> pedidos;

	public Cliente() {
	}

	public Cliente(String nombre, String ciudad, BigDecimal saldo) {
		this.nombre = nombre;
		this.ciudad = ciudad;
		this.saldo = saldo;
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

	public String getCiudad() {
		return ciudad;
	}

	public void setCiudad(String ciudad) {
		this.ciudad = ciudad;
	}

	public BigDecimal getSaldo() {
		return saldo;
	}

	public void setSaldo(BigDecimal saldo) {
		this.saldo = saldo;
	}

	public Long getCodigo() {
		return codigo;
	}

	public void setCodigo(Long codigo) {
		this.codigo = codigo;
	}

	public Integer getNumeroPedidos() {
		return numeroPedidos;
	}

	public void setNumeroPedidos(Integer numeroPedidos) {
		this.numeroPedidos = numeroPedidos;
	}

	public List<Pedido> getPedidos() {
		return pedidos;
	}

	public void setPedidos(List<Pedido> pedidos) {
		this.pedidos = pedidos;
	}
}
