package ec.com.kruger.utilitario.dao.commons.constants;

import ec.com.kruger.utilitario.dao.resources.DaoMessagesUtil;

/**
 * <p>Enumeracion que contiene las constantes para los tipos de evento</p> 
 *
 */
@Deprecated
public enum EventTypeEnum {
	
	/**
	 * Event codes come from the DAO message bundle and are read once, when the enum class is first
	 * loaded.
	 */
	CREATE(DaoMessagesUtil.getString("utilitarioDao.evento.crear")),
	UPDATE(DaoMessagesUtil.getString("utilitarioDao.evento.actualizar")),
	DELETE(DaoMessagesUtil.getString("utilitarioDao.evento.eliminar"));
	
	private final String eventCode;
	
	/**
	 * <p>Constructor de EventTypeEnum</p> 
	 * @param eventCode
	 */
	private EventTypeEnum(final String eventCode) {
		this.eventCode = eventCode;
	}
	
	/**
	 * <p>Metodo que devuelve el eventCode encapsulado.</p>
	 *
	 * @return the eventCode
	 */
	public String getEventCode() {
		return eventCode;
	}
	
}
