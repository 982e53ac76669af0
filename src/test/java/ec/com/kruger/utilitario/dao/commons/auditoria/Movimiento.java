/*
 * Test entity sharded by month as a table suffix. The ShardDiscriminator reads the fecha field,
 * formats it with yyyyMM and appends it to the table name after an underscore. Following the class
 * comment's pattern, a fecha of 2024-01-10 formats as 202401, giving auditoria_movimiento_202401.
 */
package ec.com.kruger.utilitario.dao.commons.auditoria;

import ec.com.kruger.utilitario.dao.commons.annotations.ShardDiscriminator;
import ec.com.kruger.utilitario.dao.commons.annotations.ShardDiscriminator.DiscriminatorColumn;
import ec.com.kruger.utilitario.dao.commons.dto.SearchDTO;
import ec.com.kruger.utilitario.dao.commons.enumeration.ShardDiscriminatorType;
import ec.com.kruger.utilitario.dao.commons.enumeration.ShardFormatType;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Entidad de prueba fragmentada por mes como sufijo: auditoria_movimiento_201403.
 */
@Entity
@Table(name = "auditoria_movimiento")
@ShardDiscriminator(type = ShardDiscriminatorType.TABLE_SUFFIX, concatenator = "_", discriminatorColumn = @DiscriminatorColumn(fieldFormatType = ShardFormatType.DATE, fieldFormat = "yyyyMM", fieldDiscriminator = "fecha"))
public class Movimiento extends SearchDTO {

	@Id
	@GeneratedValue
	private Long id;
	/**
	 * The discriminator field: only its year and month choose the table. TemporalType.DATE keeps
	 * just the date part in the column.
	 */
	@Temporal(TemporalType.DATE)
	private Date fecha;
	private String detalle;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Date getFecha() {
		return fecha;
	}

	public void setFecha(Date fecha) {
		this.fecha = fecha;
	}

	public String getDetalle() {
		return detalle;
	}

	public void setDetalle(String detalle) {
		this.detalle = detalle;
	}
}
