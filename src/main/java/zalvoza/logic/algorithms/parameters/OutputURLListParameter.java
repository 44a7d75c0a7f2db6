package zalvoza.logic.algorithms.parameters;

import java.util.EnumSet;
import java.util.List;

/**
 * Parâmetro de arquivos de saída, que não precisam existir.
 */
public final class OutputURLListParameter extends URLListParameter {

  /**
   * @param name nome do parâmetro.
   * @param label rótulo do parâmetro.
   * @param description descrição do parâmetro.
   * @param defaultValue arquivos padrão (pode ser {@code null}).
   * @param isOptional indica se o parâmetro é opcional.
   * @param isVisible indica se o parâmetro é visível.
   * @param commandLinePattern padrão da linha de comando.
   * @param localization nome da localização na linha de comando.
   * @param fileType tipo dos arquivos (pode ser {@code null}).
   * @param mode o que o parâmetro aceita.
   * @param mustSort indica se os arquivos são mantidos ordenados pelo caminho.
   * @param allowedProtocols protocolos permitidos.
   */
  public OutputURLListParameter(String name, String label, String description,
    List<URLValue> defaultValue, boolean isOptional, boolean isVisible,
    String commandLinePattern, String localization, String fileType, FileParameterMode mode,
    boolean mustSort, EnumSet<URLProtocol> allowedProtocols) {
    // All arguments go unchanged to URLListParameter; only mustExist differs from
    // InputURLListParameter.
    super(name, label, description, defaultValue, isOptional, isVisible, commandLinePattern,
      localization, fileType, mode, mustSort, allowedProtocols);
  }

  /**
   * Always false: files in the value need not exist.
   */
  @Override
  public boolean mustExist() {
    return false;
  }
}
