/*
 * Tests the library's infrastructure against PostgreSQL using a single Spring context built from
 * infra-prueba.xml. That context is shared by every test, created before the first one and closed
 * after the last. Its SessionFactory is used for Hibernate work, and a JdbcTemplate over its
 * DataSource is used for DDL and raw row counts. Tests that depend on database objects drop and
 * recreate them first, so reruns start from the same state. The transaction-manager and
 * lazy-context tests build their own contexts from infra-tx.xml and close them in finally blocks.
 */
package ec.com.kruger.utilitario.dao.commons.infra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import ec.com.kruger.utilitario.dao.commons.dto.BaseRevisionDTO;
import ec.com.kruger.utilitario.dao.commons.dto.NamedParameterQuery;
import ec.com.kruger.utilitario.dao.commons.dto.id.BaseRevisionID;
import ec.com.kruger.utilitario.dao.commons.exception.DefaultMessageException;
import ec.com.kruger.utilitario.dao.commons.exception.ErrorCodeEnum;
import ec.com.kruger.utilitario.dao.commons.factory.DAOFactory;
import ec.com.kruger.utilitario.dao.commons.hibernate.sequence.ISequenceDataBase;
import ec.com.kruger.utilitario.dao.commons.spring.context.LazyClassPathXmlApplicationContext;
import ec.com.kruger.utilitario.dao.commons.spring.sql.StoreProcedureCaller;

import java.sql.Types;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.sql.DataSource;
import javax.transaction.Status;
import javax.transaction.UserTransaction;

import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.event.LoadEvent;
import org.hibernate.event.def.DefaultLoadEventListener;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Trabajos de la configuracion distribuida, DAOFactory, StoreProcedureCaller, los beans de Spring
 * de la libreria y ListCollectionType sobre PostgreSQL.
 */
public class InfraestructuraTest {

	/** Listener de carga que cuenta sus llamadas y carga como el de Hibernate. */
	public static class OyenteCarga extends DefaultLoadEventListener {
		/**
		 * Static and never reset, so it counts calls across all tests. Tests therefore compare its
		 * value before and after, not against zero.
		 */
		private static int llamadas;

		@Override
		public void onLoad(LoadEvent event, LoadType loadType) throws HibernateException {
			llamadas++;
			// Delegating keeps the default load behaviour, so counting the call does not change
			// what gets loaded.
			super.onLoad(event, loadType);
		}
	}

	/** UserTransaction minima para crear el JtaTransactionManager fuera de un servidor. */
	public static class TransaccionUsuario implements UserTransaction {
		public void begin() {
		}

		public void commit() {
		}

		public void rollback() {
		}

		public void setRollbackOnly() {
		}

		public int getStatus() {
			// Always reports that no transaction is active. Every other method does nothing.
			return Status.STATUS_NO_TRANSACTION;
		}

		public void setTransactionTimeout(int segundos) {
		}
	}

	/** Id y revisiones de prueba (subclase directa y heredada). */
	public static class InfraRevisionID extends BaseRevisionID {
	}

	/**
	 * The id type is given as a type argument. The revision test checks that getId returns an
	 * instance of that argument.
	 */
	public static class InfraRevision extends BaseRevisionDTO<InfraRevisionID, String> {
	}

	/**
	 * Does not restate the type arguments. The test checks that the id is still created as an
	 * InfraRevisionID through the parent class.
	 */
	public static class InfraRevisionHija extends InfraRevision {
	}

	private static ClassPathXmlApplicationContext contexto;
	private static SessionFactory sessionFactory;
	private static JdbcTemplate jdbc;

	@BeforeClass
	public static void iniciar() {
		contexto = new ClassPathXmlApplicationContext("infra-prueba.xml");
		sessionFactory = contexto.getBean(SessionFactory.class);
		jdbc = new JdbcTemplate(contexto.getBean(DataSource.class));
	}

	@AfterClass
	public static void cerrar() {
		contexto.close();
	}

	/**
	 * Each save uses its own session and transaction and commits before returning. This puts the
	 * rows in the database before JdbcTemplate counts them or another session loads them.
	 */
	private static Long guardar(InfraCarrito carrito) {
		Session sesion = sessionFactory.openSession();
		sesion.beginTransaction();
		Long id = (Long) sesion.save(carrito);
		sesion.getTransaction().commit();
		sesion.close();
		return id;
	}

	private static InfraCarrito nuevo(String nombre, String... etiquetas) {
		InfraCarrito carrito = new InfraCarrito();
		carrito.setNombre(nombre);
		// Arrays.asList gives a fixed-size list backed by the varargs array. The mapping reads it
		// when the entity is saved.
		carrito.setEtiquetas(Arrays.asList(etiquetas));
		return carrito;
	}

	@Test
	public void daoFactoryEntregaLaSecuenciaDeLaConfiguracionDistribuida() {
		// Drop and recreate so that the next value is 1, whatever earlier runs consumed.
		jdbc.execute("drop sequence if exists infra_secuencia");
		jdbc.execute("create sequence infra_secuencia");
		ISequenceDataBase secuencia = DAOFactory.getSequenceDataBase();
		assertEquals(Long.valueOf(1), secuencia.getNextSequenceValue("public", "infra_secuencia", null));
	}

	@Test
	public void storeProcedureCallerLlamaUnProcedimiento() {
		// Removes any earlier routine with this name so the create does not fail when the test
		// runs again.
		jdbc.execute("drop routine if exists infra_calcular");
		jdbc.execute("create procedure infra_calcular(texto varchar, numero integer, out saludo varchar,"
				+ " out doble integer) as $$ begin saludo := 'Hola ' || texto; doble := numero * 2; end $$ language plpgsql");
		StoreProcedureCaller llamador = contexto.getBean(StoreProcedureCaller.class);
		// Positional inputs: "Ana" and 21 produce saludo "Hola Ana" and doble 42 (21 * 2).
		Map<String, ?> simple = llamador.callSimpleProcedure("infra_calcular", "Ana", 21);
		assertEquals("Hola Ana", simple.get("saludo"));
		assertEquals(42, simple.get("doble"));
		// LinkedHashSet and LinkedHashMap keep texto before numero and saludo before doble, the
		// order the procedure declares them. With 5 as input, doble is 10.
		Set<NamedParameterQuery> entradas = new LinkedHashSet<NamedParameterQuery>(Arrays.asList(new NamedParameterQuery(
				"texto", "Beto", Types.VARCHAR), new NamedParameterQuery("numero", 5, Types.INTEGER)));
		Map<String, Class<?>> salidas = new LinkedHashMap<String, Class<?>>();
		salidas.put("saludo", String.class);
		salidas.put("doble", Integer.class);
		Map<String, ?> completo = llamador.callProcedure("infra_calcular", entradas, salidas);
		assertEquals("Hola Beto", completo.get("saludo"));
		assertEquals(10, completo.get("doble"));
	}

	@Test
	public void transactionManagerSegunElAmbiente() {
		// In the null pass the property is left unset, so the Hibernate manager is expected. The
		// "PRUEBAS" pass expects the JTA manager.
		String[] ambientes = { null, "PRUEBAS" };
		for (String ambiente : ambientes) {
			if (ambiente != null) {
				System.setProperty("ambiente", ambiente);
			}
			// A new context is built on each pass because the bean behind transactionManager is
			// chosen when the context is built.
			ClassPathXmlApplicationContext tx = new ClassPathXmlApplicationContext("infra-tx.xml");
			try {
				Object esperado = tx.getBean(ambiente == null ? "kHibernateTransactionManager" : "kJtaTransactionManager");
				assertSame(esperado, tx.getBean("transactionManager"));
			} finally {
				tx.close();
				// Clearing in finally stops the property from leaking into the next pass or into
				// other tests.
				System.clearProperty("ambiente");
			}
		}
	}

	@Test
	public void contextoPerezosoCreaLosBeansAlPedirlos() {
		LazyClassPathXmlApplicationContext perezoso = new LazyClassPathXmlApplicationContext(
				new String[] { "infra-tx.xml" });
		try {
			for (String nombre : new String[] { "dataSource", "sessionFactory", "transactionManager" }) {
				// Right after construction, none of these singletons exist yet.
				assertFalse(nombre, perezoso.getBeanFactory().containsSingleton(nombre));
			}
			// Asking for the Hibernate manager also creates sessionFactory, which the next
			// assertion checks. The JTA manager is never requested, so it stays uncreated.
			assertNotNull(perezoso.getBean("kHibernateTransactionManager"));
			assertTrue(perezoso.getBeanFactory().containsSingleton("sessionFactory"));
			assertFalse(perezoso.getBeanFactory().containsSingleton("kJtaTransactionManager"));
		} finally {
			perezoso.close();
		}
	}

	@Test
	public void postProcessorRegistraElListenerDeCarga() {
		Long id = guardar(nuevo("carga", "x"));
		int antes = OyenteCarga.llamadas;
		// A new session has an empty first-level cache, so get must go through the load listeners.
		Session sesion = sessionFactory.openSession();
		assertEquals("carga", ((InfraCarrito) sesion.get(InfraCarrito.class, id)).getNombre());
		sesion.close();
		// Passes only if the context registered OyenteCarga as a load listener.
		assertTrue(OyenteCarga.llamadas > antes);
	}

	@Test
	public void listCollectionTypeGuardaListasSinRepetidos() {
		// The three tags hold two distinct values, so two join rows are expected.
		Long id = guardar(nuevo("lista", "a", "b", "a"));
		String conteo = "select count(*) from infra_carrito_etiqueta where carrito_id = ?";
		assertEquals(Integer.valueOf(2), jdbc.queryForObject(conteo, Integer.class, id));
		Session sesion = sessionFactory.openSession();
		sesion.beginTransaction();
		List<String> etiquetas = ((InfraCarrito) sesion.get(InfraCarrito.class, id)).getEtiquetas();
		// Adding "b" returns false because it is already present. Adding "c" is accepted and is
		// written when the transaction commits, giving three rows.
		assertFalse(etiquetas.add("b"));
		assertTrue(etiquetas.add("c"));
		sesion.getTransaction().commit();
		sesion.close();
		assertEquals(Integer.valueOf(3), jdbc.queryForObject(conteo, Integer.class, id));
		sesion = sessionFactory.openSession();
		etiquetas = ((InfraCarrito) sesion.get(InfraCarrito.class, id)).getEtiquetas();
		// Compared as sets, because the list's order is not asserted.
		assertEquals(new HashSet<String>(Arrays.asList("a", "b", "c")), new HashSet<String>(etiquetas));
		assertFalse(etiquetas.add("a"));
		// After "b" is written over a's slot, add("a") is still refused, so that set did not
		// remove "a". This session never flushes, so none of these changes reach the database.
		etiquetas.set(etiquetas.indexOf("a"), "b");
		assertFalse(etiquetas.add("a"));
		sesion.close();
	}

	@Test
	public void revisionCreaSuIdDelArgumentoDeTipo() {
		assertTrue(new InfraRevision().getId() instanceof InfraRevisionID);
		assertTrue(new InfraRevisionHija().getId() instanceof InfraRevisionID);
	}

	@Test
	public void excepcionesLeenSusTextosDelBundle() {
		// Without an argument the message ends at the colon, with no trailing space.
		assertEquals("Error en el acceso a datos: tabla", new DefaultMessageException("tabla").getMessage());
		assertEquals("Error en el acceso a datos:", new DefaultMessageException().getMessage());
		assertEquals("Violaci\u00f3n de integridad de datos", ErrorCodeEnum.CONSTRAINT_ERROR.message);
		assertEquals("Violaci\u00f3n de clave \u00fanica: registro duplicado", ErrorCodeEnum.UNIQUE_CONSTRAINT_ERROR.message);
	}
}
