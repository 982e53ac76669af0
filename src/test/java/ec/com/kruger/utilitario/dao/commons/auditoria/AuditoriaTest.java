/*
 * Integration test of audit fields, entity listeners and sharded tables, run against the database
 * and beans set up by auditoria-prueba.xml. Setup builds empty fragment tables as copies of their
 * base tables. Each test writes through one of two DAO beans, either inside enTransaccion or by
 * calling daoFragmentos directly, and then checks the stored rows with plain SQL through the
 * JdbcTemplate. The context, the DAOs and the thread-local ShardNamingStrategy.SHARD_RESOLVER are
 * static and shared by all tests, and the resolver is cleared before the context closes.
 */
package ec.com.kruger.utilitario.dao.commons.auditoria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import ec.com.kruger.utilitario.dao.commons.audit.AuditTupleFactory;
import ec.com.kruger.utilitario.dao.commons.dao.BaseDAO;
import ec.com.kruger.utilitario.dao.commons.dto.SearchDTO;
import ec.com.kruger.utilitario.dao.commons.hibernate.HibernateH;
import ec.com.kruger.utilitario.dao.commons.shard.ShardNamingStrategy;

import java.util.Arrays;
import java.util.Collection;
import java.util.GregorianCalendar;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.orm.hibernate3.HibernateTransactionManager;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.TransactionCallbackWithoutResult;
import org.springframework.transaction.support.TransactionTemplate;

/**
 * Auditoria (AuditInterceptor), oyentes de entidades (EntityTrigger) y fragmentos (ShardDiscriminator,
 * DaoMethodInterceptor) sobre PostgreSQL con la configuracion de auditoria-prueba.xml.
 */
public class AuditoriaTest {

	/**
	 * The static fields are set once in iniciar and used by every test, so rows written by one
	 * test are still in the tables when the next one runs.
	 */
	private static ClassPathXmlApplicationContext contexto;
	private static BaseDAO dao;
	private static BaseDAO daoFragmentos;
	private static TransactionTemplate transaccion;
	private static JdbcTemplate jdbc;

	@BeforeClass
	public static void iniciar() {
		contexto = new ClassPathXmlApplicationContext("auditoria-prueba.xml");
		dao = contexto.getBean("baseDAO", BaseDAO.class);
		daoFragmentos = contexto.getBean("baseDAOFragmentos", BaseDAO.class);
		// The plain dao is run through this template so that its writes happen inside a Hibernate
		// transaction.
		transaccion = new TransactionTemplate(contexto.getBean(HibernateTransactionManager.class));
		jdbc = new JdbcTemplate(contexto.getBean("dataSource", javax.sql.DataSource.class));
		// Each pair names the fragment table first and its base table second.
		for (String[] fragmento : new String[][] { { "auditoria_movimiento_201403", "auditoria_movimiento" },
				{ "uio_auditoria_venta", "auditoria_venta" } }) {
			// The drop and create run on every test run, so each fragment table starts empty and,
			// through like ... including all, gets the same columns, defaults and constraints as
			// its base table.
			jdbc.execute("drop table if exists " + fragmento[0]);
			jdbc.execute("create table " + fragmento[0] + " (like " + fragmento[1] + " including all)");
		}
	}

	@AfterClass
	public static void cerrar() {
		// The resolver is thread-local, so it is removed here so that no entry set during these
		// tests stays on the thread.
		ShardNamingStrategy.SHARD_RESOLVER.remove();
		contexto.close();
	}

	/** Ejecuta la operacion del DAO sin proxy dentro de una transaccion. */
	private static void enTransaccion(final String operacion, final SearchDTO entidad) {
		// A runtime exception thrown from the callback makes TransactionTemplate roll back, so a
		// DAO failure undoes the write and reaches the test as an IllegalStateException.
		transaccion.execute(new TransactionCallbackWithoutResult() {
			@Override
			protected void doInTransactionWithoutResult(TransactionStatus status) {
				try {
					if ("crear".equals(operacion)) {
						dao.create(entidad);
					} else if ("actualizar".equals(operacion)) {
						dao.update(entidad);
					} else if ("dinamica".equals(operacion)) {
						dao.dynamicUpdate(entidad);
					} else {
						dao.delete(entidad);
					}
				} catch (Exception e) {
					throw new IllegalStateException(e);
				}
			}
		});
	}

	@Test
	public void auditoria() throws Exception {
		Documento documento = new Documento();
		documento.setTitulo("uno");
		documento.setUserId("ana");
		enTransaccion("crear", documento);
		// The register fields take their values from userId on create, while the last-modifier
		// field stays null until an update.
		assertEquals("ana", documento.getRegisterUserId());
		assertNotNull(documento.getRegisterDate());
		assertNull(documento.getLastModifierUserId());
		documento.setUserId("beto");
		documento.setTitulo("dos");
		enTransaccion("actualizar", documento);
		// queryForObject needs exactly one row, so this check relies on auditoria_documento
		// holding only this document with both dates set.
		assertEquals(Arrays.asList("ana", "beto", "dos"), Arrays.asList(jdbc.queryForObject(
				"select registeruserid || ',' || lastmodifieruserid || ',' || titulo from auditoria_documento"
						+ " where lastmodificationdate is not null and registerdate is not null", String.class)
				.split(",")));
		// La actualizacion dinamica guarda el usuario de la plantilla y conserva lo demas.
		Documento cambio = new Documento();
		cambio.setId(documento.getId());
		cambio.setUserId("rosa");
		cambio.setTitulo("tres");
		// The template has only the id, userId and title set, yet registeruserid stays "ana" while
		// the modifier becomes "rosa".
		enTransaccion("dinamica", cambio);
		assertEquals("ana,rosa,tres", jdbc.queryForObject("select registeruserid || ',' || lastmodifieruserid || ','"
				+ " || titulo from auditoria_documento where registerdate is not null", String.class));

		Nota nota = new Nota();
		nota.setTexto("uno");
		nota.setUserId("carla");
		enTransaccion("crear", nota);
		// Nota's audit properties have names other than Documento's, and they are still filled on
		// create and update.
		assertEquals("carla", nota.getUsuarioRegistro());
		assertNotNull(nota.getFechaRegistro());
		nota.setUserId("dora");
		enTransaccion("actualizar", nota);
		assertEquals("carla,dora", jdbc.queryForObject("select usuarioregistro || ',' || usuariomodificacion"
				+ " from auditoria_nota where fecharegistro is not null and fechamodificacion is not null",
				String.class));

		// Mapas de parametros de auditoria y llenado directo de los campos anotados.
		Map<String, Object> parametros = documento.getRegisterAuditParameters();
		// userId is "beto" at this point, so the register map reports beto and not the stored
		// "ana": the map is built from the current userId.
		assertEquals("beto", parametros.get("registerUserId"));
		assertNotNull(parametros.get("registerDate"));
		assertEquals(2, documento.getUpdateAuditParameters().size());
		assertTrue(documento.getUpdateAuditParameters().containsKey("lastModificationDate"));
		parametros = nota.getUpdateAuditParameters();
		assertEquals("dora", parametros.get("usuarioModificacion"));
		assertNotNull(parametros.get("fechaModificacion"));
		assertEquals("dora", nota.getRegisterAuditParameters().get("usuarioRegistro"));
		try {
			// With no userId set, building the register map throws IllegalStateException.
			new Documento().getRegisterAuditParameters();
			fail("sin usuario");
		} catch (IllegalStateException e) {
			// esperado
		}
		Nota otra = new Nota();
		otra.setUserId("eva");
		// TRUE fills only the register fields, and the later FALSE call fills the modification
		// fields.
		AuditTupleFactory.getInstance().setAuditFieldValues(otra, Boolean.TRUE);
		assertEquals("eva", otra.getUsuarioRegistro());
		assertNotNull(otra.getFechaRegistro());
		assertNull(otra.getUsuarioModificacion());
		AuditTupleFactory.getInstance().setAuditFieldValues(otra, Boolean.FALSE);
		assertEquals("eva", otra.getUsuarioModificacion());
		assertNotNull(otra.getFechaModificacion());
	}

	@Test
	public void oyentesDeEntidad() {
		OyenteEvento oyente = contexto.getBean("auditoriaOyente", OyenteEvento.class);
		Evento evento = new Evento();
		evento.setNombre("alta");
		enTransaccion("crear", evento);
		// The name was set as "alta" but is stored as "ALTA", so a listener changes the entity
		// before the insert.
		assertEquals("ALTA", jdbc.queryForObject("select nombre from auditoria_evento", String.class));
		evento.setNombre("cambio");
		enTransaccion("actualizar", evento);
		enTransaccion("dinamica", evento);
		enTransaccion("eliminar", evento);
		assertEquals(0, jdbc.queryForObject("select count(*) from auditoria_evento", Integer.class).intValue());
		// The update and the dynamic update each add one PreUpdate and PostUpdate pair, which is
		// why that pair appears twice.
		assertEquals(Arrays.asList("PrePersist", "PostPersist", "PreUpdate", "PostUpdate", "PreUpdate", "PostUpdate",
				"PreRemove", "PostRemove"), oyente.eventos);

		// La forma con nombre de entidad de la sesion tambien ejecuta los oyentes sobre la entidad.
		oyente.eventos.clear();
		final Evento otro = new Evento();
		otro.setNombre("otro");
		transaccion.execute(new TransactionCallbackWithoutResult() {
			@Override
			protected void doInTransactionWithoutResult(TransactionStatus status) {
				// This path saves through the raw Hibernate session with an explicit entity name,
				// skipping the DAO.
				contexto.getBean("hibernateH", HibernateH.class).getHibernateSession().save(Evento.class.getName(), otro);
			}
		});
		assertEquals(Arrays.asList("PrePersist", "PostPersist"), oyente.eventos);
	}

	@Test
	public void fragmentos() throws Exception {
		Movimiento movimiento = new Movimiento();
		// Month index 2 is March in GregorianCalendar, so this date falls in March 2014, the month
		// of the fragment table created in setup.
		movimiento.setFecha(new GregorianCalendar(2014, 2, 28).getTime());
		movimiento.setDetalle("uno");
		daoFragmentos.create(movimiento);
		// daoFragmentos is called outside enTransaccion and leaves the resolver empty afterwards.
		assertNull(ShardNamingStrategy.SHARD_RESOLVER.get());
		Venta venta = new Venta();
		venta.setSucursal("uio");
		venta.setDetalle("uno");
		daoFragmentos.create(venta);
		// Both base tables are still empty, which shows that the rows went to the fragment tables.
		assertEquals(0, jdbc.queryForObject("select count(*) from auditoria_movimiento", Integer.class).intValue());
		assertEquals(0, jdbc.queryForObject("select count(*) from auditoria_venta", Integer.class).intValue());

		// Lectura desde el fragmento con la plantilla que lleva el discriminador.
		Movimiento plantilla = new Movimiento();
		plantilla.setFecha(movimiento.getFecha());
		Collection<Movimiento> movimientos = daoFragmentos.findObjects(plantilla);
		assertEquals(1, movimientos.size());
		assertEquals("uno", movimientos.iterator().next().getDetalle());
		Venta plantillaVenta = new Venta();
		plantillaVenta.setSucursal("uio");
		// The template sets only the branch, so the read is routed to the branch's fragment table
		// and finds the single sale.
		Venta leida = daoFragmentos.findUnique(plantillaVenta);
		assertEquals(venta.getId(), leida.getId());

		leida.setDetalle("dos");
		daoFragmentos.update(leida);
		assertEquals("dos", jdbc.queryForObject("select detalle from uio_auditoria_venta", String.class));
		Venta cambio = new Venta();
		cambio.setId(venta.getId());
		cambio.setSucursal("uio");
		cambio.setDetalle("tres");
		daoFragmentos.dynamicUpdate(cambio);
		assertEquals("tres", jdbc.queryForObject("select detalle from uio_auditoria_venta", String.class));
		// The delete also goes to the fragment for that date, which is empty afterwards.
		daoFragmentos.delete(movimiento);
		assertEquals(0, jdbc.queryForObject("select count(*) from auditoria_movimiento_201403", Integer.class)
				.intValue());

		// Sin DaoMethodInterceptor la entidad escrita queda en el resolvedor del hilo.
		Venta otra = new Venta();
		otra.setSucursal("uio");
		enTransaccion("crear", otra);
		// Through the plain dao the written entity stays in the thread's resolver; it is removed
		// here, and the branch fragment table now holds two sales.
		assertEquals(Arrays.asList(otra), ShardNamingStrategy.SHARD_RESOLVER.get());
		ShardNamingStrategy.SHARD_RESOLVER.remove();
		assertEquals(2, jdbc.queryForObject("select count(*) from uio_auditoria_venta", Integer.class).intValue());
	}
}
