/*
 * Tests each way a CriterioItem template restricts HibernateH.findBySimpleCriteriaQuery: explicit
 * joins with conditions, null and greater-than marks, extra criteria restrictions, the join type
 * from RelationField, ordering, CriteriaSearch parameters on the item's own and related
 * properties, a negated parameter on part of a composite id, bulk delete, and the annotated
 * transient fields. Each check builds a fresh template and compares the names returned by the
 * base-class helpers.
 */
package ec.com.kruger.utilitario.dao.commons.criterio;

import static org.junit.Assert.assertEquals;

import ec.com.kruger.utilitario.dao.commons.annotations.RelationField;
import ec.com.kruger.utilitario.dao.commons.dto.Join;
import ec.com.kruger.utilitario.dao.commons.dto.OrderBy;
import ec.com.kruger.utilitario.dao.commons.enumeration.ComparatorTypeEnum;
import ec.com.kruger.utilitario.dao.commons.exception.HibernateDAOException;
import ec.com.kruger.utilitario.dao.commons.hibernate.CriteriaSearch;
import ec.com.kruger.utilitario.dao.commons.hibernate.CriteriaSearchParameter;
import ec.com.kruger.utilitario.dao.commons.hibernate.restriction.CriteriaRestriction;
import ec.com.kruger.utilitario.dao.commons.hibernate.restriction.JoinCriteriaRestriction;
import ec.com.smx.framework.common.util.dto.RangeValue;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.Restrictions;
import org.junit.Test;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.TransactionCallback;

/**
 * Cada forma en que una plantilla {@link CriterioItem} restringe la consulta de HibernateH.
 */
public class PlantillaBusquedaTest extends CriterioPruebaBase {

	/** Restriccion de criteria y de join con un criterion fijo. */
	private static class Restriccion implements CriteriaRestriction, JoinCriteriaRestriction {
		/**
		 * Implements both interfaces, so the same object can be added as a criteria restriction or
		 * as a join restriction.
		 */
		private final Criterion criterion;

		Restriccion(Criterion criterion) {
			this.criterion = criterion;
		}

		public Criterion getCriteriaRestriction() {
			return criterion;
		}
	}

	/**
	 * negar is passed to setDenyComparation; the tests that set it to true expect the rows that do
	 * not match the comparison.
	 */
	private static <T> CriteriaSearchParameter<T> parametro(String patron, ComparatorTypeEnum comparador, T valor,
			boolean negar) {
		CriteriaSearchParameter<T> parametro = new CriteriaSearchParameter<T>(patron, comparador, valor);
		parametro.setDenyComparation(negar);
		return parametro;
	}

	/**
	 * With no parameters, no CriteriaSearch is set on the template; otherwise each parameter is
	 * added in argument order.
	 */
	private static CriterioItem plantilla(CriteriaSearchParameter<?>... parametros) {
		CriterioItem plantilla = new CriterioItem();
		if (parametros.length > 0) {
			plantilla.setCriteriaSearch(new CriteriaSearch());
			for (CriteriaSearchParameter<?> parametro : parametros) {
				plantilla.getCriteriaSearch().addCriteriaSearchParameter(parametro);
			}
		}
		return plantilla;
	}

	@Test
	public void joinsConCondiciones() {
		CriterioItem plantilla = plantilla();
		// The condition names the join alias zona_; the INNER join to Norte gives Arroz and Leche.
		plantilla.addJoin("zona", RelationField.JoinType.INNER, parametro("zona_.nombre",
				ComparatorTypeEnum.EQUAL_COMPARATOR, "Norte", false));
		assertEquals("Arroz,Leche", buscar(plantilla));
		plantilla = plantilla();
		// Builds the Join directly in the map, keyed by the property name and with the explicit
		// alias zona_.
		plantilla.getJoins().put("zona", Join.createJoinRestriction("zona", "zona_", RelationField.JoinType.INNER,
				new Restriccion(Restrictions.eq("zona_.nombre", "Sur"))));
		assertEquals("Azucar", buscar(plantilla));
		plantilla = plantilla();
		plantilla.addJoin("zona");
		// The test relies on addJoin("zona") giving the alias zona_, which this restriction names.
		plantilla.setJoinRestrictions(new Restriccion(Restrictions.eq("zona_.nombre", "Norte")));
		assertEquals("Arroz,Leche", buscar(plantilla));
		plantilla = plantilla();
		plantilla.addJoin("zona");
		// A join parameter instead of a restriction: Sur gives Azucar.
		plantilla.addJoinCriteriaSearchParameter(parametro("zona_.nombre", ComparatorTypeEnum.EQUAL_COMPARATOR, "Sur",
				false));
		assertEquals("Azucar", buscar(plantilla));
	}

	@Test
	public void marcasIsNullIsGreaterThanYCriteriaRestrictions() {
		CriterioItem plantilla = plantilla();
		// isNull on categoria matches only Cafe; with false, isNull on cantidad keeps the three
		// items whose cantidad is not null.
		plantilla.isNull("categoria");
		assertEquals("Cafe", buscar(plantilla));
		plantilla = plantilla();
		plantilla.isNull("cantidad", false);
		assertEquals("Arroz,Azucar,Cafe", buscar(plantilla));
		plantilla = plantilla();
		// cantidad > 20 gives Cafe. Calling again with true on the same template gives >= 20
		// (Azucar, Cafe), so the second call replaces the first mark instead of adding a second
		// condition.
		plantilla.isGreaterThan("cantidad", 20, false);
		assertEquals("Cafe", buscar(plantilla));
		plantilla.isGreaterThan("cantidad", 20, true);
		assertEquals("Azucar,Cafe", buscar(plantilla));
		plantilla = plantilla();
		// Both restrictions apply together: precio < 2 keeps Arroz and Leche, and L% leaves Leche.
		plantilla.getCriteriaRestrictions().add(new Restriccion(Restrictions.lt("precio", new BigDecimal("2"))));
		plantilla.getCriteriaRestrictions().add(new Restriccion(Restrictions.like("nombre", "L%")));
		assertEquals("Leche", buscar(plantilla));
	}

	@Test
	public void tipoDeJoinDeRelationField() {
		CriterioItem plantilla = plantilla();
		// The empty zone only requests the join. zona's INNER join drops Cafe, while origen's LEFT
		// join keeps it.
		plantilla.setZona(new CriterioZona());
		assertEquals("Arroz,Azucar,Leche", buscar(plantilla));
		plantilla = plantilla();
		plantilla.setOrigen(new CriterioZona());
		assertEquals("Arroz,Azucar,Cafe,Leche", buscar(plantilla));
	}

	@Test
	public void ordenamiento() {
		CriterioItem plantilla = plantilla();
		// false sorts precio descending (5.25, 2.00, 1.50, 0.99) and true sorts it ascending;
		// buscarEnOrden keeps the order the query returns.
		plantilla.setOrderByField(new OrderBy("precio", false));
		assertEquals("Cafe,Azucar,Arroz,Leche", buscarEnOrden(plantilla));
		plantilla = plantilla();
		plantilla.setOrderFields(Arrays.asList(new OrderBy("precio", true)));
		assertEquals("Leche,Arroz,Azucar,Cafe", buscarEnOrden(plantilla));
	}

	@Test
	public void criteriaSearchPropioYDeRelacion() {
		// cantidad > 10 gives Azucar and Cafe; adding a negated LIKE_START on A then removes
		// Azucar.
		assertEquals("Azucar,Cafe", buscar(plantilla(parametro("cantidad", ComparatorTypeEnum.GREATER_THAN_COMPARATOR,
				10, false))));
		assertEquals("Cafe", buscar(plantilla(parametro("cantidad", ComparatorTypeEnum.GREATER_THAN_COMPARATOR, 10,
				false), parametro("nombre", ComparatorTypeEnum.LIKE_START_COMPARATOR, "A", true))));
		// The parameter value is null, so the test expects the template's own precio of 2.00 to be
		// used: <= 2.00 gives Arroz, Azucar and Leche.
		CriterioItem plantilla = plantilla(parametro("precio", ComparatorTypeEnum.LESS_THAN_OR_EQUAL_COMPARATOR, null,
				false));
		plantilla.setPrecio(new BigDecimal("2.00"));
		assertEquals("Arroz,Azucar,Leche", buscar(plantilla));
		plantilla = plantilla(parametro("zona.nombre", ComparatorTypeEnum.EQUAL_COMPARATOR, "Sur", false));
		// A parameter on the related property zona.nombre; the empty zona requests the join it
		// needs.
		plantilla.setZona(new CriterioZona());
		assertEquals("Azucar", buscar(plantilla));
		// Negated LIKE_EXACT Sur gives Arroz and Leche; Cafe is still dropped by the INNER join on
		// zona.
		plantilla = plantilla(parametro("zona.nombre", ComparatorTypeEnum.LIKE_EXACT_COMPARATOR, "Sur", true));
		plantilla.setZona(new CriterioZona());
		assertEquals("Arroz,Leche", buscar(plantilla));
		// Parametro negado sobre el id con el id de la plantilla nulo.
		List<?> ids = transaccion.execute(new TransactionCallback<List<?>>() {
			public List<?> doInTransaction(TransactionStatus estado) {
				// The generated ids are not known in advance, so HQL first fetches the ids of the
				// names starting with A (Arroz and Azucar).
				return sessionFactory.getCurrentSession().createQuery(
						"select id from CriterioItem where nombre like :patron").setParameter("patron", "A%").list();
			}
		});
		// A negated IN over those ids leaves Cafe and Leche.
		assertEquals("Cafe,Leche", buscar(plantilla(parametro("id", ComparatorTypeEnum.IN_COMPARATOR, ids, true))));
	}

	@Test
	public void parametroNegadoSobreParteDelIdCompuesto() {
		final CriterioTarifa plantilla = new CriterioTarifa();
		plantilla.setCriteriaSearch(new CriteriaSearch());
		// A negated equality on the codigo part of the key leaves only LUZ/1; each entry is
		// followed by a space, so the expected text ends with one.
		plantilla.getCriteriaSearch().addCriteriaSearchParameter(parametro("id.codigo",
				ComparatorTypeEnum.EQUAL_COMPARATOR, "AGUA", true));
		String tarifas = transaccion.execute(new TransactionCallback<String>() {
			public String doInTransaction(TransactionStatus estado) {
				StringBuilder texto = new StringBuilder();
				try {
					for (Object tarifa : hibernateH.findBySimpleCriteriaQuery(plantilla)) {
						CriterioTarifa.TarifaID id = ((CriterioTarifa) tarifa).getId();
						texto.append(id.getCodigo()).append("/").append(id.getRevision()).append(" ");
					}
				} catch (HibernateDAOException e) {
					throw new IllegalStateException(e);
				}
				return texto.toString();
			}
		});
		assertEquals("LUZ/1 ", tarifas);
	}

	@Test
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void eliminarObjetosBorraLasFilasDeLaEntidad() {
		Integer borradas = transaccion.execute(new TransactionCallback<Integer>() {
			public Integer doInTransaction(TransactionStatus estado) {
				// The transaction is marked for rollback first, so the delete is undone and later
				// tests still find the three tariffs; eliminarObjetos returns the number of
				// deleted rows, 3.
				estado.setRollbackOnly();
				try {
					return hibernateH.eliminarObjetos((Class) CriterioTarifa.class);
				} catch (HibernateDAOException e) {
					throw new IllegalStateException(e);
				}
			}
		});
		assertEquals(3, borradas.intValue());
	}

	@Test
	public void camposTransitoriosAnotados() {
		CriterioItem plantilla = plantilla();
		// IN on nombre keeps Arroz and Cafe; the NOT IN, range and prefix-OR checks below each use
		// a fresh template.
		plantilla.setNombres(Arrays.asList("Arroz", "Cafe"));
		assertEquals("Arroz,Cafe", buscar(plantilla));
		plantilla = plantilla();
		plantilla.setNombresExcluidos(Arrays.asList("Arroz"));
		assertEquals("Azucar,Cafe,Leche", buscar(plantilla));
		plantilla = plantilla();
		plantilla.setRangoPrecio(new RangeValue<BigDecimal>(new BigDecimal("1.50"), new BigDecimal("2.00")));
		assertEquals("Arroz,Azucar", buscar(plantilla));
		plantilla = plantilla();
		plantilla.setCategorias(new String[] { "GRAN", "LAC" });
		assertEquals("Arroz,Azucar,Leche", buscar(plantilla));
		plantilla = plantilla();
		// nivel carries a >= comparator, so 3 matches Cafe and Leche.
		plantilla.setNivel(3);
		assertEquals("Cafe,Leche", buscar(plantilla));
	}
}
