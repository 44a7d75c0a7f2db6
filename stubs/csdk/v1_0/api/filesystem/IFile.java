/*
 * Stand-in (stubs/) do pacote externo csdk.v1_0.api.filesystem, que não pode ser obtido aqui:
 * só os membros que esta biblioteca chama.
 */
package csdk.v1_0.api.filesystem;

/**
 * Arquivo ou diretório visto por uma aplicação hospedada.
 */
public interface IFile {

  /**
   * @return nome do arquivo.
   */
  String getName();

  /**
   * @return caminho do arquivo, um elemento por nível.
   */
  String[] getPath();

  /**
   * @return caminho do arquivo como texto.
   */
  String getStringPath();

  /**
   * @return diretório pai, ou {@code null} se não houver.
   */
  IFile getParent();

  /**
   * @return {@code true} se o arquivo existe.
   */
  boolean exists();

  /**
   * @return {@code true} se o arquivo é um diretório.
   */
  boolean isDirectory();
}
