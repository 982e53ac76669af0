/*
 * Tests that build Hibernate Criterion objects with the library's helpers and run them against the
 * four seed items through CriterioPruebaBase.buscar, comparing the sorted names. Private helpers
 * fix the alias i and the trim mode, wrap the construction of ranges and SearchTemplateDTO, and
 * build a correlated subquery on each item's zone. addExpression returns null when there is
 * nothing to filter, and the test asserts this directly instead of running a query.
 */
package ec.com.kruger.utilitario.dao.commons.criterio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import ec.com.kruger.utilitario.dao.commons.constants.BooleanClauseEnum;
import ec.com.kruger.utilitario.dao.commons.dto.CommonRangeValueDTO;
import ec.com.kruger.utilitario.dao.commons.dto.SearchTemplateDTO;
import ec.com.kruger.utilitario.dao.commons.enumeration.ComparatorTypeEnum;
import ec.com.kruger.utilitario.dao.commons.enumeration.TrimTypeEnum;
import ec.com.kruger.utilitario.dao.commons.hibernate.CriteriaSearch;
import ec.com.kruger.utilitario.dao.commons.hibernate.criterion.Subqueries;
import ec.com.kruger.utilitario.dao.commons.hibernate.CriteriaSearchParameter;
import ec.com.kruger.utilitario.dao.commons.hibernate.restriction.BaseCriteriaRestriction;
import ec.com.kruger.utilitario.dao.commons.hibernate.restriction.DynamicCriteriaRestriction;
import ec.com.kruger.utilitario.dao.commons.hibernate.util.HibernateDaoBaseUtil;
import ec.com.smx.framework.common.util.dto.RangeValue;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.junit.Test;

/**
 * Restricciones de HibernateDaoBaseUtil, SearchTemplateDTO, DynamicCriteriaRestriction y
 * Subqueries en consultas Criteria sobre los items (alias <code>i</code>).
 */
public class CriterioRestriccionTest extends CriterioPruebaBase {

	/** Restriccion base con un criterion fijo y su conector. */
	private static class RestriccionBase extends BaseCriteriaRestriction {
		private final Criterion criterion;

		/**
		 * The connector is stored through the inherited setter, so DynamicCriteriaRestriction can
		 * read how this restriction joins the ones before it.
		 */
		RestriccionBase(Criterion criterion, BooleanClauseEnum conector) {
			this.criterion = criterion;
			setBooleanClauseEnum(conector);
		}

		public Criterion getCriteriaRestriction() {
			return criterion;
		}
	}

	/**
	 * Always uses alias i and TrimTypeEnum.ALL, with the same fixed fourth and sixth arguments.
	 * The tests show that under ALL, "  Cafe " matches Cafe and text made only of spaces yields
	 * null.
	 */
	private static Criterion expresion(String propiedad, Object valor, ComparatorTypeEnum comparador) {
		return HibernateDaoBaseUtil.getInstancia().addExpression("i", propiedad, valor, null, comparador, false,
				TrimTypeEnum.ALL);
	}

	/**
	 * A range on cantidad. The seed values are 10, 20, 30 and null (Leche), so with bounds 10 and
	 * 30 the four BETWEEN variants differ only at the two ends.
	 */
	private static Criterion rango(ComparatorTypeEnum comparador, Integer desde, Integer hasta) {
		return expresion("cantidad", new RangeValue<Integer>(desde, hasta), comparador);
	}

	/**
	 * Template on alias i with the AND connector. The option decides which values are used: with
	 * "VALUE" only valor, and with "VALUE_LIST" valor together with valores, as the assertions
	 * show.
	 */
	private static <T> SearchTemplateDTO<T> plantilla(String patron, ComparatorTypeEnum comparador, T valor,
			List<T> valores, String opcion, Class<T> tipo, boolean insensible) {
		return new SearchTemplateDTO<T>("i", patron, comparador, BooleanClauseEnum.AND, valor, valores, opcion, null,
				tipo, insensible);
	}

	/**
	 * Uses the "RANGE" option with a single CommonRangeValueDTO that holds the bounds and one
	 * comparator for each end; the template-level comparator and values stay null.
	 */
	private static <T> SearchTemplateDTO<T> plantillaRango(String patron, Class<T> tipo, RangeValue<T> rango,
			ComparatorTypeEnum inferior, ComparatorTypeEnum superior) {
		CommonRangeValueDTO<T> rangoComun = new CommonRangeValueDTO<T>();
		rangoComun.setRangeValue(rango);
		rangoComun.setBottomComparatorTypeEnum(inferior);
		rangoComun.setTopComparatorTypeEnum(superior);
		return new SearchTemplateDTO<T>("i", patron, null, BooleanClauseEnum.AND, null, null, "RANGE", Arrays
				.asList(rangoComun), tipo, false);
	}

	/** Busca con HibernateH usando el parametro que da la plantilla del componente. */
	private static String buscarConParametro(SearchTemplateDTO<?> plantilla) {
		// The parameter goes into the CriteriaSearch of an otherwise empty item. All mapped fields
		// of that item are null, so the only filter is the one from the parameter.
		CriterioItem item = new CriterioItem();
		item.setCriteriaSearch(new CriteriaSearch());
		item.getCriteriaSearch().addCriteriaSearchParameter(plantilla.getCriteriaSearchParameter());
		return buscar(item);
	}

	/**
	 * Correlated subquery: it projects the name of the zone whose id equals the outer item's zona
	 * id, so an item without a zone gets no row.
	 */
	private static DetachedCriteria nombreDeZona() {
		return DetachedCriteria.forClass(CriterioZona.class, "z").add(Restrictions.eqProperty("z.id", "i.zona.id"))
				.setProjection(Projections.property("z.nombre"));
	}

	@Test
	public void addExpressionPorFamiliaDeComparador() {
		// LIKE_ANYWHERE is case-sensitive: "a" matches Azucar and Cafe but not Arroz, which has
		// only a capital A. The insensitive variant adds Arroz. Leche contains no a.
		assertEquals("Azucar,Cafe", buscar(expresion("nombre", "a", ComparatorTypeEnum.LIKE_ANYWHERE_COMPARATOR)));
		assertEquals("Arroz,Azucar,Cafe", buscar(expresion("nombre", "A",
				ComparatorTypeEnum.INSENSITIVE_LIKE_ANYWHERE_COMPARATOR)));
		assertEquals("Cafe", buscar(expresion("nombre", "  Cafe ", ComparatorTypeEnum.LIKE_EXACT_COMPARATOR)));
		// Text that is blank after trimming, and an empty list for IN, both produce no criterion
		// (null).
		assertNull(expresion("nombre", "   ", ComparatorTypeEnum.LIKE_EXACT_COMPARATOR));
		assertNull(expresion("nombre", Collections.emptyList(), ComparatorTypeEnum.IN_COMPARATOR));
		assertEquals("Azucar", buscar(expresion("cantidad", 20, ComparatorTypeEnum.EQUAL_COMPARATOR)));
		// NOT_EQUAL to 20 also excludes Leche, because comparing its null cantidad never holds in
		// SQL.
		assertEquals("Arroz,Cafe", buscar(expresion("cantidad", 20, ComparatorTypeEnum.NOT_EQUAL_COMPARATOR)));
		// precio >= 2.00 gives Azucar (2.00) and Cafe (5.25); precio < 1.50 gives only Leche
		// (0.99).
		assertEquals("Azucar,Cafe", buscar(expresion("precio", new BigDecimal("2.00"),
				ComparatorTypeEnum.GREATER_THAN_OR_EQUAL_COMPARATOR)));
		assertEquals("Leche", buscar(expresion("precio", new BigDecimal("1.50"), ComparatorTypeEnum.LESS_THAN_COMPARATOR)));
		assertEquals("Arroz,Leche", buscar(expresion("nombre", Arrays.asList("Arroz", "Leche"),
				ComparatorTypeEnum.IN_COMPARATOR)));
		assertEquals("Azucar,Cafe", buscar(expresion("nombre", Arrays.asList("Arroz", "Leche"),
				ComparatorTypeEnum.NOT_IN_COMPARATOR)));
		// Bounds 10 and 30: include both ends gives 10, 20, 30; exclude both gives 20; exclude
		// only the top gives 10, 20; exclude only the bottom gives 20, 30. Leche's null never
		// falls in a range.
		assertEquals("Arroz,Azucar,Cafe", buscar(rango(ComparatorTypeEnum.BETWEEN_INCLUDE_COMPARATOR, 10, 30)));
		assertEquals("Azucar", buscar(rango(ComparatorTypeEnum.BETWEEN_EXCLUDE_COMPARATOR, 10, 30)));
		assertEquals("Arroz,Azucar", buscar(rango(ComparatorTypeEnum.BETWEEN_EXCLUDE_ONLYTOP_COMPARATOR, 10, 30)));
		assertEquals("Azucar,Cafe", buscar(rango(ComparatorTypeEnum.BETWEEN_EXCLUDE_ONLYBOTTOM_COMPARATOR, 10, 30)));
		assertEquals("Leche", buscar(expresion("cantidad", null, ComparatorTypeEnum.IS_NULL)));
		// IS_NOT_NULL on categoria drops Cafe, the only item without one.
		assertEquals("Arroz,Azucar,Leche", buscar(expresion("categoria", null, ComparatorTypeEnum.IS_NOT_NULL)));
	}

	@Test
	public void searchTemplateDTO() {
		// With insensible true, LIKE_START "a" matches Arroz and Azucar despite their capital A.
		assertEquals("Arroz,Azucar", buscar(plantilla("nombre", ComparatorTypeEnum.LIKE_START_COMPARATOR, "a", null,
				"VALUE", String.class, true).addExpression()));
		// VALUE_LIST combines valor 10 with the list [30], giving Arroz (10) and Cafe (30).
		assertEquals("Arroz,Cafe", buscar(plantilla("cantidad", ComparatorTypeEnum.EQUAL_COMPARATOR, 10, Arrays
				.asList(30), "VALUE_LIST", Integer.class, false).addExpression()));
		// Equality on the date column: midnight on 2024-02-10 matches Azucar.
		assertEquals("Azucar", buscar(plantilla("fecha", ComparatorTypeEnum.EQUAL_COMPARATOR, fecha("2024-02-10"),
				null, "VALUE", Date.class, false).addExpression()));
		// codigo is nivel * 100, so 300 and 400 select Cafe (nivel 3) and Leche (nivel 4).
		assertEquals("Cafe,Leche", buscar(plantilla("codigo", ComparatorTypeEnum.EQUAL_COMPARATOR, BigInteger
				.valueOf(300), Arrays.asList(BigInteger.valueOf(400)), "VALUE_LIST", BigInteger.class, false)
				.addExpression()));
		// Precision 10: 1.99999999996 sube (HALF_UP) y 2.00000000004 baja (HALF_DOWN) a 2.000000000.
		assertEquals("Arroz,Azucar,Leche", buscar(plantilla("precio", ComparatorTypeEnum.LESS_THAN_OR_EQUAL_COMPARATOR,
				new BigDecimal("1.99999999996"), null, "VALUE", BigDecimal.class, false).addExpression()));
		// Because of that rounding, <= matches Arroz, Azucar and Leche, and >= matches Azucar and
		// Cafe. Without rounding, Azucar's 2.00 would fail both comparisons.
		assertEquals("Azucar,Cafe", buscar(plantilla("precio", ComparatorTypeEnum.GREATER_THAN_OR_EQUAL_COMPARATOR,
				new BigDecimal("2.00000000004"), null, "VALUE", BigDecimal.class, false).addExpression()));
		// The same IN through HibernateH: valor Arroz plus the list [Leche].
		assertEquals("Arroz,Leche", buscarConParametro(plantilla("nombre", ComparatorTypeEnum.IN_COMPARATOR, "Arroz",
				Arrays.asList("Leche"), "VALUE_LIST", String.class, false)));
		// The test expects a bottom comparator LESS_THAN_OR_EQUAL with 10 and a top comparator
		// GREATER_THAN_OR_EQUAL with 20 to select cantidad 10 and 20, that is 10 <= cantidad <=
		// 20.
		assertEquals("Arroz,Azucar", buscarConParametro(plantillaRango("cantidad", Integer.class,
				new RangeValue<Integer>(10, 20), ComparatorTypeEnum.LESS_THAN_OR_EQUAL_COMPARATOR,
				ComparatorTypeEnum.GREATER_THAN_OR_EQUAL_COMPARATOR)));
		assertEquals("Arroz,Leche", buscarConParametro(plantillaRango("precio", BigDecimal.class,
				new RangeValue<BigDecimal>(null, new BigDecimal("1.50")),
				ComparatorTypeEnum.LESS_THAN_OR_EQUAL_COMPARATOR, ComparatorTypeEnum.GREATER_THAN_COMPARATOR)));
		// With only a top bound of 20, the test expects cantidad 10 and 20; Leche's null cantidad
		// is excluded.
		assertEquals("Arroz,Azucar", buscarConParametro(plantillaRango("cantidad", Integer.class,
				new RangeValue<Integer>(null, 20), ComparatorTypeEnum.LESS_THAN_OR_EQUAL_COMPARATOR, null)));
		// A string range from "C" upward: Cafe and Leche sort after C, while Arroz and Azucar sort
		// before it.
		assertEquals("Cafe,Leche", buscarConParametro(plantillaRango("nombre", String.class, new RangeValue<String>(
				"C", null), null, ComparatorTypeEnum.GREATER_THAN_OR_EQUAL_COMPARATOR)));
	}

	@Test
	public void dynamicCriteriaRestrictionEstricto() {
		// An empty restriction matches no item; the non-strict test below expects the same.
		DynamicCriteriaRestriction dinamica = new DynamicCriteriaRestriction(Boolean.TRUE);
		assertEquals("", buscar(dinamica.getCriteriaRestriction()));
		// Los conectores en orden, el AND antes que el OR: Leche OR (A% AND cantidad >= 20).
		dinamica.add(Restrictions.eq("nombre", "Leche"), BooleanClauseEnum.OR);
		dinamica.add(Restrictions.like("nombre", "A%"), BooleanClauseEnum.AND);
		dinamica.add(Restrictions.ge("cantidad", 20), BooleanClauseEnum.AND);
		// Arroz fails cantidad >= 20 and Azucar passes it, so the result is Azucar plus Leche.
		assertEquals("Azucar,Leche", buscar(dinamica.getCriteriaRestriction()));
		dinamica = new DynamicCriteriaRestriction(Boolean.TRUE);
		// A parameter that carries its own OR connector, followed by a criterion added with no
		// connector: the test expects either name to match.
		CriteriaSearchParameter<String> cafe = new CriteriaSearchParameter<String>("nombre",
				ComparatorTypeEnum.EQUAL_COMPARATOR, "Cafe");
		cafe.setBooleanClauseEnum(BooleanClauseEnum.OR);
		dinamica.add(cafe);
		dinamica.add(Restrictions.eq("nombre", "Leche"));
		assertEquals("Cafe,Leche", buscar(dinamica.getCriteriaRestriction()));
		dinamica = new DynamicCriteriaRestriction(Boolean.TRUE);
		dinamica.add(Restrictions.like("nombre", "A%"), BooleanClauseEnum.AND);
		// A BaseCriteriaRestriction with AND combines with a plain criterion: A% and cantidad >=
		// 20 leaves Azucar.
		dinamica.add(new RestriccionBase(Restrictions.ge("cantidad", 20), BooleanClauseEnum.AND));
		assertEquals("Azucar", buscar(dinamica.getCriteriaRestriction()));
	}

	@Test
	public void dynamicCriteriaRestrictionNoEstricto() {
		// The default constructor is the non-strict mode. The same OR and AND sequence, with the
		// last entry given as a RestriccionBase, gives the same Azucar,Leche.
		DynamicCriteriaRestriction dinamica = new DynamicCriteriaRestriction();
		assertEquals("", buscar(dinamica.getCriteriaRestriction()));
		dinamica.add(Restrictions.eq("nombre", "Leche"), BooleanClauseEnum.OR);
		dinamica.add(Restrictions.like("nombre", "A%"), BooleanClauseEnum.AND);
		dinamica.add(new RestriccionBase(Restrictions.ge("cantidad", 20), BooleanClauseEnum.AND));
		assertEquals("Azucar,Leche", buscar(dinamica.getCriteriaRestriction()));
	}

	@Test
	public void subqueries() {
		// Only Cafe has no zone, so only for Cafe does the zone-name subquery return nothing.
		assertEquals("Cafe", buscar(Subqueries.isNull(nombreDeZona())));
		assertEquals("Arroz,Azucar,Leche", buscar(Subqueries.isNotNull(nombreDeZona())));
		// No item has nivel > 100, so the max is null. The test expects propertyCoalesce to use
		// 1234 in its place, so cantidad < 1234 holds for 10, 20 and 30, while Leche's null
		// cantidad fails.
		DetachedCriteria ninguna = DetachedCriteria.forClass(CriterioItem.class, "s").add(Restrictions.gt("s.nivel",
				100)).setProjection(Projections.max("s.cantidad"));
		assertEquals("Arroz,Azucar,Cafe", buscar(Subqueries.propertyCoalesce("cantidad",
				ComparatorTypeEnum.LESS_THAN_COMPARATOR, 1234, ninguna)));
	}
}
