package zalvoza.client;

import java.io.File;

/**
 * Arquivo local do cliente.
 */
public class ClientLocalFile {

  /** Arquivo no disco local. */
  private final File file;

  /**
   * @param file arquivo no disco local.
   */
  public ClientLocalFile(File file) {
    this.file = file;
  }

  /**
   * @return nome do arquivo.
   */
  public String getName() {
    return file.getName();
  }

  /**
   * @return caminho do arquivo, como dado ao construtor.
   */
  public String getStringPath() {
    // The path is returned as given, so a relative path stays relative and is not resolved against
    // the current directory.
    return file.getPath();
  }

  /**
   * @return diretório pai, ou {@code null} se o caminho não tiver pai.
   */
  public ClientLocalFile getParent() {
    File parent = file.getParentFile();
    // A root, or a relative path with one name, has no parent, so null is returned here.
    return parent == null ? null : new ClientLocalFile(parent);
  }

  /**
   * @return {@code true} se o arquivo existe.
   */
  public boolean exists() {
    return file.exists();
  }

  /**
   * @return {@code true} se o arquivo é um diretório.
   */
  public boolean isDirectory() {
    return file.isDirectory();
  }
}
