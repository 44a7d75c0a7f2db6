package zalvoza.logic.algorithms.parameters.conditions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Base dos operadores lógicos sobre condições. Dois operadores são iguais quando são da mesma
 * classe e têm as mesmas condições, na mesma ordem.
 */
public abstract class OperatorCondition implements Condition {

  /** Condições do operador, na ordem dada. */
  private final List<Condition> conditions;

  /**
   * @param conditions condições do operador.
   */
  protected OperatorCondition(Condition[] conditions) {
    // The array is copied into a new list, so later changes to the caller's array do not reach the
    // operator. A null array throws NullPointerException. Null elements are kept.
    this.conditions = new ArrayList<Condition>(Arrays.asList(conditions));
  }

  /**
   * @return as condições do operador, na ordem dada.
   */
  public List<Condition> getConditions() {
    // The view is read-only: add or remove through it throws UnsupportedOperationException.
    return Collections.unmodifiableList(conditions);
  }

  @Override
  public boolean equals(Object obj) {
    // Compares exact classes, so an And and an Or over the same conditions are not equal.
    return obj != null && getClass() == obj.getClass()
      && conditions.equals(((OperatorCondition) obj).conditions);
  }

  @Override
  public int hashCode() {
    // Mixes in the class hash, so And and Or over the same list usually land in different buckets.
    return getClass().hashCode() * 31 + conditions.hashCode();
  }
}
