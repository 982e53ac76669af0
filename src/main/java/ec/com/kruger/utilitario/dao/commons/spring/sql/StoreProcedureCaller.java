/*
 * Calls stored procedures through Spring's SimpleJdbcCall on a JdbcTemplate that setDataSource
 * builds, so setDataSource must run first. callSimpleProcedure lets the call read parameter
 * metadata from the database and passes values in order. callProcedure declares named input and
 * output parameters itself and maps output classes to JDBC codes through DataTypeConversion. Both
 * methods log the compiled call string and return the outputs keyed by name.
 */
package ec.com.kruger.utilitario.dao.commons.spring.sql;

import ec.com.kruger.utilitario.dao.commons.dto.NamedParameterQuery;
import ec.com.kruger.utilitario.dao.commons.sql.DataTypeConversion;
import ec.com.kruger.utilitario.dao.commons.util.log.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.sql.DataSource;

import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.SqlOutParameter;
import org.springframework.jdbc.core.SqlParameter;
import org.springframework.jdbc.core.simple.SimpleJdbcCall;

public class StoreProcedureCaller {

    private JdbcTemplate jdbcTemplate;
    
    public void setDataSource(DataSource dataSource) {
        this.jdbcTemplate = new JdbcTemplate(dataSource);
    }

    public Map<String,?> callSimpleProcedure(String procedureName, Object... params) {
		// A new SimpleJdbcCall is built on each call, so compiled metadata is not reused between
		// calls.
		SimpleJdbcCall storeProcedure = new SimpleJdbcCall(this.jdbcTemplate);
		storeProcedure.withProcedureName(procedureName);
		// Compiling here fills in the call string before it is logged; before compile,
		// getCallString has nothing to show.
		storeProcedure.compile();
		Log.getLogger().info("Signatura del Procedimiento almacenado:{}", storeProcedure.getCallString());
		return storeProcedure.execute(params);
	}
    
    public Map<String,?> callProcedure(String procedureName, Set<NamedParameterQuery> paramsInput, Map<String, Class<?>> paramsOutput) {
    	SimpleJdbcCall storeProcedure = new SimpleJdbcCall(this.jdbcTemplate);
    	storeProcedure.withProcedureName(procedureName);
    	Map<String, Object> valuesMap = new HashMap<String, Object>();
    	if(paramsInput != null){
    		for(NamedParameterQuery paramIn : paramsInput){
    			SqlParameter sqlParam = new SqlParameter(paramIn.getName(), paramIn.getType());
    			storeProcedure.addDeclaredParameter(sqlParam);
    			// If two entries share a name, both are declared as parameters, but only one value
    			// survives in the map.
    			valuesMap.put(paramIn.getName(), paramIn.getValue());
    		}
		}
    	if(paramsOutput != null){
    		for(Map.Entry<String, Class<?>> paramOut : paramsOutput.entrySet()){
	    		// An output class that DataTypeConversion does not list, for example int.class, is
	    		// declared as JAVA_OBJECT.
	    		SqlParameter sqlParam = new SqlOutParameter(paramOut.getKey(), DataTypeConversion.getInstance().getSqlDataType(paramOut.getValue()));
				storeProcedure.addDeclaredParameter(sqlParam);
    		}
    	}
		storeProcedure.compile();
		Log.getLogger().info("Signatura del Procedimiento almacenado:{}", storeProcedure.getCallString());
		// The values map holds inputs only; output values come back in the returned map under
		// their declared names.
		return storeProcedure.execute(valuesMap);
    }

}
