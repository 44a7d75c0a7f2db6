/*
 * Stand-in (stubs/) do pacote externo csdk.v1_0.api.filesystem.local, que não pode ser obtido
 * aqui: só os membros que esta biblioteca chama.
 */
package csdk.v1_0.api.filesystem.local;

import csdk.v1_0.api.filesystem.IFile;

import java.io.IOException;

/**
 * Contexto de acesso ao sistema de arquivos local de uma aplicação hospedada.
 */
public interface ILocalFileSystemContext {

  /**
   * @param path caminho do arquivo.
   * @return o arquivo, ou {@code null} se não existir.
   */
  IFile getLocalFile(String[] path);

  /**
   * @param parentPath caminho do diretório pai ({@code null} para o diretório corrente).
   * @param name nome do novo arquivo.
   * @param isDirectory {@code true} para criar um diretório.
   * @return o arquivo criado, ou {@code null} se já existir.
   * @throws IOException em caso de erro na criação.
   */
  IFile createLocalFile(String[] parentPath, String name, boolean isDirectory) throws IOException;

  /**
   * @param path caminho do arquivo.
   * @return {@code true} se o arquivo foi removido.
   */
  boolean removeLocalFile(String[] path);
}
