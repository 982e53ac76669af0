package ec.com.kruger.utilitario.dao.commons.enumeration;

import ec.com.kruger.utilitario.dao.resources.DaoMessagesUtil;

/**
 * 
 * Clase para manejar los tipos de opciones que podran ser usadas dentro del componente de busqueda
 *
 * 
 */
public enum OptionTypeEnum {
    /**
     * Labels and values are read from the message bundle once, when the enum is first loaded.
     * Later bundle changes are not seen.
     */
    VALUE(DaoMessagesUtil.getString("utilitarioDao.componente.busqueda.etiqueta.unico"),
            DaoMessagesUtil.getString("utilitarioDao.componente.busqueda.valor.unico")
            ), 
    VALUE_LIST(DaoMessagesUtil.getString("utilitarioDao.componente.busqueda.etiqueta.lista"),
            DaoMessagesUtil.getString("utilitarioDao.componente.busqueda.valor.lista")
            ),
    RANGE(DaoMessagesUtil.getString("utilitarioDao.componente.busqueda.etiqueta.rango"),
            DaoMessagesUtil.getString("utilitarioDao.componente.busqueda.valor.rango")
            );
    
    /**
     * Etiqueta y valor que podran ser usadas como referencia en el MB u otro objeto.
     */
    private String label;
    private String value;
    
    private OptionTypeEnum() {
    }

    private OptionTypeEnum(String label, String value) {
        this.label = label;
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    /**
     * This is the bundle text for the option, not the constant's name. Compare against getValue(),
     * not name().
     */
    public String getValue() {
        return value;
    }

}
