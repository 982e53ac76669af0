/*
 * Enumerates the two options, JULIAN_DAY or NONE, for adding to sequence values.
 */
package ec.com.kruger.utilitario.dao.commons.hibernate.sequence.enumeration;

public enum SequenceValueAdditionEnum {
    JULIAN_DAY, NONE
}
