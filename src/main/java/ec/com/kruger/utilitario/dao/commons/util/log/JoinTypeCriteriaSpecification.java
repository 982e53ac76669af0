/*
 * Translates a RelationField.JoinType into the matching Hibernate CriteriaSpecification join
 * constant; the one-argument form passes no default, so any unmatched type resolves to LEFT_JOIN.
 */
package ec.com.kruger.utilitario.dao.commons.util.log;

import ec.com.kruger.utilitario.dao.commons.annotations.RelationField;

import org.hibernate.criterion.CriteriaSpecification;

@Deprecated
public class JoinTypeCriteriaSpecification {
    public static int getCriteriaSpecificationJoinType(RelationField.JoinType joinType, Integer defaultJoinType) {
        switch (joinType) {
        case INNER:
            return CriteriaSpecification.INNER_JOIN;
        case FULL:
            return CriteriaSpecification.FULL_JOIN;
        case LEFT:
            return CriteriaSpecification.LEFT_JOIN;
        // Any other constant takes the caller's default when given, else LEFT_JOIN; a null
        // joinType throws NullPointerException at the switch.
        default:
            return defaultJoinType != null ? defaultJoinType : CriteriaSpecification.LEFT_JOIN;
        }
    }

    public static int getCriteriaSpecificationJoinType(RelationField.JoinType joinType) {
        return getCriteriaSpecificationJoinType(joinType, null);
    }
}
