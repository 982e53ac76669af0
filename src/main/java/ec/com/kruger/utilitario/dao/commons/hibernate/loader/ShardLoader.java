/*
 * Extends Hibernate's CriteriaLoader so the SQL it generates reads from shard tables. After the
 * parent builds the SQL, the constructor walks the search object and its loaded associations. For
 * each object carrying both Table and ShardDiscriminator, it rewrites the table name in the SQL to
 * a name built from a field value. Visited objects are tracked by identity hash code so a cycle of
 * associations ends the walk.
 */
package ec.com.kruger.utilitario.dao.commons.hibernate.loader;

import ec.com.kruger.utilitario.dao.commons.annotations.ShardDiscriminator;
import ec.com.kruger.utilitario.dao.commons.dto.SearchDTO;
import ec.com.kruger.utilitario.dao.commons.enumeration.ShardDiscriminatorType;
import ec.com.kruger.utilitario.dao.commons.enumeration.ShardFormatType;
import ec.com.kruger.utilitario.dao.commons.hibernate.IHibernateH;
import ec.com.smx.framework.common.util.ClasesUtil;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.persistence.Table;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.hibernate.HibernateException;
import org.hibernate.engine.LoadQueryInfluencers;
import org.hibernate.engine.SessionFactoryImplementor;
import org.hibernate.impl.CriteriaImpl;
import org.hibernate.loader.criteria.CriteriaLoader;
import org.hibernate.persister.entity.OuterJoinLoadable;

/**
 * Basado en {@link CriteriaLoader} se encarga de reemplazar los nombres de las tablas en los querys sql por los
 * fragmentos (shards) correspondientes.
 */
@Deprecated
@SuppressWarnings({ "unchecked", "rawtypes" })
public class ShardLoader<x extends SearchDTO> extends CriteriaLoader {

    private IHibernateH<x> hibernateH;
    // Identity hash codes of objects already walked; entries are added and never removed.
    private Set<Integer> relationsHashCodeSet = new LinkedHashSet<Integer>();

    public ShardLoader(OuterJoinLoadable persister, SessionFactoryImplementor factory, CriteriaImpl criteria,
	    String rootEntityName, LoadQueryInfluencers loadQueryInfluencers, SearchDTO searchDTO,
	    IHibernateH<x> hibernateH) throws HibernateException {
	super(persister, factory, criteria, rootEntityName, loadQueryInfluencers);
	this.hibernateH = hibernateH;
	// Must follow super, which builds the SQL held in this.sql that the walk rewrites.
	this.replaceShardedTable(searchDTO);
    }

    public void replaceShardedTable(Serializable searchDTO) {
	Table table;
	if (isSharded(searchDTO)) {
	    table = searchDTO.getClass().getAnnotation(Table.class);
	    // Every occurrence of the table name followed by a space is replaced, so a name followed
	    // by another character is left as is; for example table orders with suffix concatenator _
	    // and value 7 turns orders into orders_7.
	    this.sql = StringUtils.replace(this.sql, table.name() + " ", getTableName(searchDTO) + " ");
	}
	// Recorded before the associations are walked, so a child pointing back to this object stops
	// the recursion.
	relationsHashCodeSet.add(System.identityHashCode(searchDTO));

	Collection<Field> fields = hibernateH.getMappedAssociations(searchDTO);
	if (CollectionUtils.isNotEmpty(fields)) {
	    for (Field campo : fields) {
		boolean existEntity = false;
		Object resultado = ClasesUtil.invocarMetodoGet(searchDTO, campo.getName());
		if (SearchDTO.isLoaded(resultado)) {
		    if (resultado instanceof Collection) {
			Collection resultadoCol = (Collection) resultado;
			// Only the first element is followed, so one element's discriminator value decides the
			// shard for the whole collection; an empty collection is skipped.
			if (resultadoCol.iterator().hasNext()) {
			    resultado = resultadoCol.iterator().next();
			    existEntity = true;
			}
		    } else if (resultado instanceof Map) {
			// For maps, the value of the first entry stands in the same way.
			if (((Map) resultado).entrySet().iterator().hasNext()) {
			    Map.Entry entryMap = (Map.Entry) ((Map) resultado).entrySet().iterator().next();
			    resultado = entryMap.getValue();
			    existEntity = true;
			}
		    } else {
			existEntity = true;
		    }

		    if (existEntity && resultado instanceof Serializable
			    && !relationsHashCodeSet.contains(System.identityHashCode(resultado))) {
			replaceShardedTable((Serializable) resultado);
		    }
		}
	    }
	}
    }

    // Both annotations must be present, as isSharded checks before replaceShardedTable calls this;
    // the discriminator getter is read reflectively by its field name. A type or format type
    // matching no branch leaves the result null.
    public static String getTableName(Object searchDTO) {
	Table table = searchDTO.getClass().getAnnotation(Table.class);
	ShardDiscriminator discriminator = searchDTO.getClass().getAnnotation(ShardDiscriminator.class);
	DateFormat format;
	String shardTableName = null;
	// ejemplo: table_20140328
	if (discriminator.type().equals(ShardDiscriminatorType.TABLE_SUFFIX)) {
	    if (discriminator.discriminatorColumn().fieldFormatType().equals(ShardFormatType.DATE)) {
		// DATE values are formatted with the annotation's fieldFormat pattern before being joined.
		format = new SimpleDateFormat(discriminator.discriminatorColumn().fieldFormat());
		shardTableName = table.name()
			+ discriminator.concatenator()
			+ format.format(ClasesUtil.invocarMetodoGet(searchDTO, discriminator
				.discriminatorColumn().fieldDiscriminator()));
	    } else if (discriminator.discriminatorColumn().fieldFormatType().equals(ShardFormatType.NONE)) {
		shardTableName = table.name()
			+ discriminator.concatenator()
			+ ClasesUtil.invocarMetodoGet(searchDTO, discriminator.discriminatorColumn()
				.fieldDiscriminator());
	    }
	    // ejemplo: 20140328_table
	} else if (discriminator.type().equals(ShardDiscriminatorType.TABLE_PREFIX)) {
	    if (discriminator.discriminatorColumn().fieldFormatType().equals(ShardFormatType.DATE)) {
		format = new SimpleDateFormat(discriminator.discriminatorColumn().fieldFormat());
		// The prefix form puts the value first, so value 7 with concatenator _ gives 7_orders.
		shardTableName = format.format(ClasesUtil.invocarMetodoGet(searchDTO, discriminator
			.discriminatorColumn().fieldDiscriminator()))
			+ discriminator.concatenator() + table.name();
	    } else if (discriminator.discriminatorColumn().fieldFormatType().equals(ShardFormatType.NONE)) {
		shardTableName = ClasesUtil.invocarMetodoGet(searchDTO, discriminator
			.discriminatorColumn().fieldDiscriminator())
			+ discriminator.concatenator() + table.name();
	    }
	}
	return shardTableName;
    }

    public static Boolean isSharded(Object searchDTO) {
	return searchDTO.getClass().isAnnotationPresent(Table.class)
		&& searchDTO.getClass().isAnnotationPresent(ShardDiscriminator.class);
    }

}
