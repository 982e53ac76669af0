/*
 * Test entity whose persistence events go, per its EntityTrigger, to the bean named
 * auditoriaOyente; it holds only a generated id and a name.
 */
package ec.com.kruger.utilitario.dao.commons.auditoria;

import ec.com.kruger.utilitario.dao.commons.annotations.EntityTrigger;
import ec.com.kruger.utilitario.dao.commons.dto.SearchDTO;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Entidad de prueba cuyos eventos atiende el bean auditoriaOyente.
 */
@Entity
@Table(name = "auditoria_evento")
@EntityTrigger(triggerBeanName = "auditoriaOyente")
public class Evento extends SearchDTO {

	@Id
	@GeneratedValue
	private Long id;
	/**
	 * OyenteEvento.antesCrear calls toUpperCase on this value, so an Evento that reaches that
	 * callback needs a non-null name.
	 */
	private String nombre;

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
}
