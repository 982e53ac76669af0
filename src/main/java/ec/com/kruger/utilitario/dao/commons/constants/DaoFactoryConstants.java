package ec.com.kruger.utilitario.dao.commons.constants;

import ec.com.kruger.utilitario.dao.resources.DaoMessagesUtil;

/**
 * Contiene las constantes que se utilizan para los beans a ser obtenidos por
 * los DAO factory.
 * 
 * 
 */
public interface DaoFactoryConstants {

	/**
	 * Ruta del archivo de contexto de spring que contiene el bean principal del
	 * servicio.
	 */
	String SERVICE_CONTEXTPATH = DaoMessagesUtil.getString("ec.com.kruger.utilitario.dao.commons.spring.config");

	/**
	 * Ruta del archivo de contexto de spring que contiene el bean principal de
	 * la transaccion.
	 */
	String TRANSACTION_MANAGER_CONTEXTPATH = DaoMessagesUtil.getString("ec.com.kruger.utilitario.dao.commons.spring.transaction");
	
	/**
	 * Ruta del archivo de contexto de spring para las secuencias.
	 */
	String SEQUENCE_CONTEXTPATH = DaoMessagesUtil.getString("ec.com.kruger.utilitario.dao.commons.spring.sequence.config");

}
