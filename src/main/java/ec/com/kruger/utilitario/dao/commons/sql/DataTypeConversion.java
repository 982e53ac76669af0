/*
 * Maps Java classes to java.sql.Types codes and codes back to classes; StoreProcedureCaller uses
 * the first direction to declare output parameters. It is a stateless singleton reached through
 * getInstance. The two lookups are not inverses: getSqlDataType matches wrapper and reference
 * classes, while getJavaType returns primitive classes for numeric and boolean codes, and several
 * codes share one class.
 */
package ec.com.kruger.utilitario.dao.commons.sql;

import java.math.BigDecimal;
import java.net.URL;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Ref;
import java.sql.Struct;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Date;

public final class DataTypeConversion {
	
	private static final DataTypeConversion INSTANCE = new DataTypeConversion();
	
	private DataTypeConversion(){
		
	}
	
	public static DataTypeConversion getInstance() {
		return INSTANCE;
	}

    /**
     * Matches by exact class equality, so subclasses, primitive classes such as int.class, and
     * java.sql.Date all fall through to JAVA_OBJECT. A null argument throws NullPointerException.
     */
    public int getSqlDataType(Class<?> clazz) {
        int type;
        if (clazz.equals(String.class)) {
            type = Types.VARCHAR;
        } else if (clazz.equals(BigDecimal.class)) {
            type = Types.NUMERIC;
        } else if (clazz.equals(Boolean.class)) {
            type = Types.BOOLEAN;
        } else if (clazz.equals(Byte.class)) {
            // Byte is sent as SMALLINT, not TINYINT, so getJavaType(getSqlDataType(Byte.class))
            // gives short.class.
            type = Types.SMALLINT;
        } else if (clazz.equals(Integer.class)) {
            type = Types.INTEGER;
        } else if (clazz.equals(Long.class)) {
            type = Types.BIGINT;
        } else if (clazz.equals(Float.class)) {
            type = Types.REAL;
        } else if (clazz.equals(Double.class)) {
            type = Types.DOUBLE;
        } else if (clazz.equals(byte[].class)) {
            type = Types.BINARY;
        } else if (clazz.equals(Date.class)) {
            // Only java.util.Date matches here; the reverse lookup of DATE returns java.sql.Date
            // instead.
            type = Types.DATE;
        } else if (clazz.equals(Time.class)) {
            type = Types.TIME;
        } else if (clazz.equals(Timestamp.class)) {
            type = Types.TIMESTAMP;
        } else if (clazz.equals(Clob.class)) {
            type = Types.CLOB;
        } else if (clazz.equals(Blob.class)) {
            type = Types.BLOB;
        } else if (clazz.equals(Array.class)) {
            type = Types.ARRAY;
        } else if (clazz.equals(Struct.class)) {
            type = Types.STRUCT;
        } else if (clazz.equals(Ref.class)) {
            type = Types.REF;
        } else if (clazz.equals(URL.class)) {
            type = Types.DATALINK;
        } else {
            // Anything unlisted, for example Short.class or Character.class, is declared as
            // JAVA_OBJECT.
            type = Types.JAVA_OBJECT;
        }
        
        return type;
    }
    
    /**
     * Any code without a case, such as Types.NVARCHAR or Types.OTHER, returns Object.class, and so
     * does JAVA_OBJECT itself.
     */
    public Class<?> getJavaType(int type) {
    	Class<?> clazz;
    	switch (type) {
    	case Types.VARCHAR:
    		clazz = String.class;
    		break;
    	case Types.CHAR:
    		clazz = String.class;
    		break;
    	case Types.LONGVARCHAR:
    		clazz = String.class;
    		break;
    	case Types.NUMERIC:
    		clazz = BigDecimal.class;
    		break;
    	case Types.DECIMAL:
    		clazz = BigDecimal.class;
    		break;
    	case Types.BIT:
    		// BIT and BOOLEAN both give boolean.class, but getSqlDataType(Boolean.class) only ever
    		// yields BOOLEAN.
    		clazz = boolean.class;
    		break;
    	case Types.TINYINT:
    		clazz = byte.class;
    		break;
    	case Types.SMALLINT:
    		clazz = short.class;
    		break;
    	case Types.INTEGER:
    		clazz = int.class;
    		break;
    	case Types.BIGINT:
    		clazz = long.class;
    		break;
    	case Types.REAL:
    		clazz = float.class;
    		break;
    	case Types.FLOAT:
    		// FLOAT is double precision in JDBC, so it maps to double, the same as DOUBLE; only
    		// REAL gives float.
    		clazz = double.class;
    		break;
    	case Types.DOUBLE:
    		clazz = double.class;
    		break;
    	case Types.BINARY:
    		clazz = byte[].class;
    		break;
    	case Types.VARBINARY:
    		clazz = byte[].class;
    		break;
    	case Types.DATE:
    		clazz = java.sql.Date.class;
    		break;
    	case Types.TIME:
    		clazz = Time.class;
    		break;
    	case Types.TIMESTAMP:
    		clazz = Timestamp.class;
    		break;
    	case Types.BOOLEAN:
    		clazz = boolean.class;
    		break;
    	case Types.ARRAY:
    		clazz = Array.class;
    		break;
    	case Types.DATALINK:
    		clazz = URL.class;
    		break;
    	case Types.LONGVARBINARY:
    		// BINARY, VARBINARY and LONGVARBINARY all give byte[], while byte[] is declared only
    		// as BINARY in the other direction.
    		clazz = byte[].class;
    		break;
    	case Types.STRUCT:
    		clazz = Struct.class;
    		break;
    	case Types.BLOB:
    		clazz = Blob.class;
    		break;
    	case Types.CLOB:
    		clazz = Clob.class;
    		break;
    	case Types.REF:
    		clazz = Ref.class;
    		break;
    	default:
    		clazz =  Object.class;
    	}
    	
    	return clazz;
    }

}
