/*
 * Enumerates where an addition sits relative to a sequence value: after, before, none.
 */
package ec.com.kruger.utilitario.dao.commons.hibernate.sequence.enumeration;

public enum SequenceValueAdditionPositionEnum {
    AFTER, BEFORE, NONE
}
