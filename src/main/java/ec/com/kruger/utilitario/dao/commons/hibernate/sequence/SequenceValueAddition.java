/*
 * Holds the three choices that steer how a raw sequence value is decorated: which addition to
 * build, where to place it and what size it should take.
 * SequenceValueAdditionManagerBase.buildSequenceValue returns the raw value unchanged when this
 * object or any one of its three fields is null, so all three must be set for an addition to be
 * applied.
 */
package ec.com.kruger.utilitario.dao.commons.hibernate.sequence;

import ec.com.kruger.utilitario.dao.commons.hibernate.sequence.enumeration.SequenceValueAdditionEnum;
import ec.com.kruger.utilitario.dao.commons.hibernate.sequence.enumeration.SequenceValueAdditionPositionEnum;
import ec.com.kruger.utilitario.dao.commons.hibernate.sequence.enumeration.SequenceValueAdditionSizeEnum;

import java.io.Serializable;

public class SequenceValueAddition implements Serializable {

  /**
   * Its toString is the key used to pick the manager that builds the addition text; a value with
   * no mapped manager falls back to the base manager, which yields no addition.
   */
  private SequenceValueAdditionEnum sequenceValueAddition;
  /**
   * BEFORE prepends the addition and AFTER appends it; any other constant leaves the raw value as
   * it is.
   */
  private SequenceValueAdditionPositionEnum sequenceValueAdditionPosition;
  /**
   * The Julian-day manager also reads it: SHORT selects the short form, and any other size selects
   * the default form.
   */
  private SequenceValueAdditionSizeEnum sequenceValueAdditionSize;

	/**
	 * Null arguments are accepted here; they are only checked when the value is built.
	 */
	public SequenceValueAddition(SequenceValueAdditionEnum sequenceValueAddition, SequenceValueAdditionPositionEnum sequenceValueAdditionPosition,  SequenceValueAdditionSizeEnum sequenceValueAdditionSize){
    this.sequenceValueAddition=sequenceValueAddition;
    this.sequenceValueAdditionPosition=sequenceValueAdditionPosition;
    this.sequenceValueAdditionSize=sequenceValueAdditionSize;
  }
  
  /**
   * @return the sequenceValueAddition
   */
  public SequenceValueAdditionEnum getSequenceValueAddition() {
    return sequenceValueAddition;
  }

  /**
   * @param sequenceValueAddition the sequenceValueAddition to set
   */
  public void setSequenceValueAddition(SequenceValueAdditionEnum sequenceValueAddition) {
    this.sequenceValueAddition = sequenceValueAddition;
  }

  /**
   * @return the sequenceValueAdditionPosition
   */
  public SequenceValueAdditionPositionEnum getSequenceValueAdditionPosition() {
    return sequenceValueAdditionPosition;
  }

  /**
   * @param sequenceValueAdditionPosition the sequenceValueAdditionPosition to set
   */
  public void setSequenceValueAdditionPosition(SequenceValueAdditionPositionEnum sequenceValueAdditionPosition) {
    this.sequenceValueAdditionPosition = sequenceValueAdditionPosition;
  }

  /**
   * @return the sequenceValueAdditionSize
   */
  public SequenceValueAdditionSizeEnum getSequenceValueAdditionSize() {
    return sequenceValueAdditionSize;
  }

  /**
   * @param sequenceValueAdditionSize the sequenceValueAdditionSize to set
   */
  public void setSequenceValueAdditionSize(SequenceValueAdditionSizeEnum sequenceValueAdditionSize) {
    this.sequenceValueAdditionSize = sequenceValueAdditionSize;
  }
  

}
