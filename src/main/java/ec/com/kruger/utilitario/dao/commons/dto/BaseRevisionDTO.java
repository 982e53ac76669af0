/*
 * Extends the audit base with revision fields: an embedded composite id of type x, the previous
 * revision id, and begin and end revision dates mapped to named columns. The constructor finds the
 * concrete id class from the subclass's generic declaration and creates an empty id of that class.
 * As a result, a subclass that fixes x gets a non-null id without setting one.
 */
package ec.com.kruger.utilitario.dao.commons.dto;

import ec.com.kruger.utilitario.dao.commons.dto.id.BaseRevisionID;
import ec.com.smx.framework.common.logging.LogFramework;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.MappedSuperclass;
import javax.persistence.Transient;

@MappedSuperclass
@Deprecated
public class BaseRevisionDTO<x extends BaseRevisionID, y> extends AuditDTO<y>
{
    /**
     * The composite key is embedded, so its own fields map to this entity's primary key columns.
     */
    @EmbeddedId
    private x id;
    /**
     * The resolved id class is held here but is not mapped to any column.
     */
    @Transient
    private Class<x> idClass;
    @Column(name = "PREVIOUSREVISIONID")
    private Long previousRevisionId;
    @Column(name = "BEGINREVISIONDATE")
    private Date beginRevisionDate;
    @Column(name = "ENDREVISIONDATE")
    private Date endRevisionDate;

    /**
     * Searches from the direct superclass, climbing while the type is a plain Class. The first type
     * argument of the first parameterized supertype becomes idClass, and it is created through its
     * no-arg constructor.
     */
    public BaseRevisionDTO()
    {
        try
        {
            Type thisType = this.getClass();
            Type type = null;
            do
            {
                // Example: for Foo extends BaseRevisionDTO<FooId, User>, the first step already
                // yields a ParameterizedType and FooId is picked. For Bar extends Foo, the first
                // step yields the plain class Foo and the loop climbs once more.
                thisType = ((Class)thisType).getGenericSuperclass();
            }
            while(thisType instanceof Class);

            if(thisType instanceof ParameterizedType)
            {
                type = ((ParameterizedType)thisType).getActualTypeArguments()[0];
                // When the first argument is a type variable, as when this class is created
                // directly, no id is built and id stays null.
                if(type instanceof Class)
                {
                    this.idClass = (Class<x>)type;
                    this.id = idClass.newInstance();
                }
            }
        }
        catch(InstantiationException e)
        {
            // If instantiation fails, the error is only logged, so construction finishes with id
            // left null.
            LogFramework.getLogger().error("No se puede instanciar el id del objeto de la clase {}", idClass);
        }
        catch(IllegalAccessException e)
        {
            LogFramework.getLogger().error("No se puede instanciar el id del objeto de la clase {}", idClass);
        }
    }

    @Override
    public x getId()
    {
        return id;
    }

    public void setId(x id)
    {
        this.id = id;
    }

    public Long getPreviousRevisionId()
    {
        return previousRevisionId;
    }

    public void setPreviousRevisionId(Long previousRevisionId)
    {
        this.previousRevisionId = previousRevisionId;
    }

    public Date getBeginRevisionDate()
    {
        return beginRevisionDate;
    }

    public void setBeginRevisionDate(Date beginRevisionDate)
    {
        this.beginRevisionDate = beginRevisionDate;
    }

    public Date getEndRevisionDate()
    {
        return endRevisionDate;
    }

    public void setEndRevisionDate(Date endRevisionDate)
    {
        this.endRevisionDate = endRevisionDate;
    }
}
