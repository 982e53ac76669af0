package ec.com.kruger.utilitario.dao.commons.dto.id;

import java.io.Serializable;

import javax.persistence.Embeddable;

/**
 * The Class BaseID.
 */
@Embeddable
public class BaseID implements Serializable {

}
