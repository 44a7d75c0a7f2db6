package zalvoza.logic.algorithms.parameters;

import java.util.ArrayList;

/**
 * Parâmetro do tipo lista concreto, para os testes.
 */
public final class MockListParameter extends ListParameter<Object> {

  /**
   * @param name nome do parâmetro.
   * @param label rótulo do parâmetro.
   * @param description descrição do parâmetro.
   * @param isOptional indica se o parâmetro é opcional.
   * @param isVisible indica se o parâmetro é visível.
   * @param mustSort indica se os valores são mantidos ordenados.
   * @param hasDefaultValue {@code true} para uma lista vazia como valor padrão, {@code false}
   *        para nenhum valor padrão.
   * @param commandLinePattern padrão da linha de comando.
   */
  public MockListParameter(String name, String label, String description, boolean isOptional,
    boolean isVisible, boolean mustSort, boolean hasDefaultValue, String commandLinePattern) {
    // hasDefaultValue chooses between a new empty ArrayList and null, so each instance gets its
    // own default list and none is shared between mocks. Note that the super call takes
    // commandLinePattern before mustSort, which is the reverse of this constructor's order.
    super(name, label, description, hasDefaultValue ? new ArrayList<Object>() : null, isOptional,
      isVisible, commandLinePattern, mustSort);
  }
}
