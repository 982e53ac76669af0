package ec.com.kruger.utilitario.dao.commons.hibernate.sequence;

import ec.com.kruger.utilitario.dao.commons.annotations.Cast;
import ec.com.kruger.utilitario.dao.commons.exception.HibernateDAOException;

import org.hibernate.Session;

/**
 * Utilitario para obtener las secuencias en la Base de Datos.
 *
 */
public interface ISequenceDataBase {

  /**
   * Obtiene el siguiente valor de la secuencia.
   *
   * @param schemaName String
   * @param sequenceName String
   * @param sequenceValueAddition SequenceValueAddition
   * @return Long
   * @throws HibernateDAOException
   */
  public Long getNextSequenceValue(String schemaName, String sequenceName, SequenceValueAddition sequenceValueAddition)
      throws HibernateDAOException;

  /**
   * Obtiene el siguiente valor de la secuencia.<br/>
   * <br/>
   * <b>Note:</b><br/>
   * Si se desea obtener una secuecia esta debe ser identificada en el schema por defecto en la
   * session de hibernate.<br/>
   * Si la secuencia no se encuentra identificada por defecto, el schemaName debe ser el que
   * identifica a la secuencia en la session actual de Hibernate en caso de que no coincida con el
   * schema por defecto.
   *
   * @param <T>
   * @param schemaName String
   * @param sequenceName String
   * @param clase Class<T>
   * @param sequenceValueAddition SequenceValueAddition
   * @return T
   * @throws HibernateDAOException
   */
  public <T> T getNextSequenceValue(String schemaName, String sequenceName, Class<T> clase, SequenceValueAddition sequenceValueAddition)
      throws HibernateDAOException;

  /**
   * Obtiene el siguiente valor de la secuencia.
   *
   * @param session Session
   * @param schemaName String
   * @param sequenceName String
   * @param sequenceValueAddition SequenceValueAddition
   * @return Long
   * @throws HibernateDAOException
   */
  public Long getNextSequenceValue(Session session, String schemaName, String sequenceName, SequenceValueAddition sequenceValueAddition)
      throws HibernateDAOException;

  /**
   * Obtiene el siguiente valor de la secuencia.<br/>
   * <br/>
   * <b>Note:</b><br/>
   * 1. Si se desea obtener una secuecia esta debe ser identificada en el schema por defecto en la
   * session de hibernate.<br/>
   * 2. Si la secuencia no se encuentra identificada por defecto, el schemaName debe ser el que
   * identifica a la secuencia en la session actual de Hibernate (session), en caso de que no
   * coincida con el schema por defecto.<br/>
   * 3. Para tipos Long, java elimina los 0 (zeros) del comienzo, obteniendo: 000111 => 111.<br/>
   *
   * @param <T>
   * @param session Session
   * @param schemaName String
   * @param sequenceName String
   * @param clase Class<T>
   * @param sequenceValueAddition SequenceValueAddition
   * @return T
   * @throws HibernateDAOException
   */
  public <T> T getNextSequenceValue(Session session, String schemaName, String sequenceName, Class<T> clase,
      SequenceValueAddition sequenceValueAddition) throws HibernateDAOException;

  /**
   * Obtiene el siguiente valor de la secuencia.<br/>
   * <br/>
   * <b>Note:</b><br/>
   * 1. Si se desea obtener una secuecia esta debe ser identificada en el schema por defecto en la
   * session de hibernate.<br/>
   * 2. Si la secuencia no se encuentra identificada por defecto, el schemaName debe ser el que
   * identifica a la secuencia en la session actual de Hibernate (session), en caso de que no
   * coincida con el schema por defecto.<br/>
   * 3. Para tipos Long, java elimina los 0 (zeros) del comienzo, obteniendo: 000111 => 111.<br/>
   *
   * @param <T>
   * @param session Session
   * @param schemaName String
   * @param sequenceName String
   * @param clase Class<T>
   * @param sequenceValueAddition SequenceValueAddition
   * @param cast Cast
   * @return T
   * @throws HibernateDAOException
   */
  public <T> T getNextSequenceValue(Session session, String schemaName, String sequenceName, Class<T> clase,
      SequenceValueAddition sequenceValueAddition, Cast cast) throws HibernateDAOException;

}
