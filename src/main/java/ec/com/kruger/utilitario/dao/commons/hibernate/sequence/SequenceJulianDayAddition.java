package ec.com.kruger.utilitario.dao.commons.hibernate.sequence;

import ec.com.kruger.utilitario.dao.commons.exception.HibernateDAOException;
import ec.com.smx.framework.common.util.JulianDaySingleton;

/**
 * Implementación para generar un consecutivo con agregado de Dia Juliano.
 *
 */
public class SequenceJulianDayAddition extends SequenceValueAdditionManagerBase {

  /**
   * Valida que el tamaño de secuencia sea tipo short para que agregue el dia juliano en su forma
   * corta, de lo contrario se agrega en su forma por defecto.
   *
   * @see ec.com.kruger.utilitario.dao.commons.hibernate.sequence.SequenceValueAdditionManagerBase#buildSequenceValueAddition(java.lang.String,
   *      ec.com.kruger.utilitario.dao.commons.hibernate.sequence.SequenceValueAddition)
   */
  @Override
  public String buildSequenceValueAddition(String initialSequenceValue, SequenceValueAddition sequenceValueAddition)
      throws HibernateDAOException {
    String additionValue = null;
    // A null size gives null, and buildSequenceValue then returns the sequence value unchanged.
    if (sequenceValueAddition.getSequenceValueAdditionSize() != null) {
      switch (sequenceValueAddition.getSequenceValueAdditionSize()) {
        // SHORT asks for the short form; every other size uses the default form.
        case SHORT:
          additionValue = JulianDaySingleton.getInstance().getGregorianToJulianString(Boolean.TRUE);
          break;
        default:
          additionValue = JulianDaySingleton.getInstance().getGregorianToJulianString();
          break;
      }
    }
    return additionValue;
  }

}
