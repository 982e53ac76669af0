/*
 * Test entity for criteria searches. As a SearchDTO template, its mapped columns, two many-to-one
 * zone relations and annotated transient fields let the tests check how each is turned into a
 * query condition. The constructor builds the seed rows: precio is given as text, codigo is
 * derived from nivel and origen is set to the same zone as zona. The transient fields carry filter
 * input only and add IN, NOT IN, inclusive-range and OR-of-prefix conditions on nombre, precio and
 * categoria.
 */
package ec.com.kruger.utilitario.dao.commons.criterio;

import ec.com.kruger.utilitario.dao.commons.annotations.BetweenIncludeRestriction;
import ec.com.kruger.utilitario.dao.commons.annotations.ComparatorTypeField;
import ec.com.kruger.utilitario.dao.commons.annotations.DisjunctionField;
import ec.com.kruger.utilitario.dao.commons.annotations.INRestriction;
import ec.com.kruger.utilitario.dao.commons.annotations.NotInRestriction;
import ec.com.kruger.utilitario.dao.commons.annotations.RelationField;
import ec.com.kruger.utilitario.dao.commons.dto.SearchDTO;
import ec.com.kruger.utilitario.dao.commons.enumeration.ComparatorTypeEnum;
import ec.com.smx.framework.common.util.dto.RangeValue;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

/**
 * Entidad de prueba: item con columnas anulables, una zona (join INNER por {@link RelationField}),
 * un origen (join LEFT por omision), un codigo igual a nivel * 100 y campos transitorios que
 * restringen la busqueda.
 */
@Entity
@Table(name = "criterio_item")
public class CriterioItem extends SearchDTO {

	@Id
	@GeneratedValue
	private Long id;
	private String nombre;
	private String categoria;
	private Integer cantidad;
	/**
	 * PlantillaBusquedaTest expects a template with nivel 3 to match Cafe (3) and Leche (4), so a
	 * non-null nivel filters with >= instead of equality.
	 */
	@ComparatorTypeField(comparatorType = ComparatorTypeEnum.GREATER_THAN_OR_EQUAL_COMPARATOR)
	private Integer nivel;
	private BigDecimal precio;
	private BigInteger codigo;
	@Temporal(TemporalType.DATE)
	private Date fecha;
	/**
	 * An INNER join: in tipoDeJoinDeRelationField, setting zona to an empty CriterioZona drops
	 * Cafe, whose zona is null.
	 */
	@ManyToOne
	@RelationField(joinType = RelationField.JoinType.INNER)
	private CriterioZona zona;
	/**
	 * With no RelationField the join is LEFT, so an empty origen keeps all four items, Cafe
	 * included.
	 */
	@ManyToOne
	private CriterioZona origen;
	/**
	 * Transient, so it is not a column. A list here restricts nombre to its values; for example,
	 * Arroz and Cafe match just those two items.
	 */
	@Transient
	@INRestriction(field = "nombre")
	private List<String> nombres;
	@Transient
	@NotInRestriction(field = "nombre")
	private List<String> nombresExcluidos;
	/**
	 * An inclusive range on precio: 1.50 to 2.00 matches Arroz (1.50) and Azucar (2.00), both ends
	 * included.
	 */
	@Transient
	@BetweenIncludeRestriction(field = "precio")
	private RangeValue<BigDecimal> rangoPrecio;
	/**
	 * Each element becomes a prefix LIKE on categoria, and the conditions are joined by OR. GRAN
	 * and LAC match GRANO, GRANEL and LACTEO; Cafe's null categoria matches neither.
	 */
	@Transient
	@DisjunctionField(field = "categoria", comparatorType = ComparatorTypeEnum.LIKE_START_COMPARATOR)
	private String[] categorias;

	public CriterioItem() {
	}

	/**
	 * Seed-row constructor. precio is parsed by BigDecimal and keeps the scale as written ("1.50"
	 * has scale 2); unparsable text throws NumberFormatException. nivel must be non-null because
	 * codigo is computed from it.
	 */
	public CriterioItem(String nombre, String categoria, Integer cantidad, Integer nivel, String precio, Date fecha,
			CriterioZona zona) {
		this.nombre = nombre;
		this.categoria = categoria;
		this.cantidad = cantidad;
		this.nivel = nivel;
		this.precio = new BigDecimal(precio);
		// codigo is nivel times 100, computed as a long: nivel 3 gives 300 and nivel 4 gives 400.
		// The codigo search in CriterioRestriccionTest relies on these values.
		this.codigo = BigInteger.valueOf(nivel.longValue() * 100);
		this.fecha = fecha;
		this.zona = zona;
		// Both relations point to the same zone object, so a null zona (Cafe) also leaves origen
		// null.
		this.origen = zona;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public String getCategoria() {
		return categoria;
	}

	public void setCategoria(String categoria) {
		this.categoria = categoria;
	}

	public Integer getCantidad() {
		return cantidad;
	}

	public void setCantidad(Integer cantidad) {
		this.cantidad = cantidad;
	}

	public Integer getNivel() {
		return nivel;
	}

	public void setNivel(Integer nivel) {
		this.nivel = nivel;
	}

	public BigDecimal getPrecio() {
		return precio;
	}

	public void setPrecio(BigDecimal precio) {
		this.precio = precio;
	}

	public BigInteger getCodigo() {
		return codigo;
	}

	public void setCodigo(BigInteger codigo) {
		this.codigo = codigo;
	}

	public Date getFecha() {
		return fecha;
	}

	public void setFecha(Date fecha) {
		this.fecha = fecha;
	}

	public CriterioZona getZona() {
		return zona;
	}

	public void setZona(CriterioZona zona) {
		this.zona = zona;
	}

	public CriterioZona getOrigen() {
		return origen;
	}

	public void setOrigen(CriterioZona origen) {
		this.origen = origen;
	}

	public List<String> getNombres() {
		return nombres;
	}

	public void setNombres(List<String> nombres) {
		this.nombres = nombres;
	}

	public List<String> getNombresExcluidos() {
		return nombresExcluidos;
	}

	public void setNombresExcluidos(List<String> nombresExcluidos) {
		this.nombresExcluidos = nombresExcluidos;
	}

	public RangeValue<BigDecimal> getRangoPrecio() {
		return rangoPrecio;
	}

	public void setRangoPrecio(RangeValue<BigDecimal> rangoPrecio) {
		this.rangoPrecio = rangoPrecio;
	}

	public String[] getCategorias() {
		return categorias;
	}

	public void setCategorias(String[] categorias) {
		this.categorias = categorias;
	}
}
