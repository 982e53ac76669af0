/*
 * Plain bean holding a name and a city, with no persistence mapping. Values are filled in through
 * its setters.
 */
package ec.com.kruger.utilitario.dao.commons.prueba;

/**
 * DTO de prueba para las proyecciones distinct.
 */
public class ClienteResumen {

	private String nombre;
	private String ciudad;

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
}
