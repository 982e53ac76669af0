package ec.com.kruger.utilitario.dao.commons.hibernate.sequence;

/**
 * Interfaz para almacenar las propiedades del Descriptor de la Secuencia.
 *
 */
public interface SequenceDataBaseDescriptor {

    /**
     * Obtiene el nombre del Schema de la Secuencia.
     *
     * @return String
     */
    String getSchemaName();

}
