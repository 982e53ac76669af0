package ec.com.kruger.utilitario.dao.commons.hibernate.usertype;

import ec.com.kruger.utilitario.dao.commons.dto.ListSet;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.hibernate.HibernateException;
import org.hibernate.collection.PersistentBag;
import org.hibernate.collection.PersistentCollection;
import org.hibernate.engine.SessionImplementor;
import org.hibernate.persister.collection.CollectionPersister;
import org.hibernate.usertype.UserCollectionType;

/**
 * <p>Tipo de coleccion de Hibernate para listas no ordenadas y sin elementos repetidos
 * ({@link ListSet}).</p>
 * <p>Se usa en un mapeo bag, p.ej.
 * <code>&lt;bag name="..." collection-type="ec.com.kruger.utilitario.dao.commons.hibernate.usertype.ListCollectionType"&gt;</code>.
 * La coleccion persistente es un {@link PersistentBag} que envuelve un {@link ListSet}.</p>
 */
public class ListCollectionType implements UserCollectionType {

	/**
	 * Crea la coleccion persistente vacia; Hibernate la llena con un ListSet de
	 * {@link #instantiate(int)} al inicializarla.
	 */
	@Override
	public PersistentCollection instantiate(SessionImplementor session, CollectionPersister persister)
			throws HibernateException {
		return new PersistentBag(session);
	}

	/**
	 * Envuelve la coleccion de la entidad; una coleccion que no es ListSet se copia a un ListSet,
	 * por lo que sus elementos repetidos se descartan.
	 */
	@Override
	public PersistentCollection wrap(SessionImplementor session, Object collection) {
		ListSet lista;
		if (collection instanceof ListSet) {
			lista = (ListSet) collection;
		} else {
			lista = new ListSet();
			lista.addAll((Collection) collection);
		}
		return new PersistentBag(session, lista);
	}

	@Override
	public Iterator getElementsIterator(Object collection) {
		return ((Collection) collection).iterator();
	}

	@Override
	public boolean contains(Object collection, Object entity) {
		return ((Collection) collection).contains(entity);
	}

	/**
	 * Posicion del elemento en la lista, o null si no esta.
	 */
	@Override
	public Object indexOf(Object collection, Object entity) {
		int indice = ((List) collection).indexOf(entity);
		return indice < 0 ? null : Integer.valueOf(indice);
	}

	/**
	 * Reemplaza los elementos de la coleccion destino por los de la original (merge).
	 */
	@Override
	public Object replaceElements(Object original, Object target, CollectionPersister persister, Object owner,
			Map copyCache, SessionImplementor session) throws HibernateException {
		Collection destino = (Collection) target;
		destino.clear();
		destino.addAll((Collection) original);
		return destino;
	}

	@Override
	public Object instantiate(int anticipatedSize) {
		return new ListSet();
	}

}
