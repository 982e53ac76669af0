package ec.com.kruger.utilitario.dao.commons.hibernate.restriction;

import ec.com.kruger.utilitario.dao.commons.constants.BooleanClauseEnum;
import ec.com.kruger.utilitario.dao.commons.hibernate.CriteriaSearchParameter;
import ec.com.kruger.utilitario.dao.commons.hibernate.util.CriterionBuilder;
import ec.com.kruger.utilitario.dao.commons.hibernate.util.HibernateDaoBaseUtil;
import ec.com.smx.framework.common.logging.LogFramework;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.hibernate.criterion.Conjunction;
import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.Disjunction;
import org.hibernate.criterion.Restrictions;
import org.hibernate.criterion.SimpleExpression;

/**
 * Collects criteria into two stores at once. The first is an ordered list where each criterion is
 * followed by an empty junction naming its connector; strict mode reads it. The second is a pair
 * of AND and OR groups, which non-strict mode reads.
 */
public class DynamicCriteriaRestriction implements  CriteriaRestriction{

	private Collection<Criterion> lstCriterionsBuilder = new ArrayList<Criterion>();
	private Conjunction lstCriterionsBuilderAND = Restrictions.conjunction();
	private Disjunction lstCriterionsBuilderOR = Restrictions.disjunction();
	private boolean strictSQL;
	private Criterion criterionResult;

	public DynamicCriteriaRestriction() {
		// Non-strict by default, so getCriteriaRestriction combines the AND and OR groups.
		strictSQL=Boolean.FALSE;
	}

	public DynamicCriteriaRestriction(Boolean strictSQL) {
		// A null flag also means non-strict.
		if(strictSQL!=null) {
			this.strictSQL=strictSQL;
		}
		else {
			this.strictSQL=Boolean.FALSE;
		}
	}

	/**
	 * Guarda el criterio en la lista AND o en la lista OR segun la clausula
	 */
	private void addCriterionToAndOrList(Criterion criterion,BooleanClauseEnum booleanClauseEnum ) {
		if(criterion!=null) {
			if(booleanClauseEnum==BooleanClauseEnum.AND) {
				lstCriterionsBuilderAND.add(criterion);
			}
			else {
				// A single SimpleExpression gets its own disjunction before it joins the OR group.
				if(criterion instanceof SimpleExpression) {
					Disjunction disjunction=Restrictions.disjunction();
					disjunction.add(criterion);
					lstCriterionsBuilderOR.add(disjunction);
				}
				else {
					// Anything that is not a Disjunction fails the cast and is added as it is.
					try {
						lstCriterionsBuilderOR.add((Disjunction)criterion);
					} catch (Exception e) {
						lstCriterionsBuilderOR.add(criterion);
					}
				}
			}
		}
	}



	@Override
	public Criterion getCriteriaRestriction() {
		// Never returns null, as the interface requires; with nothing added, both modes return
		// the SQL restriction 1 = 0.
		if(strictSQL) {
			if(CollectionUtils.isNotEmpty(lstCriterionsBuilder)) {
				//Se Obtiene Todas las expresiones dentro de las colecciones
				// Rebuilt on every call; the stored field holds only the latest result.
				criterionResult=buildCriterionByCriteriaRestriction(lstCriterionsBuilder);
				return criterionResult;
			}
			//Generamos Good Query para que no se evaluen BASE CRITERIA VACIOS DE LOS DAOS
			return Restrictions.sqlRestriction("1 = 0");
		}
		else {
			return generateNoStrictCriteriaRestriction();
		}
	}

	private Criterion generateNoStrictCriteriaRestriction() {
		// With both groups filled they are joined by OR, not AND: A and B added as AND plus C
		// added as OR gives (A and B) or (C).
		if(CollectionUtils.isNotEmpty(lstCriterionsBuilderAND.getCriteria()) &&  CollectionUtils.isNotEmpty(lstCriterionsBuilderOR.getCriteria()) ) {
			//Caso Absurdo, A AND B() OR C, C no seria restrictivo
			return Restrictions.or(lstCriterionsBuilderAND,lstCriterionsBuilderOR);
		}
		else if(CollectionUtils.isNotEmpty(lstCriterionsBuilderAND.getCriteria()) &&  CollectionUtils.isEmpty(lstCriterionsBuilderOR.getCriteria()) ) {
			return lstCriterionsBuilderAND;
		}
		else if(CollectionUtils.isEmpty(lstCriterionsBuilderAND.getCriteria()) &&  CollectionUtils.isNotEmpty(lstCriterionsBuilderOR.getCriteria()) ) {
			return lstCriterionsBuilderOR;
		}
		else {
			//Caso donde todos los embebidos vengan vacios, se genera una restriccion 1 = 0
			return Restrictions.sqlRestriction("1 = 0");
		}
	}

	
	/**
	 * Checks only the store the current mode reads; isEmptyCriteriaRestriction is its exact
	 * negation.
	 */
	public boolean isNotEmptyCriteriaRestriction() {
		if(strictSQL) {
			return CollectionUtils.isNotEmpty(lstCriterionsBuilder);
		}
		else {
			return CollectionUtils.isNotEmpty(lstCriterionsBuilderAND.getCriteria())  ||
					CollectionUtils.isNotEmpty(lstCriterionsBuilderOR.getCriteria());
		}
		
	}

	
	public boolean isEmptyCriteriaRestriction() {
		if(strictSQL) {
			return CollectionUtils.isEmpty(lstCriterionsBuilder);
		}
		else {
			return CollectionUtils.isEmpty(lstCriterionsBuilderAND.getCriteria())  &&
					CollectionUtils.isEmpty(lstCriterionsBuilderOR.getCriteria());
		}
	}

	/**
	 * Aniade el criterio como AND si es Conjunction, caso contrario como OR
	 */
	public void add(Criterion criterion) {
		if(criterion!=null) {
			// The connector comes from the criterion's own type: only a Conjunction gets an AND
			// marker, so a SimpleExpression is joined by OR.
			lstCriterionsBuilder.add(criterion);
			if(criterion instanceof Conjunction) {
				lstCriterionsBuilder.add(Restrictions.conjunction());
				lstCriterionsBuilderAND.add(criterion);
			}
			else {
				lstCriterionsBuilder.add(Restrictions.disjunction());
				try {
					lstCriterionsBuilderOR.add((Disjunction)criterion);
				} catch (Exception e) {
					lstCriterionsBuilderOR.add(criterion);
				}
			}

		}
		else {
			LogFramework.getLogger().info("Se aniadio un Criterion NULL y no se agregara  la coleccion de criterios");
		}

	}

	/**
	 * Aniadir Manualmente
	 */
	public void add(Criterion criterion,BooleanClauseEnum booleanClauseEnum) {
		if(criterion!=null) {
			//Por defecto se aniadira TODO AND
			if(booleanClauseEnum==null) {
				booleanClauseEnum=BooleanClauseEnum.AND;
			}
			//Guarda los datos Separados
			addCriterionToAndOrList(criterion, booleanClauseEnum);

			//en caso de que quiera aniadir toda la expreison OR y sea AND
			criterion=changeJunctionTypecriterion(criterion,booleanClauseEnum);

			if(criterion!=null) {
				//Guarda contigua
				lstCriterionsBuilder.add(criterion);
				//Aniade conjuncion dependiendo de un Conjunction o de un Disjunction
				if(booleanClauseEnum==BooleanClauseEnum.AND) {
					lstCriterionsBuilder.add(Restrictions.conjunction());
				}
				else {
					lstCriterionsBuilder.add(Restrictions.disjunction());
				}
			}
		}
		else {
			LogFramework.getLogger().info("Se aniadio un Criterion NULL y no se agregara  la coleccion de criterios");
		}

	}

	public void add(CriteriaSearchParameter<?> criteriaSearchParameter) {
		if(criteriaSearchParameter!=null) {
			// A one-element list reuses the collection builder; its result goes into the ordered
			// list with no connector marker after it.
			Collection<CriteriaSearchParameter<?>> lstCriteriaSearchParameters=new ArrayList<CriteriaSearchParameter<?>>(1);
			lstCriteriaSearchParameters.add(criteriaSearchParameter);
			lstCriterionsBuilder.add(buildCriterionByCriteriaSearchParameter(lstCriteriaSearchParameters));

		}
		else {
			LogFramework.getLogger().info("Se aniadio un CriteriaSearchParameter<?> NULL y no se agregara  la coleccion de criterios");
		}
	}

	public void add(BaseCriteriaRestriction baseCriteriaRestriction) {
		if(baseCriteriaRestriction!=null) {
			Collection<BaseCriteriaRestriction> lstBaseCriteriaRestrictions=new ArrayList<BaseCriteriaRestriction>(1);
			lstBaseCriteriaRestrictions.add(baseCriteriaRestriction);
			// As with CriteriaSearchParameter, no connector marker follows the built criterion.
			lstCriterionsBuilder.add(buildCriterionByBaseCriteriaRestriction(lstBaseCriteriaRestrictions));
		}
		else {
			LogFramework.getLogger().info("Se aniadio un BaseCriteriaRestriction NULL y no se agregara  la coleccion de criterios");
		}
	}

	/**
	 * Alogaritmo para Cambiar Disyunction TO CONJUNCTION y Viceversa
	 */
	private Criterion changeJunctionTypecriterion(Criterion criterion, BooleanClauseEnum booleanClauseEnum) {
		// Wraps a Disjunction requested as AND in a Conjunction, and a Conjunction requested as OR
		// in a Disjunction; other criteria come back unchanged.
		Criterion criterionTMP=criterion;
		Conjunction conjunctionTMP=Restrictions.conjunction();
		Disjunction disjunctionTMP=Restrictions.disjunction();
		if(criterion instanceof Disjunction && booleanClauseEnum==BooleanClauseEnum.AND) {
			criterionTMP=conjunctionTMP.add(criterion);
		}
		else if(criterion instanceof Conjunction && booleanClauseEnum==BooleanClauseEnum.OR) {
			criterionTMP=disjunctionTMP.add(criterion);
		}
		return criterionTMP;
	}

	/**
	 * Besides returning the combined criterion, this also fills the AND and OR groups of this
	 * instance.
	 */
	public Criterion buildCriterionByCriteriaSearchParameter(Collection<CriteriaSearchParameter<?>> lstCriteriaSearchParameters) {
		List<Criterion> lstCriterions = new ArrayList<Criterion>();
		Criterion criterion;
		for (CriteriaSearchParameter<?> criteriaSearchParameter: lstCriteriaSearchParameters) {
			criterion = HibernateDaoBaseUtil.getInstancia().addExpression(null, criteriaSearchParameter.getParameterPattern()
					, criteriaSearchParameter.getParameterValues(), null, criteriaSearchParameter.getComparator(), criteriaSearchParameter.isDenyComparation()
					,criteriaSearchParameter.getTrimType());


			//Guarda los datos Separados
			addCriterionToAndOrList(criterion, criteriaSearchParameter.getBooleanClauseEnum());
			//en caso de que quiera aniadir toda la expreison OR y sea AND
			criterion=changeJunctionTypecriterion(criterion,criteriaSearchParameter.getBooleanClauseEnum());

			// When addExpression returns null, the parameter is left out of both stores.
			if(criterion!=null) {
				// getBooleanClauseEnum must not be null here, although addCriterionToAndOrList
				// files a null clause under OR.
				if(criteriaSearchParameter.getBooleanClauseEnum().equals(BooleanClauseEnum.AND)) {
					lstCriterions.add(criterion);
					lstCriterions.add(Restrictions.conjunction());
				}
				else {
					lstCriterions.add(criterion);
					lstCriterions.add(Restrictions.disjunction());
				}
			}
		}
		return CriterionBuilder.getInstance().evaluarExpresion(lstCriterions);
	}

	private Criterion buildCriterionByBaseCriteriaRestriction(Collection<BaseCriteriaRestriction> lstBaseCriteriaRestrictions) {
		List<Criterion> lst = new ArrayList<Criterion>();
		Criterion criterion;
		for (BaseCriteriaRestriction baseCriteriaRestriction : lstBaseCriteriaRestrictions) {
			if(baseCriteriaRestriction!=null){
				//Guarda los datos Separados
				addCriterionToAndOrList(baseCriteriaRestriction.getCriteriaRestriction(), baseCriteriaRestriction.getBooleanClauseEnum());
				// getCriteriaRestriction is called a second time; both calls must return the same
				// criterion for the two stores to agree.
				criterion=changeJunctionTypecriterion(baseCriteriaRestriction.getCriteriaRestriction(),baseCriteriaRestriction.getBooleanClauseEnum());
				if(baseCriteriaRestriction.getBooleanClauseEnum().equals(BooleanClauseEnum.AND)) {
					lst.add(criterion);
					lst.add(Restrictions.conjunction());
				}
				else {
					lst.add(criterion);
					lst.add(Restrictions.disjunction());
				}
			}

		}
		return CriterionBuilder.getInstance().evaluarExpresion(lst);
	}

	private Criterion buildCriterionByCriteriaRestriction(Collection<Criterion> criterions) {
		List<Criterion> lst = new ArrayList<Criterion>();
		CriterionBuilder builder = CriterionBuilder.getInstance();
		// Each criterion keeps the connector stored after it; one stored without a connector is
		// followed by OR if it is a Disjunction and by AND otherwise. The connector after the last
		// criterion joins nothing and is dropped.
		for (Criterion criterion : criterions) {
			if (!lst.isEmpty() && builder.esOperando(lst.get(lst.size() - 1)) && builder.esOperando(criterion)) {
				lst.add(lst.get(lst.size() - 1) instanceof Disjunction ? Restrictions.disjunction() : Restrictions.conjunction());
			}
			lst.add(criterion);
		}
		if (!builder.esOperando(lst.get(lst.size() - 1))) {
			lst.remove(lst.size() - 1);
		}
		return builder.evaluarExpresion(lst);
	}

}
