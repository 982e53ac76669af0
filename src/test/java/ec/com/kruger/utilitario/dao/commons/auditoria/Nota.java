/*
 * Test entity that extends SimpleAuditDTO and marks its own four audit columns with annotations:
 * the registering user and date, and the last modifying user and date. User ids are Strings and
 * dates are java.sql.Timestamp, so time of day is kept as well as the date.
 */
package ec.com.kruger.utilitario.dao.commons.auditoria;

import ec.com.kruger.utilitario.dao.commons.annotations.LastModificationDateField;
import ec.com.kruger.utilitario.dao.commons.annotations.LastModifierUserIdField;
import ec.com.kruger.utilitario.dao.commons.annotations.RegisterDateField;
import ec.com.kruger.utilitario.dao.commons.annotations.RegisterUserIdField;
import ec.com.kruger.utilitario.dao.commons.dto.SimpleAuditDTO;

import java.sql.Timestamp;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Entidad de prueba auditada con las cuatro anotaciones de campos de auditoria.
 */
@Entity
@Table(name = "auditoria_nota")
public class Nota extends SimpleAuditDTO {

	@Id
	@GeneratedValue
	private Long id;
	private String texto;
	/**
	 * The audit annotations, not the field names, mark each of the four roles; moving an
	 * annotation to another field changes which column is filled for that role.
	 */
	@RegisterUserIdField
	private String usuarioRegistro;
	@RegisterDateField
	private Timestamp fechaRegistro;
	@LastModifierUserIdField
	private String usuarioModificacion;
	@LastModificationDateField
	private Timestamp fechaModificacion;

	/**
	 * Overrides an inherited getId and returns the generated Long id, which stays null until the
	 * entity is saved.
	 */
	@Override
	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getTexto() {
		return texto;
	}

	public void setTexto(String texto) {
		this.texto = texto;
	}

	public String getUsuarioRegistro() {
		return usuarioRegistro;
	}

	public void setUsuarioRegistro(String usuarioRegistro) {
		this.usuarioRegistro = usuarioRegistro;
	}

	public Timestamp getFechaRegistro() {
		return fechaRegistro;
	}

	public void setFechaRegistro(Timestamp fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}

	public String getUsuarioModificacion() {
		return usuarioModificacion;
	}

	public void setUsuarioModificacion(String usuarioModificacion) {
		this.usuarioModificacion = usuarioModificacion;
	}

	public Timestamp getFechaModificacion() {
		return fechaModificacion;
	}

	public void setFechaModificacion(Timestamp fechaModificacion) {
		this.fechaModificacion = fechaModificacion;
	}
}
