/*
 * Test listener that records each JPA lifecycle callback it receives for an Evento, by the
 * callback annotation's name and in call order, in a public list that tests read; before a persist
 * it also upper-cases the entity's name.
 */
package ec.com.kruger.utilitario.dao.commons.auditoria;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.PostPersist;
import javax.persistence.PostRemove;
import javax.persistence.PostUpdate;
import javax.persistence.PrePersist;
import javax.persistence.PreRemove;
import javax.persistence.PreUpdate;

/**
 * Bean de prueba que registra los eventos de {@link Evento}; antes de crear cambia el nombre.
 */
public class OyenteEvento {

	/** Eventos recibidos, en orden. */
	public final List<String> eventos = new ArrayList<String>();

	@PrePersist
	public void antesCrear(Evento evento) {
		// Runs before the insert, so the upper-cased name is the one stored. A null nombre throws
		// NullPointerException here, before "PrePersist" is recorded.
		evento.setNombre(evento.getNombre().toUpperCase());
		eventos.add("PrePersist");
	}

	@PostPersist
	public void despuesCrear(Evento evento) {
		eventos.add("PostPersist");
	}

	@PreUpdate
	public void antesActualizar(Evento evento) {
		eventos.add("PreUpdate");
	}

	@PostUpdate
	public void despuesActualizar(Evento evento) {
		eventos.add("PostUpdate");
	}

	@PreRemove
	public void antesEliminar(Evento evento) {
		eventos.add("PreRemove");
	}

	@PostRemove
	public void despuesEliminar(Evento evento) {
		eventos.add("PostRemove");
	}
}
