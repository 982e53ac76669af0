package ec.com.kruger.utilitario.dao.commons.hibernate.sequence;

import ec.com.kruger.utilitario.dao.commons.exception.HibernateDAOException;

import java.io.Serializable;

/**
 * Define la estructura de los objetos que ayudan a contruir una secuencia personalizada (valor
 * obtenido de una secuencia mas el valor a agregar).
 *
 */
public interface ISequenceValueAdditionManager extends Serializable {

  /**
   * Asigna el caracter para armar la secuencia personalizada.
   *
   * @param initialSequenceValue String
   * @param sequenceValueAddition SequenceValueAddition
   * @return String
   * @throws HibernateDAOException
   */
  public String buildSequenceValue(String initialSequenceValue, SequenceValueAddition sequenceValueAddition)
      throws HibernateDAOException;

  /**
   * Construye un valor con datos dinamicos para la secuencia personalizada.
   *
   * @param initialSequenceValue String
   * @param sequenceValueAddition SequenceValueAddition
   * @return String
   * @throws HibernateDAOException
   */
  public String buildSequenceValueAddition(String initialSequenceValue, SequenceValueAddition sequenceValueAddition)
      throws HibernateDAOException;
}
