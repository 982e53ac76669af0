/*
 * Turns the raw value read from a database sequence into the final string by asking a manager for
 * an addition text and joining the two. The manager is looked up in valuesAdditions by the enum's
 * toString; with no match, this instance is used, and its buildSequenceValueAddition returns null,
 * which leaves the raw value unchanged. Subclasses such as SequenceJulianDayAddition override only
 * buildSequenceValueAddition and reuse this joining logic. setValuesAdditions must be called
 * before any build with a complete SequenceValueAddition; otherwise the lookup fails, and the
 * failure is rethrown as a HibernateDAOException.
 */
package ec.com.kruger.utilitario.dao.commons.hibernate.sequence;

import ec.com.kruger.utilitario.dao.commons.exception.HibernateDAOException;
import ec.com.kruger.utilitario.dao.commons.hibernate.sequence.enumeration.SequenceValueAdditionEnum;

import java.util.Map;

/**
 * Administrador que permite construir un valor de secuencia personalizado.
 *
 */
public class SequenceValueAdditionManagerBase implements ISequenceValueAdditionManager {

  /**
   * Keys are enum constant names, as produced by toString.
   */
  private Map<String, ISequenceValueAdditionManager> valuesAdditions;

  /**
   * Asignar las implementaciones para la creacion de una secuecia personalizada.
   *
   * @param valuesAdditions Map<String,ISequenceValueAdditionManager>
   */
  public void setValuesAdditions(Map<String, ISequenceValueAdditionManager> valuesAdditions) {
    this.valuesAdditions = valuesAdditions;
  }

  /**
   * Obtiene la clase a instanciar para armar la secuencia personalizada.
   *
   * @param sequenceValueAdditionEnum SequenceValueAdditionEnum
   * @return ISequenceValueAdditionManager
   * @throws HibernateDAOException
   */
  private ISequenceValueAdditionManager getValueAdditionManager(SequenceValueAdditionEnum sequenceValueAdditionEnum)
      throws HibernateDAOException {
    if (sequenceValueAdditionEnum == null) {
      throw new HibernateDAOException("sequenceValueAdditionEnum no puede ser nulo");
    }
    ISequenceValueAdditionManager valueAdditionManager = valuesAdditions.get(sequenceValueAdditionEnum.toString());
    if (valueAdditionManager != null) {
      return valueAdditionManager;
    }
    // Falling back to this instance makes an unmapped kind produce no addition instead of an
    // error.
    return this;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String buildSequenceValue(String initialSequenceValue, SequenceValueAddition sequenceValueAddition)
      throws HibernateDAOException {
    String valueAddition = null;
    StringBuilder sequenceValue;
    try {
      if (sequenceValueAddition == null || sequenceValueAddition.getSequenceValueAddition() == null
          || sequenceValueAddition.getSequenceValueAdditionSize() == null
          || sequenceValueAddition.getSequenceValueAdditionPosition() == null) {
        return initialSequenceValue;
      }
      // The chosen manager receives the raw value as well, so it can base the addition on that
      // value.
      valueAddition = getValueAdditionManager(sequenceValueAddition.getSequenceValueAddition()).buildSequenceValueAddition(
          initialSequenceValue, sequenceValueAddition);
      if (valueAddition == null) {
        return initialSequenceValue;
      }
      // For a raw value "111" and an addition "07", BEFORE gives "07111" and AFTER gives "11107".
      switch (sequenceValueAddition.getSequenceValueAdditionPosition()) {
        case BEFORE:
          sequenceValue = new StringBuilder(valueAddition).append(initialSequenceValue);
          break;
        case AFTER:
          sequenceValue = new StringBuilder(initialSequenceValue).append(valueAddition);
          break;
        default:
          sequenceValue = new StringBuilder(initialSequenceValue);
          break;
      }
      return sequenceValue.toString();
    } catch (Exception e) {
      throw new HibernateDAOException(e);
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String buildSequenceValueAddition(String initialSequenceValue, SequenceValueAddition sequenceValueAddition)
      throws HibernateDAOException {
    // The base manager contributes no text, so buildSequenceValue returns the raw value.
    return null;
  }

}
