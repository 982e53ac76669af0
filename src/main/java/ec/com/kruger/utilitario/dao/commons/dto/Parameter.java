package ec.com.kruger.utilitario.dao.commons.dto;

import java.io.Serializable;

/**
 * El DTO Parameter se utiliza en las implementaciones del DAO customDao y se
 * usa para mapear un parametro de la query con un parametro del objecto
 * entregado como String. name, nombre de la variable del objeto. token,
 * nombre de la variable de la query.
 * 
 */
@Deprecated
public interface Parameter extends Serializable {

    public String getName();

    public void setName(String name);

    /**
     * The value read under getName is bound to the query placeholder named by this token.
     */
    public String getToken();	
    
    public void setToken(String token);	
    

}
