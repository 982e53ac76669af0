/*
 * Tests JpaDataServiceImpl against PostgreSQL using a single EntityManagerFactory for the whole
 * class. Each test gets a fresh EntityManager and service, opens a transaction and deletes every
 * ProductoJpa row inside it. confirmar commits, clears the persistence context and opens the next
 * transaction, so later reads come from the database. After each test, any transaction still open
 * is rolled back, which discards work that was never confirmed.
 */
package ec.com.kruger.utilitario.dao.commons.jpa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import ec.com.kruger.utilitario.dao.commons.dto.SearchResultDTO;
import ec.com.kruger.utilitario.dao.commons.exception.DAOException;
import ec.com.kruger.utilitario.dao.commons.service.JpaDataServiceImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Pruebas de JpaDataServiceImpl (y de JpaDAOImpl) sobre PostgreSQL, levantado con scripts/db.sh.
 */
@SuppressWarnings("deprecation")
public class JpaDataServiceImplTest {

	/**
	 * Built once before all tests and closed once after, so every test shares it.
	 */
	private static EntityManagerFactory emf;
	private EntityManager em;
	private JpaDataServiceImpl servicio;

	@BeforeClass
	public static void crearFabrica() {
		Map<String, String> conexion = new HashMap<String, String>();
		conexion.put("hibernate.connection.url",
				config("backend.db.url", "BACKEND_DB_URL", "jdbc:postgresql://localhost:5432/backend"));
		conexion.put("hibernate.connection.username", config("backend.db.user", "BACKEND_DB_USER", "backend"));
		conexion.put("hibernate.connection.password",
				config("backend.db.password", "BACKEND_DB_PASSWORD", "backend"));
		// Connection settings passed here are combined with the persistence unit backendJpaTest.
		emf = Persistence.createEntityManagerFactory("backendJpaTest", conexion);
	}

	/**
	 * A system property wins, then the environment variable, then the default. For example, with
	 * no property and BACKEND_DB_USER unset, the user is "backend".
	 */
	private static String config(String propiedad, String variable, String omision) {
		String valor = System.getProperty(propiedad, System.getenv(variable));
		return valor != null ? valor : omision;
	}

	@AfterClass
	public static void cerrarFabrica() {
		// emf stays null if building the factory failed, so the null check keeps the close from
		// throwing.
		if (emf != null) {
			emf.close();
		}
	}

	@Before
	public void abrir() {
		em = emf.createEntityManager();
		servicio = new JpaDataServiceImpl();
		servicio.setEntityManager(em);
		em.getTransaction().begin();
		// The cleanup runs in the same transaction as the test. It only lasts once a confirmar
		// commits it; otherwise the rollback undoes it as well.
		em.createQuery("delete from ProductoJpa").executeUpdate();
	}

	@After
	public void cerrar() {
		// A test that fails before its last confirmar leaves the transaction open. The rollback
		// discards those changes.
		if (em.getTransaction().isActive()) {
			em.getTransaction().rollback();
		}
		em.close();
	}

	/** Confirma la transaccion, vacia el contexto y empieza otra. */
	private void confirmar() {
		em.getTransaction().commit();
		// Clearing detaches every entity, so later finds read rows instead of cached instances.
		em.clear();
		em.getTransaction().begin();
	}

	/** Crea y confirma productos con cantidad 5. */
	private void crear(String... nombres) {
		for (String nombre : nombres) {
			servicio.transCreate(new ProductoJpa(nombre, 5));
		}
		confirmar();
	}

	@Test
	public void transCreateYTransCreateAll() {
		ProductoJpa arroz = new ProductoJpa("arroz", 5);
		servicio.transCreate(arroz);
		servicio.transCreateAll(Arrays.asList(new ProductoJpa("sal", 1), new ProductoJpa("azucar", 2)));
		confirmar();
		assertNotNull(arroz.getId());
		// One single create and two in the batch make a count of 3 with an empty template.
		assertEquals(Long.valueOf(3), servicio.findCount(new ProductoJpa()));
	}

	@Test
	public void transUpdateYTransCreateOrUpdate() {
		ProductoJpa arroz = new ProductoJpa("arroz", 5);
		servicio.transCreate(arroz);
		confirmar();
		arroz.setCantidad(9);
		// arroz was detached by the clear in confirmar, so the update is made from a detached
		// instance.
		servicio.transUpdate(arroz);
		servicio.transCreateOrUpdate(new ProductoJpa("sal", 1));
		confirmar();
		// A null cantidad puts no restriction on the template, so only the name selects the row.
		assertEquals(Integer.valueOf(9), servicio.findUnique(new ProductoJpa("arroz", null)).getCantidad());
		assertEquals(Integer.valueOf(1), servicio.findUnique(new ProductoJpa("sal", null)).getCantidad());
		assertEquals(Long.valueOf(2), servicio.findCount(new ProductoJpa()));
	}

	@Test
	public void transDelete() {
		ProductoJpa arroz = new ProductoJpa("arroz", 5);
		servicio.transCreate(arroz);
		servicio.transCreate(new ProductoJpa("sal", 1));
		confirmar();
		servicio.transDelete(arroz);
		confirmar();
		// After the delete, findUnique returns null because no row matches.
		assertNull(servicio.findUnique(new ProductoJpa("arroz", null)));
		assertEquals(Long.valueOf(1), servicio.findCount(new ProductoJpa()));
	}

	@Test
	public void findObjectsConLike() {
		crear("arroz blanco", "arroz integral", "sal");
		Set<String> nombres = new HashSet<String>();
		// Name matching here is partial: "arroz" finds "arroz blanco" and "arroz integral" but not
		// "sal".
		for (ProductoJpa producto : servicio.findObjects(new ProductoJpa("arroz", null))) {
			nombres.add(producto.getNombre());
		}
		assertEquals(new HashSet<String>(Arrays.asList("arroz blanco", "arroz integral")), nombres);
	}

	@Test
	public void findUniqueYNoUnico() {
		crear("arroz", "sal");
		assertEquals("sal", servicio.findUnique(new ProductoJpa("sal", null)).getNombre());
		assertNull(servicio.findUnique(new ProductoJpa("pimienta", null)));
		try {
			// Only cantidad 5 is set, and both arroz and sal match it. The DAOException for more
			// than one result carries no cause.
			servicio.findUnique(new ProductoJpa(null, 5));
			fail("se esperaba el error nonUnique");
		} catch (DAOException e) {
			assertNull(e.getCause());
		}
	}

	@Test
	public void findCount() {
		crear("arroz blanco", "arroz integral", "sal");
		servicio.transCreate(new ProductoJpa("azucar", 2));
		confirmar();
		// "arroz blanco", "arroz integral" and "sal" have cantidad 5, and azucar has 2, so the
		// count is 3.
		assertEquals(Long.valueOf(3), servicio.findCount(new ProductoJpa(null, 5)));
		// el conteo compara los String por igualdad, sin like
		assertEquals(Long.valueOf(0), servicio.findCount(new ProductoJpa("arroz", null)));
	}

	@Test
	public void findObjectsPagedEnDosPaginas() {
		crear("a", "b", "c");
		ProductoJpa plantilla = new ProductoJpa();
		plantilla.setFirstResult(0);
		plantilla.setMaxResults(2);
		SearchResultDTO<ProductoJpa> primera = servicio.findObjectsPaged(plantilla);
		// The same template with offset 2 and size 2 gets only the last of the three rows. The
		// count is 3 on both pages.
		plantilla.setFirstResult(2);
		SearchResultDTO<ProductoJpa> segunda = servicio.findObjectsPaged(plantilla);
		assertEquals(Long.valueOf(3), primera.getCountResults());
		assertEquals(Long.valueOf(3), segunda.getCountResults());
		assertEquals(2, primera.getResults().size());
		assertEquals(1, segunda.getResults().size());
		assertEquals("c", segunda.getResults().iterator().next().getNombre());
		Set<Long> ids = new HashSet<Long>();
		for (ProductoJpa producto : primera.getResults()) {
			ids.add(producto.getId());
		}
		ids.add(segunda.getResults().iterator().next().getId());
		// Three distinct ids across the two pages show that the pages do not overlap.
		assertEquals(3, ids.size());
	}

	@Test
	public void detach() {
		ProductoJpa arroz = new ProductoJpa("arroz", 5);
		servicio.transCreate(arroz);
		// Before any commit, the created entity is already managed by em. Detaching it removes it
		// from the context.
		assertTrue(em.contains(arroz));
		servicio.detach(arroz);
		assertFalse(em.contains(arroz));
	}
}
