package ec.com.kruger.utilitario.dao.commons.enumeration;

/**
 * 
 * Enum para identificar el tipo de facilitador de trim que se usara
 *
 * 
 */
public enum TrimTypeEnum{

    /**
     * Reordering these constants changes their ordinal() and compareTo results.
     */
    LEFT, 
    RIGHT,
    ALL, 
    NONE

}
