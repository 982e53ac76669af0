/*
 * Runs the data library end to end from a Spring context, the way an application would. main
 * builds the context from ejemplo.xml and hands its DataService bean and the ejemplo.txt stream to
 * ejecutar. ejecutar first creates one Producto per valid line, then searches by template, reads
 * one page, takes a sequence value, updates Cafe, deletes Canela and searches for it again. The
 * update and delete steps depend on the file having created products named Cafe and Canela.
 */
package ec.com.kruger.utilitario.dao.commons.ejemplo;

import ec.com.kruger.utilitario.dao.commons.dto.BaseVO;
import ec.com.kruger.utilitario.dao.commons.dto.OrderBy;
import ec.com.kruger.utilitario.dao.commons.dto.SearchResultDTO;
import ec.com.kruger.utilitario.dao.commons.exception.EntityAlreadyExistsException;
import ec.com.kruger.utilitario.dao.commons.service.DataService;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * Ejemplo de uso de la libreria como lo hace una aplicacion: crea los productos de ejemplo.txt
 * (lineas "nombre;precio"), los busca por plantilla, pagina, toma un valor de secuencia,
 * actualiza y elimina uno, e imprime cada resultado.
 */
public class Ejemplo {

	public static void main(String[] args) throws Exception {
		// Set before the context is built, so the simple logger and JDK logging are already quiet
		// when Hibernate starts and logs.
		System.setProperty("org.slf4j.simpleLogger.defaultLogLevel", "warn");
		System.setProperty("org.slf4j.simpleLogger.log.org.hibernate", "off");
		Logger.getLogger("").setLevel(Level.WARNING);
		ClassPathXmlApplicationContext contexto = new ClassPathXmlApplicationContext("ejemplo.xml");
		// The finally block closes the context even when ejecutar throws.
		try {
			// If ejemplo.txt is not on the classpath, the stream is null and ejecutar fails as
			// soon as it wraps it in a reader.
			ejecutar(contexto.getBean("dataService", DataService.class), Ejemplo.class.getResourceAsStream("/ejemplo.txt"));
		} finally {
			contexto.close();
		}
	}

	private static void ejecutar(DataService servicio, InputStream entrada) throws Exception {
		BufferedReader lector = new BufferedReader(new InputStreamReader(entrada, "UTF-8"));
		String linea;
		while ((linea = lector.readLine()) != null) {
			// Split happens after trim. "Cafe;3.50" gives two fields. An empty line gives [""].
			// "Cafe;" gives ["Cafe"], because split drops trailing empty fields.
			String[] campos = linea.trim().split(";");
			// Lines without exactly two fields are skipped, and so are lines beginning with '#'.
			if (campos.length != 2 || linea.startsWith("#")) {
				continue;
			}
			// A price that is not a number throws NumberFormatException here, which is not caught
			// and ends the run.
			BaseVO<Producto> vo = new BaseVO<Producto>(new Producto(campos[0].trim(), new BigDecimal(campos[1].trim())));
			try {
				servicio.transCreate(vo);
				System.out.println("Crear " + vo.getPOJO() + ": " + vo.getInfoMessages());
			} catch (EntityAlreadyExistsException e) {
				System.out.println("Crear " + vo.getPOJO() + ": " + e.getMessage() + " " + vo.getErrorMessages());
			}
		}
		lector.close();

		// Producto is itself a SearchDTO, so a bare instance with only nombre set serves as the
		// search template.
		Producto plantilla = new Producto();
		plantilla.setNombre("Ca");
		plantilla.setOrderByField(new OrderBy(true, "nombre"));
		System.out.println("Buscar nombre 'Ca': " + servicio.findObjects(plantilla));

		BaseVO<Producto> pagina = new BaseVO<Producto>(new Producto());
		pagina.setOrderByField(new OrderBy(true, "nombre"));
		// Offset 0 with at most 2 rows asks for the first page. The count is printed beside it for
		// comparison.
		pagina.setFirstResult(0);
		pagina.setMaxResults(2);
		SearchResultDTO<Producto> resultado = servicio.findObjectsPaged(pagina);
		System.out.println("Pagina 1 (2 por pagina): " + resultado.getResults() + ", total " + resultado
				.getCountResults());

		System.out.println("Secuencia ejemplo_seq: " + servicio.findNextSequenceValue("public", "ejemplo_seq", null));

		// findUnique loads the persisted Cafe, so the changed price is carried on the stored
		// entity and the update targets its row.
		Producto cafe = new Producto();
		cafe.setNombre("Cafe");
		cafe = servicio.findUnique(cafe);
		cafe.setPrecio(new BigDecimal("3.90"));
		BaseVO<Producto> cambio = new BaseVO<Producto>(cafe);
		servicio.transUpdate(cambio);
		System.out.println("Actualizar " + cafe + ": " + cambio.getInfoMessages());

		Producto canela = new Producto();
		canela.setNombre("Canela");
		// The product is loaded first, so the VO sent to transDelete holds the persisted entity
		// rather than the name-only template.
		BaseVO<Producto> baja = new BaseVO<Producto>(servicio.findUnique(canela));
		servicio.transDelete(baja);
		System.out.println("Eliminar " + baja.getPOJO() + ": " + baja.getInfoMessages());

		// The same name-only template is reused to show the search result after the delete, along
		// with the VO's info messages.
		BaseVO<Producto> busqueda = new BaseVO<Producto>(canela);
		System.out.println("Buscar Canela: " + servicio.findObjects(busqueda) + " " + busqueda.getInfoMessages());
	}
}
