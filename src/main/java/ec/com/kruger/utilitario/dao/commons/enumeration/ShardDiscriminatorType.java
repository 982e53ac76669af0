package ec.com.kruger.utilitario.dao.commons.enumeration;

/**
 * 
 * Enumeration para el manejo de los tipos de shard discriminator type
 *
 * 
 */
@Deprecated
public enum ShardDiscriminatorType {
    /**
     * Reordering these constants changes their ordinal() and compareTo results.
     */
    TABLE_SUFFIX, TABLE_PREFIX;
}
