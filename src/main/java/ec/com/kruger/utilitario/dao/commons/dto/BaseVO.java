package ec.com.kruger.utilitario.dao.commons.dto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Objeto de valor (VO) que envuelve un POJO u objeto de persistencia.
 *
 * Las consultas y operaciones del DAO actuan sobre el POJO; el VO aporta la informacion de la
 * busqueda y acumula los mensajes de informacion y de error de cada operacion.
 *
 * @param <V> tipo del POJO
 */
public class BaseVO<V extends Serializable> extends SearchDTO {

	/** POJO asociado. */
	private V pojo;

	/** Mensajes de informacion. */
	private List<String> infoMessages = new ArrayList<String>();

	/** Mensajes de error. */
	private List<String> errorMessages = new ArrayList<String>();

	/**
	 * Crea un VO que envuelve el POJO indicado.
	 *
	 * @param pojo el POJO
	 */
	public BaseVO(V pojo) {
		this.pojo = pojo;
	}

	/**
	 * Devuelve el POJO asociado al VO.
	 */
	@Override
	public V getPOJO() {
		return pojo;
	}

	/**
	 * Agrega un mensaje de informacion.
	 *
	 * @param message el mensaje
	 */
	public void addInfo(String message) {
		infoMessages.add(message);
	}

	/**
	 * Agrega un mensaje de error.
	 *
	 * @param message el mensaje
	 */
	public void addError(String message) {
		errorMessages.add(message);
	}

	public List<String> getInfoMessages() {
		return infoMessages;
	}

	public List<String> getErrorMessages() {
		return errorMessages;
	}

}
