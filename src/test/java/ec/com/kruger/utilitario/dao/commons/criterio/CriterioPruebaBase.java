/*
 * Shared fixture for the criterio tests. Once per test class it opens the criterio-prueba.xml
 * Spring context, takes the HibernateH DAO, the session factory and a transaction manager from it,
 * and saves the seed zones, items and tariffs in one transaction. Subclasses call the buscar
 * helpers, which each run in their own transaction and reduce the results to a comma-separated
 * string of item names, for one-line assertions. The static fields are shared by every test in the
 * class, so iniciar must run before any helper, and cerrar closes the context after the last test.
 */
package ec.com.kruger.utilitario.dao.commons.criterio;

import ec.com.kruger.utilitario.dao.commons.dto.SearchDTO;
import ec.com.kruger.utilitario.dao.commons.exception.HibernateDAOException;
import ec.com.kruger.utilitario.dao.commons.hibernate.HibernateH;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.SessionFactory;
import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.Order;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.orm.hibernate3.HibernateTransactionManager;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.TransactionCallback;
import org.springframework.transaction.support.TransactionTemplate;

/**
 * Contexto criterio-prueba.xml de cada clase de prueba y sus datos sobre PostgreSQL:
 * <ul>
 * <li>Arroz: GRANO, cantidad 10, nivel 1, precio 1.50, 2024-01-10, zona Norte</li>
 * <li>Azucar: GRANEL, cantidad 20, nivel 2, precio 2.00, 2024-02-10, zona Sur</li>
 * <li>Cafe: sin categoria, cantidad 30, nivel 3, precio 5.25, 2024-03-10, sin zona</li>
 * <li>Leche: LACTEO, sin cantidad, nivel 4, precio 0.99, 2024-04-10, zona Norte</li>
 * </ul>
 * y las tarifas AGUA/1, AGUA/2 y LUZ/1.
 */
public abstract class CriterioPruebaBase {

	protected static ClassPathXmlApplicationContext contexto;
	protected static HibernateH<SearchDTO> hibernateH;
	protected static SessionFactory sessionFactory;
	protected static TransactionTemplate transaccion;

	@BeforeClass
	@SuppressWarnings("unchecked")
	public static void iniciar() {
		contexto = new ClassPathXmlApplicationContext("criterio-prueba.xml");
		hibernateH = contexto.getBean("hibernateH", HibernateH.class);
		sessionFactory = contexto.getBean("sessionFactory", SessionFactory.class);
		// Every getCurrentSession call in the callbacks below must run inside transaccion.execute,
		// which uses the context's HibernateTransactionManager.
		transaccion = new TransactionTemplate(contexto.getBean(HibernateTransactionManager.class));
		transaccion.execute(new TransactionCallback<Object>() {
			public Object doInTransaction(TransactionStatus estado) {
				// guardar saves its arguments in order, so the zones are saved before the items
				// that refer to them. Cafe has no zone, and Leche shares Norte with Arroz.
				CriterioZona norte = new CriterioZona("Norte");
				CriterioZona sur = new CriterioZona("Sur");
				guardar(norte, sur, new CriterioItem("Arroz", "GRANO", 10, 1, "1.50", fecha("2024-01-10"), norte),
						new CriterioItem("Azucar", "GRANEL", 20, 2, "2.00", fecha("2024-02-10"), sur),
						new CriterioItem("Cafe", null, 30, 3, "5.25", fecha("2024-03-10"), null),
						new CriterioItem("Leche", "LACTEO", null, 4, "0.99", fecha("2024-04-10"), norte),
						new CriterioTarifa("AGUA", 1), new CriterioTarifa("AGUA", 2), new CriterioTarifa("LUZ", 1));
				return null;
			}
		});
	}

	@AfterClass
	public static void cerrar() {
		contexto.close();
	}

	/**
	 * Saves each entity in the current session, in argument order; it uses getCurrentSession, so
	 * it must be called inside a transaction.
	 */
	private static void guardar(Object... entidades) {
		for (Object entidad : entidades) {
			sessionFactory.getCurrentSession().save(entidad);
		}
	}

	/**
	 * Parses yyyy-MM-dd as midnight in the default time zone; "2024-02-10", for example, gives 10
	 * February 2024 at 00:00. Bad text is rethrown as an unchecked IllegalArgumentException, so
	 * callers need no try block.
	 */
	protected static Date fecha(String texto) {
		try {
			return new SimpleDateFormat("yyyy-MM-dd").parse(texto);
		} catch (ParseException e) {
			throw new IllegalArgumentException(e);
		}
	}

	/**
	 * Nombres de los items que HibernateH encuentra con la plantilla, en el orden de la consulta.
	 */
	protected static String buscarEnOrden(final CriterioItem plantilla) {
		return transaccion.execute(new TransactionCallback<String>() {
			public String doInTransaction(TransactionStatus estado) {
				try {
					// false keeps the order HibernateH returns, which the ordering tests check.
					// HibernateDAOException is checked, and TransactionCallback cannot throw it,
					// so it is wrapped; the runtime exception also makes the template roll back.
					return nombres(hibernateH.findBySimpleCriteriaQuery(plantilla), false);
				} catch (HibernateDAOException e) {
					throw new IllegalStateException(e);
				}
			}
		});
	}

	/**
	 * Nombres, ordenados, de los items que HibernateH encuentra con la plantilla.
	 */
	protected static String buscar(final CriterioItem plantilla) {
		return transaccion.execute(new TransactionCallback<String>() {
			public String doInTransaction(TransactionStatus estado) {
				try {
					// Sorting the names makes the assertions independent of the order the query
					// returns.
					return nombres(hibernateH.findBySimpleCriteriaQuery(plantilla), true);
				} catch (HibernateDAOException e) {
					throw new IllegalStateException(e);
				}
			}
		});
	}

	/**
	 * Nombres, ordenados, de los items (alias <code>i</code>) que cumplen los criterios dados.
	 */
	protected static String buscar(final Criterion... criterios) {
		return transaccion.execute(new TransactionCallback<String>() {
			public String doInTransaction(TransactionStatus estado) {
				// The alias i must match the alias that tests use in their criteria, such as
				// "i.zona.id" and addExpression("i", ...).
				Criteria criteria = sessionFactory.getCurrentSession().createCriteria(CriterioItem.class, "i");
				for (Criterion criterio : criterios) {
					criteria.add(criterio);
				}
				// The query itself sorts by nombre ascending, so the names are not sorted again
				// afterwards.
				return nombres(criteria.addOrder(Order.asc("nombre")).list(), false);
			}
		});
	}

	/**
	 * Casts every element to CriterioItem, so the collection may hold only items. Names are joined
	 * with commas and no trailing separator; Arroz and Leche give "Arroz,Leche", and an empty
	 * collection gives "".
	 */
	private static String nombres(Collection<?> items, boolean ordenar) {
		List<String> nombres = new ArrayList<String>();
		for (Object item : items) {
			nombres.add(((CriterioItem) item).getNombre());
		}
		if (ordenar) {
			Collections.sort(nombres);
		}
		StringBuilder texto = new StringBuilder();
		for (String nombre : nombres) {
			// Adds a comma before every name except the first.
			texto.append(texto.length() > 0 ? "," : "").append(nombre);
		}
		return texto.toString();
	}
}
