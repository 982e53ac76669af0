/*
 * Test entity whose id is an embedded composite of codigo and revision. The seed rows AGUA/1,
 * AGUA/2 and LUZ/1 let tests filter on one part of the key and count deleted rows.
 */
package ec.com.kruger.utilitario.dao.commons.criterio;

import ec.com.kruger.utilitario.dao.commons.dto.SearchDTO;

import java.io.Serializable;

import javax.persistence.Embeddable;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * Entidad de prueba con id compuesto (codigo, revision).
 */
@Entity
@Table(name = "criterio_tarifa")
public class CriterioTarifa extends SearchDTO {

	/** Id compuesto de la tarifa. */
	@Embeddable
	public static class TarifaID implements Serializable {
		private String codigo;
		private Integer revision;

		public String getCodigo() {
			return codigo;
		}

		public void setCodigo(String codigo) {
			this.codigo = codigo;
		}

		public Integer getRevision() {
			return revision;
		}

		public void setRevision(Integer revision) {
			this.revision = revision;
		}
	}

	/**
	 * Created with the entity so that the two-argument constructor can set its parts directly;
	 * setId replaces the whole key object.
	 */
	@EmbeddedId
	private TarifaID id = new TarifaID();

	public CriterioTarifa() {
	}

	public CriterioTarifa(String codigo, Integer revision) {
		id.setCodigo(codigo);
		id.setRevision(revision);
	}

	public TarifaID getId() {
		return id;
	}

	public void setId(TarifaID id) {
		this.id = id;
	}
}
