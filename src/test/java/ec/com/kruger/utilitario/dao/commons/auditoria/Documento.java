/*
 * Test entity audited through inheritance: it adds only a generated id and a title to AuditDTO,
 * typed with String.
 */
package ec.com.kruger.utilitario.dao.commons.auditoria;

import ec.com.kruger.utilitario.dao.commons.dto.AuditDTO;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Entidad de prueba auditada por herencia de {@link AuditDTO}.
 */
@Entity
@Table(name = "auditoria_documento")
public class Documento extends AuditDTO<String> {

	/**
	 * Generated on save, so a new Documento has a null id until it is persisted.
	 */
	@Id
	@GeneratedValue
	private Long id;
	private String titulo;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getTitulo() {
		return titulo;
	}

	public void setTitulo(String titulo) {
		this.titulo = titulo;
	}
}
