package ec.com.kruger.utilitario.dao.commons.enumeration;

/**
 * Type of Format for shard.
 *
 * 
 */
public enum ShardFormatType{

    
    /**
     * Date format
     */
    DATE,
    /**
     * No format
     */
    NONE,
    
}
