/*
 * Integration tests that push entities through the "dataService" bean of the Spring context loaded
 * from "dao-prueba.xml", and check inserts, updates, deletes, example-based searches, paging,
 * counts, aggregates, sequences and exception wrapping against the database it configures. A few
 * calls that must run while a session is open go to the "dataGestorTx" bean inside a
 * TransactionTemplate. The class-level setup stores, once for every test, five Cliente rows (Ana
 * and Andres in Quito; Beto, Carla and Dora in Loja) and two Pedido rows owned by Ana. The fixed
 * counts asserted below depend on that seed, so the rows the tests add use other names and cities.
 */
package ec.com.kruger.utilitario.dao.commons.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import ec.com.kruger.utilitario.dao.commons.dto.BaseVO;
import ec.com.kruger.utilitario.dao.commons.dto.SearchResultDTO;
import ec.com.kruger.utilitario.dao.commons.exception.DAOException;
import ec.com.kruger.utilitario.dao.commons.exception.EntityAlreadyExistsException;
import ec.com.kruger.utilitario.dao.commons.gestor.DataGestor;
import ec.com.kruger.utilitario.dao.commons.hibernate.CriteriaSearch;
import ec.com.kruger.utilitario.dao.commons.hibernate.sequence.SequenceValueAddition;
import ec.com.kruger.utilitario.dao.commons.hibernate.sequence.enumeration.SequenceValueAdditionEnum;
import ec.com.kruger.utilitario.dao.commons.hibernate.sequence.enumeration.SequenceValueAdditionPositionEnum;
import ec.com.kruger.utilitario.dao.commons.hibernate.sequence.enumeration.SequenceValueAdditionSizeEnum;
import ec.com.kruger.utilitario.dao.commons.prueba.Cliente;
import ec.com.kruger.utilitario.dao.commons.prueba.ClienteResumen;
import ec.com.kruger.utilitario.dao.commons.prueba.Pedido;
import ec.com.kruger.utilitario.dao.resources.DaoMessagesUtil;
import ec.com.smx.framework.common.util.JulianDaySingleton;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.orm.hibernate3.HibernateTransactionManager;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.TransactionCallback;
import org.springframework.transaction.support.TransactionTemplate;

/**
 * Trabajos de DataServiceImpl -> DataGestorImpl -> BaseDAO -> HibernateH sobre PostgreSQL.
 */
public class DataServiceImplTest {

	/** Excepcion propia de un servicio generico. */
	public static class PruebaException extends Exception {
		/**
		 * Keeps the original failure as the cause; servicioGenericoConvierteLaExcepcion checks
		 * that this cause is a DAOException.
		 */
		public PruebaException(Throwable cause) {
			super(cause);
		}
	}

	/** Servicio generico que convierte DAOException en PruebaException. */
	public static class ServicioPrueba extends GenericDataServiceImpl<PruebaException> {
	}

	/**
	 * Shared by all tests and closed in cerrar, which ends every bean it created.
	 */
	private static ClassPathXmlApplicationContext contexto;
	private static DataService servicio;
	private static DataGestor gestor;
	private static TransactionTemplate transaccion;
	/**
	 * The same instance handed to transCreateAll, so later tests can read its id to look up the
	 * stored row and compare against it.
	 */
	private static Cliente ana;

	@BeforeClass
	public static void iniciar() throws Exception {
		contexto = new ClassPathXmlApplicationContext("dao-prueba.xml");
		servicio = contexto.getBean("dataService", DataService.class);
		gestor = contexto.getBean("dataGestorTx", DataGestor.class);
		// Built on the context's Hibernate transaction manager, so a callback runs inside one
		// transaction and can use gestor objects that need an open session.
		transaccion = new TransactionTemplate(contexto.getBean(HibernateTransactionManager.class));
		ana = new Cliente("Ana", "Quito", new BigDecimal("100.00"));
		// Saldos 100, 50, 30, 20 and 10; the three Loja rows add up to 60 with a maximum of 30,
		// the values valoresDeCampoSumaYMaximo expects.
		servicio.transCreateAll(Arrays.asList(ana, new Cliente("Andres", "Quito", new BigDecimal("50.00")),
				new Cliente("Beto", "Loja", new BigDecimal("30.00")), new Cliente("Carla", "Loja", new BigDecimal("20.00")),
				new Cliente("Dora", "Loja", new BigDecimal("10.00"))));
		// Both orders point to ana, so they are stored only after her batch has been saved.
		servicio.transCreateAll(Arrays.asList(new Pedido("uno", BigDecimal.ONE, ana), new Pedido("dos", BigDecimal.TEN,
				ana)));
	}

	@AfterClass
	public static void cerrar() {
		contexto.close();
	}

	/**
	 * Query-by-example template: only ciudad is set, so a search filters on the city alone.
	 */
	private static Cliente plantilla(String ciudad) {
		Cliente cliente = new Cliente();
		cliente.setCiudad(ciudad);
		return cliente;
	}

	@Test
	public void creaConMensajeSecuenciaYDuplicado() throws Exception {
		// Wrapping the entity in a BaseVO lets the service record info and error messages on it.
		BaseVO<Cliente> vo = new BaseVO<Cliente>(new Cliente("Eva", "Ambato", BigDecimal.ONE));
		servicio.transCreate(vo);
		assertEquals(Arrays.asList(DaoMessagesUtil.getString("utilitarioDao.mensajes.info.crear")), vo.getInfoMessages());
		// The codigo is never set by the test, so a non-null value shows the create step filled
		// it.
		assertNotNull(vo.getPOJO().getCodigo());
		// Same name as the row just stored, but a different city; it must be rejected with one
		// error message recorded on its VO.
		BaseVO<Cliente> duplicado = new BaseVO<Cliente>(new Cliente("Eva", "Tena", BigDecimal.ONE));
		try {
			servicio.transCreate(duplicado);
			fail();
		} catch (EntityAlreadyExistsException e) {
			assertEquals(1, duplicado.getErrorMessages().size());
		}
	}

	@Test
	public void actualizaYActualizaDinamicamente() throws Exception {
		Cliente cliente = new Cliente("Fabio", "Puyo", BigDecimal.ONE);
		servicio.transCreate(cliente);
		cliente.setSaldo(new BigDecimal("7.00"));
		servicio.transUpdate(cliente);
		// Only id and ciudad are set; the asserts below show the dynamic update kept the stored
		// name and saldo instead of writing the nulls.
		Cliente cambio = new Cliente();
		cambio.setId(cliente.getId());
		cambio.setCiudad("Tulcan");
		servicio.transDynamicUpdate(cambio);
		Cliente leido = servicio.findById(Cliente.class, cliente.getId());
		assertEquals("Fabio", leido.getNombre());
		assertEquals("Tulcan", leido.getCiudad());
		// compareTo ignores scale, so "7.00" stored and "7" compare equal where equals would not.
		assertEquals(0, new BigDecimal("7").compareTo(leido.getSaldo()));
	}

	@Test
	public void creaOActualizaYElimina() throws Exception {
		Cliente cliente = new Cliente("Gina", "Macas", BigDecimal.ONE);
		// The first call inserts the new row and the second updates the same instance, now
		// carrying an id.
		servicio.transCreateOrUpdate(cliente);
		cliente.setCiudad("Zamora");
		servicio.transCreateOrUpdate(cliente);
		assertEquals("Zamora", servicio.findById(Cliente.class, cliente.getId()).getCiudad());
		servicio.transDelete(cliente);
		// After the delete, findById returns null instead of throwing.
		assertNull(servicio.findById(Cliente.class, cliente.getId()));
	}

	@Test
	public void buscaConLikeYPorEntidadRelacionada() throws Exception {
		Cliente plantilla = new Cliente();
		plantilla.setNombre("An");
		// "An" equals neither stored name yet matches Ana and Andres, so string fields are matched
		// by prefix, not by equality.
		assertEquals(2, servicio.findObjects(plantilla).size());
		Pedido pedido = new Pedido();
		pedido.setCliente(new Cliente());
		pedido.getCliente().setNombre("Ana");
		// A template on the related Cliente filters orders by their owner's name; both seeded
		// orders belong to Ana.
		assertEquals(2, servicio.findObjects(pedido).size());
		pedido.getCliente().setNombre("Beto");
		assertTrue(servicio.findObjects(pedido).isEmpty());
		assertEquals(3, servicio.findObjects(plantilla("Loja"), Boolean.TRUE).size());
	}

	@Test
	public void paginaEItera() throws Exception {
		Cliente plantilla = plantilla("Loja");
		// Skip 2 and take 2 of the three Loja rows: the page holds one row while the count ignores
		// the limits and stays at 3.
		plantilla.setFirstResult(2);
		plantilla.setMaxResults(2);
		SearchResultDTO<Cliente> pagina = servicio.findObjectsPaged(plantilla);
		assertEquals(Long.valueOf(3), pagina.getCountResults());
		assertEquals(1, pagina.getResults().size());
		final Cliente iterable = plantilla("Loja");
		iterable.setMaxResults(2);
		List<Cliente> todos = transaccion.execute(new TransactionCallback<List<Cliente>>() {
			public List<Cliente> doInTransaction(TransactionStatus status) {
				List<Cliente> leidos = new ArrayList<Cliente>();
				// With a page size of 2 the iterator still yields all three rows, so it moves on
				// to the next page by itself; it is drained inside the callback, while the
				// transaction is open.
				Iterator<Cliente> iterador = gestor.findIterablePagedResults(iterable);
				while (iterador.hasNext()) {
					leidos.add(iterador.next());
				}
				return leidos;
			}
		});
		assertEquals(3, todos.size());
	}

	@Test
	public void buscaUnicoExisteYPorId() throws Exception {
		Cliente plantilla = new Cliente();
		plantilla.setNombre("Beto");
		Cliente beto = servicio.findUnique(plantilla);
		assertEquals("Loja", beto.getCiudad());
		assertTrue(servicio.findExists(plantilla));
		// Here the template sets the city, and no row has the city "Nadie".
		assertFalse(servicio.findExists(plantilla("Nadie")));
		assertEquals("Beto", servicio.findById(Cliente.class, beto.getId()).getNombre());
	}

	@Test
	public void cuentaYCuentaDistintos() throws Exception {
		assertEquals(Long.valueOf(3), servicio.findCount(plantilla("Loja")));
		Cliente plantilla = new Cliente();
		plantilla.setSaldo(new BigDecimal("50.00"));
		// The BaseVO overload counts by the wrapped template; only Andres has a saldo of 50.
		assertEquals(Long.valueOf(1), servicio.findCount(new BaseVO<Cliente>(plantilla)));
		// Counts distinct names among the three Loja rows, which are all different.
		assertEquals(Long.valueOf(3), servicio.findCountDistinct("nombre", plantilla("Loja")));
	}

	@Test
	public void buscaDistintosEnDto() throws Exception {
		Cliente plantilla = plantilla("Quito");
		plantilla.setCriteriaSearch(new CriteriaSearch());
		// Both Quito rows share one city, so the distinct projection into ClienteResumen gives a
		// single object.
		plantilla.getCriteriaSearch().addDistinctSearchParameter(ClienteResumen.class, new String[] { "ciudad" });
		Collection<?> resultado = servicio.findDistinct(plantilla);
		assertEquals(1, resultado.size());
		assertEquals("Quito", ((ClienteResumen) resultado.iterator().next()).getCiudad());
		Cliente unico = plantilla("Loja");
		unico.setCriteriaSearch(new CriteriaSearch());
		unico.getCriteriaSearch().addDistinctSearchParameter(Cliente.class, new String[] { "ciudad" });
		Collection<Cliente> unicos = gestor.findDistinctUnique(unico);
		assertEquals("Loja", unicos.iterator().next().getCiudad());
	}

	@Test
	public void valoresDeCampoSumaYMaximo() throws Exception {
		// The three Loja rows collapse into the single value "Loja".
		Collection<String> ciudades = servicio.findFieldValue(plantilla("Loja"), "ciudad", Boolean.TRUE);
		assertEquals(Arrays.asList("Loja"), new ArrayList<String>(ciudades));
		assertEquals("Loja", servicio.findUniqueFieldValue(plantilla("Loja"), "ciudad", String.class, Boolean.TRUE));
		assertEquals(0, new BigDecimal("60").compareTo(servicio.findSumFieldValue(plantilla("Loja"), "saldo")));
		assertEquals(0, new BigDecimal("30").compareTo(servicio.findMaxFieldValue(plantilla("Loja"), "saldo",
				BigDecimal.class)));
		// A sum over no rows gives null, not zero.
		assertNull(servicio.findSumFieldValue(plantilla("Inexistente"), "saldo"));
	}

	@Test
	public void siguienteValorDeSecuencia() throws Exception {
		Long primero = servicio.findNextSequenceValue("public", "prueba_codigo_seq", null);
		// A null schema reaches the same sequence, so the second value is the first plus one.
		assertEquals(Long.valueOf(primero + 1), servicio.findNextSequenceValue(null, "prueba_codigo_seq", null));
		// The Julian-day prefix from JulianDaySingleton (yyDDD) is placed before the next value;
		// with day string D and a first value of 7, the result reads as D followed by 9.
		Long juliano = servicio.findNextSequenceValue("public", "prueba_codigo_seq", new SequenceValueAddition(
				SequenceValueAdditionEnum.JULIAN_DAY, SequenceValueAdditionPositionEnum.BEFORE,
				SequenceValueAdditionSizeEnum.NORMAL));
		assertEquals(JulianDaySingleton.getInstance().getGregorianToJulianString() + (primero + 2), juliano.toString());
	}

	@Test
	public void cuentaHijosDesacoplaYCompara() throws Exception {
		Cliente plantilla = new Cliente();
		plantilla.setNombre("Ana");
		List<Cliente> padres = new ArrayList<Cliente>(servicio.findObjects(plantilla));
		// Fills numeroPedidos and the pedidos list of each parent from the Pedido rows that point
		// to it; Ana has two.
		gestor.addChildrenCount(padres, new Pedido(), "numeroPedidos", "pedidos");
		assertEquals(Integer.valueOf(2), padres.get(0).getNumeroPedidos());
		assertEquals(2, padres.get(0).getPedidos().size());
		Cliente leido = servicio.findById(Cliente.class, ana.getId());
		assertEquals(ana.getId(), gestor.getIdFromEntity(leido));
		// ana and the row read back share the id and every field, so they count as the same.
		assertTrue(gestor.isSame(ana, leido));
		Long pedido = padres.get(0).getPedidos().get(0).getId();
		assertTrue(gestor.isSame(servicio.findById(Pedido.class, pedido), servicio.findById(Pedido.class, pedido)));
		leido.setCiudad("Otra");
		// The id has not changed, yet a different city makes them differ, so isSame compares field
		// values as well as the id.
		assertFalse(gestor.isSame(ana, leido));
		final Cliente desacoplado = new Cliente();
		desacoplado.setNombre("Beto");
		Cliente beto = transaccion.execute(new TransactionCallback<Cliente>() {
			public Cliente doInTransaction(TransactionStatus status) {
				Cliente encontrado = gestor.findUnique(desacoplado);
				// Once detached, the city change is not written at commit, so the row read back
				// afterwards still says Loja.
				gestor.detach(encontrado);
				encontrado.setCiudad("Cambiada");
				return encontrado;
			}
		});
		assertEquals("Loja", servicio.findById(Cliente.class, beto.getId()).getCiudad());
	}

	@Test
	public void servicioGenericoConvierteLaExcepcion() throws Exception {
		ServicioPrueba servicioPrueba = contexto.getBean("servicioPrueba", ServicioPrueba.class);
		servicioPrueba.transCreate(new Cliente("Hugo", "Quevedo", BigDecimal.ONE));
		try {
			// The second insert with the same name fails, and the generic service wraps the
			// DAOException in its own PruebaException type.
			servicioPrueba.transCreate(new Cliente("Hugo", "Quevedo", BigDecimal.ONE));
			fail();
		} catch (PruebaException e) {
			assertTrue(e.getCause() instanceof DAOException);
		}
	}

	@Test
	public void plantillaSinRegistrosRecibeMensaje() throws Exception {
		BaseVO<Cliente> vo = new BaseVO<Cliente>(plantilla("Ninguna"));
		// A search with no rows returns an empty collection and puts the "no records" info message
		// first on the VO.
		assertTrue(servicio.findObjects(vo).isEmpty());
		assertEquals(DaoMessagesUtil.getString("utilitarioDao.mensajes.info.buscar.sinregistros"), vo.getInfoMessages()
				.get(0));
	}
}
