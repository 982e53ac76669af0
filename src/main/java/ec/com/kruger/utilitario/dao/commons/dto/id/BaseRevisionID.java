package ec.com.kruger.utilitario.dao.commons.dto.id;

import java.io.Serializable;

/**
 * Base de los ids (embebibles) de las entidades con revision.
 */
public abstract class BaseRevisionID implements Serializable {

}
