/*
 * Enumerates three size levels, SHORT, NORMAL and LARGE, for a sequence value addition.
 */
package ec.com.kruger.utilitario.dao.commons.hibernate.sequence.enumeration;

public enum SequenceValueAdditionSizeEnum {
    SHORT, NORMAL, LARGE
}
