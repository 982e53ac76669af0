/*
 * Test entity sharded by branch as a table prefix. The ShardDiscriminator reads sucursal with no
 * formatting (ShardFormatType.NONE) and places it before the table name with an underscore.
 * Following the class comment's pattern, sucursal "gye" gives gye_auditoria_venta.
 */
package ec.com.kruger.utilitario.dao.commons.auditoria;

import ec.com.kruger.utilitario.dao.commons.annotations.ShardDiscriminator;
import ec.com.kruger.utilitario.dao.commons.annotations.ShardDiscriminator.DiscriminatorColumn;
import ec.com.kruger.utilitario.dao.commons.dto.SearchDTO;
import ec.com.kruger.utilitario.dao.commons.enumeration.ShardDiscriminatorType;
import ec.com.kruger.utilitario.dao.commons.enumeration.ShardFormatType;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Entidad de prueba fragmentada por sucursal como prefijo: uio_auditoria_venta.
 */
@Entity
@Table(name = "auditoria_venta")
@ShardDiscriminator(type = ShardDiscriminatorType.TABLE_PREFIX, concatenator = "_", discriminatorColumn = @DiscriminatorColumn(fieldFormatType = ShardFormatType.NONE, fieldDiscriminator = "sucursal"))
public class Venta extends SearchDTO {

	@Id
	@GeneratedValue
	private Long id;
	/**
	 * Chooses the table, so its text becomes part of a table name; detalle, by contrast, is plain
	 * row data.
	 */
	private String sucursal;
	private String detalle;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getSucursal() {
		return sucursal;
	}

	public void setSucursal(String sucursal) {
		this.sucursal = sucursal;
	}

	public String getDetalle() {
		return detalle;
	}

	public void setDetalle(String detalle) {
		this.detalle = detalle;
	}
}
