package zalvoza.logic.algorithms.parameters;

import zalvoza.logic.algorithms.AlgorithmVersionInfo;
import zalvoza.logic.algorithms.ExecutionLocation;
import zalvoza.logic.algorithms.ExecutionType;

import java.util.ArrayList;
import java.util.List;

/**
 * Configurador de um algoritmo de um só comando: seus grupos de parâmetros e como executá-lo.
 */
public class SimpleAlgorithmConfigurator {

  /** Versão do algoritmo. */
  private final AlgorithmVersionInfo version;
  /** Descrição do configurador. */
  private final String description;
  /** Tipo de execução. */
  private final ExecutionType executionType;
  /** Diretório de execução. */
  private final ExecutionLocation executionLocation;
  /** Abreviatura do algoritmo. */
  private final String abbreviation;
  /** Indica se o identificador do comando é passado ao algoritmo. */
  private final boolean provideId;
  /** Comando do algoritmo. */
  private final String command;
  /** Nome do parâmetro do arquivo de entrada padrão. */
  private final String defaultInputFileParameterName;
  /** Nome do parâmetro do arquivo de saída padrão. */
  private final String defaultOutputFileParameterName;
  /** Indica se a saída do algoritmo é exibida. */
  private final boolean showOutput;
  /** Padrão da linha de comando dos parâmetros. */
  private final String commandLinePattern;
  /** Grupos de parâmetros. */
  private final List<ParameterGroup> groups = new ArrayList<ParameterGroup>();

  /**
   * @param version versão do algoritmo.
   * @param description descrição do configurador.
   * @param executionType tipo de execução.
   * @param executionLocation diretório de execução.
   * @param abbreviation abreviatura do algoritmo.
   * @param provideId indica se o identificador do comando é passado ao algoritmo.
   * @param command comando do algoritmo.
   * @param defaultInputFileParameterName nome do parâmetro do arquivo de entrada padrão.
   * @param defaultOutputFileParameterName nome do parâmetro do arquivo de saída padrão.
   * @param showOutput indica se a saída do algoritmo é exibida.
   * @param commandLinePattern padrão da linha de comando dos parâmetros.
   */
  public SimpleAlgorithmConfigurator(AlgorithmVersionInfo version, String description,
    ExecutionType executionType, ExecutionLocation executionLocation, String abbreviation,
    boolean provideId, String command, String defaultInputFileParameterName,
    String defaultOutputFileParameterName, boolean showOutput, String commandLinePattern) {
    // Every argument is stored as given, with no null check.
    this.version = version;
    this.description = description;
    this.executionType = executionType;
    this.executionLocation = executionLocation;
    this.abbreviation = abbreviation;
    this.provideId = provideId;
    this.command = command;
    this.defaultInputFileParameterName = defaultInputFileParameterName;
    this.defaultOutputFileParameterName = defaultOutputFileParameterName;
    this.showOutput = showOutput;
    this.commandLinePattern = commandLinePattern;
  }

  /**
   * @param group grupo de parâmetros a ser acrescentado.
   */
  public void addGroup(ParameterGroup group) {
    // Groups keep the order they were added in; that order decides which parameter getParameter
    // returns for a repeated name.
    groups.add(group);
  }

  /**
   * Procura um parâmetro pelo nome em todos os grupos.
   *
   * @param parameterName nome do parâmetro.
   * @return o parâmetro, ou {@code null} se não houver.
   */
  public Parameter<?> getParameter(String parameterName) {
    // The first name match wins, searching groups in order. A null parameterName matches nothing,
    // since equals(null) is false.
    for (ParameterGroup group : groups) {
      for (Parameter<?> parameter : group.getParameters()) {
        if (parameter.getName().equals(parameterName)) {
          return parameter;
        }
      }
    }
    // Callers must handle null; ListExpressionFunction reports it as a missing list.
    return null;
  }
}
