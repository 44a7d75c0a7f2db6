package zalvoza.logic.algorithms.parameters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Grupo de parâmetros de um algoritmo.
 */
public class ParameterGroup {

  /** Nome do grupo. */
  private final String name;
  /** Parâmetros do grupo. */
  private final List<Parameter<?>> parameters = new ArrayList<Parameter<?>>();

  /**
   * @param name nome do grupo.
   */
  public ParameterGroup(String name) {
    this.name = name;
  }

  /**
   * @param parameter parâmetro a ser acrescentado ao grupo.
   */
  public void addParameter(Parameter<?> parameter) {
    // Order of addition is kept and decides which parameter getParameter finds first; duplicates
    // are not rejected.
    parameters.add(parameter);
  }

  /**
   * @return os parâmetros do grupo.
   */
  public List<Parameter<?>> getParameters() {
    return Collections.unmodifiableList(parameters);
  }
}
