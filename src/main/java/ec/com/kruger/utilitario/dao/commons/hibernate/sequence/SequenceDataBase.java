package ec.com.kruger.utilitario.dao.commons.hibernate.sequence;

import ec.com.kruger.utilitario.dao.commons.annotations.Cast;
import ec.com.kruger.utilitario.dao.commons.exception.HibernateDAOException;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.lang3.StringUtils;
import org.hibernate.Session;
import org.hibernate.engine.SessionImplementor;
import org.springframework.orm.hibernate3.support.HibernateDaoSupport;

/**
 * Clase Utilitario que permie al usuario obtener secuencias desde la Base de datos. <br/>
 * <br/>
 * <b>Note:</b><br/>
 * Para poder obtener las secuencias, el utilitario debe contar con una sessionFactory.
 *
 */
public class SequenceDataBase extends HibernateDaoSupport implements ISequenceDataBase {

  /**
   * The shared instance is created with the no-arg constructor, so it has no addition manager and
   * no session factory until they are assigned.
   */
  private static final ISequenceDataBase INSTANCE = new SequenceDataBase();
  private Map<String, String> generatorMap = new ConcurrentHashMap<String, String>();
  private ISequenceValueAdditionManager sequenceValueAdditionManager;

  /**
   * Asigna el objeto para la construccion de la secuencia personalizada.
   *
   * @param sequenceValueAddition ISequenceValueAdditionManager
   */
  public void setSequenceValueAddition(ISequenceValueAdditionManager sequenceValueAddition) {
    this.sequenceValueAdditionManager = sequenceValueAddition;
  }

  /**
   * Obtiene la instancia de SequenceDataBase.
   *
   * @return sequenceDataBase
   */
  public static ISequenceDataBase getInstance() {
    return INSTANCE;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Long getNextSequenceValue(String schemaName, String sequenceName, SequenceValueAddition sequenceValueAddition)
      throws HibernateDAOException {
    return getNextSequenceValue(getSession(), schemaName, sequenceName, sequenceValueAddition);
  }

  /**
   * Obtiene el nombre completo de la secuencia (incluyendo su nombre de schema).
   *
   * @param schemaName String
   * @param sequenceName String
   * @return String
   */
  private String getQualifiedSequenceName(String schemaName, String sequenceName) {
    // For schema "ABC" and sequence "SEQ" this gives "ABC.SEQ", which is also the cache key in
    // generatorMap when there is no Cast; a sequence without schema keeps its bare name.
    return schemaName == null ? sequenceName : new StringBuilder(schemaName).append(".").append(sequenceName).toString();
  }

  /**
   * Obtiene la sessionImplementor.
   *
   * @param session Session
   * @return SessionImplementor
   */
  private SessionImplementor getSessionImplementor(final Session session) {
    // The cast requires the session to implement SessionImplementor, otherwise a
    // ClassCastException is thrown.
    return (SessionImplementor) session;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public <T> T getNextSequenceValue(String schemaName, String sequenceName, Class<T> clase,
      SequenceValueAddition sequenceValueAddition) throws HibernateDAOException {
    return getNextSequenceValue(getSession(), schemaName, sequenceName, clase, sequenceValueAddition);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Long getNextSequenceValue(Session session, String schemaName, String sequenceName, SequenceValueAddition sequenceValueAddition)
      throws HibernateDAOException {
    // Always asks for Long, so the converted value is unboxed here.
    return getNextSequenceValue(session, schemaName, sequenceName, Long.class, sequenceValueAddition).longValue();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public <T> T getNextSequenceValue(final Session session, String schemaName, String sequenceName, Class<T> clase,
      SequenceValueAddition sequenceValueAddition) throws HibernateDAOException {
    return getNextSequenceValue(session, schemaName, sequenceName, clase, sequenceValueAddition, null);
  }

  /**
   * {@inheritDoc}
   */
  @SuppressWarnings("unchecked")
  @Override
  public <T> T getNextSequenceValue(Session session, String schemaName, String sequenceName, final Class<T> clase,
      SequenceValueAddition sequenceValueAddition, Cast cast) throws HibernateDAOException {

    SessionImplementor sessionImpl = getSessionImplementor(session);
    String qualifiedSequenceName = getQualifiedSequenceName(schemaName, sequenceName);
    // The SQL is cached per qualified name and Cast, so each cast gets its own SQL.
    String claveSql = qualifiedSequenceName + (cast == null ? "" : "|" + cast.sqlType() + "," + cast.precision() + "," + cast.scale());
    String sqlSequence = this.generatorMap.get(claveSql);
    if (sqlSequence == null) {
      sqlSequence = sessionImpl.getFactory().getDialect().getSequenceNextValString(qualifiedSequenceName);
      // A cast whose sqlType is Types.OTHER means no cast, and the plain next-value SQL is kept.
      if (cast != null && cast.sqlType() != Types.OTHER) {
        String sqlType = sessionImpl.getFactory().getDialect().getCastTypeName(cast.sqlType());
        // Everything from the first "(" on is dropped, e.g. "numeric(19,2)" becomes "numeric", so
        // the Cast precision and scale decide the size.
        int indexParentesis = sqlType.indexOf("(");
        sqlType = sqlType.substring(0, indexParentesis < 0 ? sqlType.length() : indexParentesis);

        String searchString = sessionImpl.getFactory().getDialect().getSelectSequenceNextValString(qualifiedSequenceName);
        // Precision 10 and scale 2 give "(10,2)", precision 10 and scale -1 give "(10)", and
        // precision -1 gives "" whatever the scale.
        String castPrecision = cast.precision() > -1 ? ("(" + cast.precision() + (cast.scale() > -1 ? "," + cast.scale() : "") + ")") : "";
        // Only the select fragment is wrapped in the cast; if it is not found in the SQL, the SQL
        // stays unchanged.
        sqlSequence = StringUtils.replace(sqlSequence, searchString,
            "cast( " + searchString + " as " + sqlType + castPrecision + ")");
      }
      generatorMap.put(claveSql, sqlSequence);
    }

    try {
      PreparedStatement st = sessionImpl.getBatcher().prepareSelectStatement(sqlSequence);
      String resultado = null;
      try {
        ResultSet rs = st.executeQuery();
        try {
          rs.next();
          // The value is read as text so the addition can be joined to it before conversion; the
          // addition manager must be assigned first.
          resultado = this.sequenceValueAdditionManager.buildSequenceValue(rs.getString(1), sequenceValueAddition);
        } finally {
          rs.close();
        }
      } finally {
        // The statement is closed through the batcher even when the query or the build fails.
        sessionImpl.getBatcher().closeStatement(st);
      }
      T value;
      // The joined text must parse as the requested type, and leading zeros are lost, e.g.
      // "000111" becomes 111 as a Long.
      if (clase.equals(Long.class)) {
        value = (T) Long.valueOf(resultado);
      } else if (clase.equals(BigDecimal.class)) {
        value = (T) new BigDecimal(resultado);
      } else if (clase.equals(BigInteger.class)) {
        value = (T) new BigInteger(resultado);
      } else if (clase.equals(Integer.class)) {
        value = (T) Integer.valueOf(resultado);
      } else if (clase.equals(Double.class)) {
        value = (T) Double.valueOf(resultado);
      } else if (clase.equals(String.class)) {
        value = (T) String.valueOf(resultado);
      } else {
        // Any other class receives the String through an unchecked cast.
        value = (T) resultado;
      }
      return value;
    } catch (final SQLException e) {
      throw new HibernateDAOException(e);
    } catch (final HibernateDAOException e) {
      throw e;
    }
  }
}
