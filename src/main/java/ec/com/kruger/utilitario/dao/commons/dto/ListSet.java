package ec.com.kruger.utilitario.dao.commons.dto;

import java.util.List;
import java.util.ListIterator;
import java.util.Spliterator;
import java.util.Spliterators;

import org.apache.commons.collections.set.ListOrderedSet;

/**
 * Ordered set that answers the List methods from its order list.
 */
public class ListSet extends ListOrderedSet implements List {

	@Override
	public int lastIndexOf(Object o) {
		return setOrder.lastIndexOf(o);
	}

	@Override
	public ListIterator listIterator() {
		return setOrder.listIterator();
	}

	@Override
	public ListIterator listIterator(int i) {
		return setOrder.listIterator(i);
	}

	@Override
	public Object set(int i, Object obj) {
		// Returns null instead of the old element, and changes nothing, when obj is already at
		// another index or the set refuses either the removal or the add.
		if ((!collection.contains(obj) || setOrder.indexOf(obj) == i) && (collection.remove(setOrder.get(i))) && (collection.add(obj)))
			return setOrder.set(i, obj);
		else
			return null;
	}

	@Override
	public List subList(int i, int j) {
		return setOrder.subList(i, j);
	}

	/**
	 * Resuelve el conflicto entre los spliterator() por defecto de Set y List (Java 8+).
	 */
	@Override
	public Spliterator spliterator() {
		return Spliterators.spliterator(this, Spliterator.ORDERED);
	}

}
