package ec.com.kruger.utilitario.dao.commons.dto;

/**
 * Parametro para los querys
 * 
 */
@Deprecated
public interface QueryParameter {

    /**
     * Nombre del parametro query.
     * 
     * @return the name
     */
    public String getName();

    /**
     * El valor que se asigna al parametro query.
     * 
     * @return the value
     */
    public Object getValue();
    
    public int getType();

    /**
     * Mapping between the object property name and the query token for this parameter.
     */
    public Parameter getParameter();
}
