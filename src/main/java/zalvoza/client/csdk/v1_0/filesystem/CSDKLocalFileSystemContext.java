package zalvoza.client.csdk.v1_0.filesystem;

import zalvoza.client.ClientLocalFile;

import csdk.v1_0.api.filesystem.IFile;
import csdk.v1_0.api.filesystem.local.ILocalFileSystemContext;

import java.awt.Window;
import java.io.File;
import java.io.IOException;

/**
 * {@link ILocalFileSystemContext} sobre o disco local. Caminhos relativos partem do diretório
 * corrente.
 */
public class CSDKLocalFileSystemContext implements ILocalFileSystemContext {

  /** Janela dona do contexto. */
  private final Window owner;

  /**
   * @param owner janela dona do contexto (pode ser {@code null}).
   */
  public CSDKLocalFileSystemContext(Window owner) {
    this.owner = owner;
  }

  @Override
  public IFile getLocalFile(String[] path) {
    File file = toFile(path);
    // A missing path gives null.
    return file.exists() ? toIFile(file) : null;
  }

  @Override
  public IFile createLocalFile(String[] parentPath, String name, boolean isDirectory)
    throws IOException {
    // A null parent path means the current directory.
    File parent = parentPath == null ? new File(".") : toFile(parentPath);
    File file = new File(parent, name);
    // An existing file or directory is never overwritten; null is returned instead.
    if (file.exists()) {
      return null;
    }
    // mkdir creates only the last level, so a missing parent gives false and null. createNewFile
    // may throw IOException.
    boolean created = isDirectory ? file.mkdir() : file.createNewFile();
    return created ? toIFile(file) : null;
  }

  @Override
  public boolean removeLocalFile(String[] path) {
    File file = toFile(path);
    // delete fails on a non-empty directory, and false is returned.
    return file.exists() && file.delete();
  }

  /**
   * @param path caminho, um elemento por nível.
   * @return o arquivo local do caminho.
   */
  private static File toFile(String[] path) {
    // This joins the elements with the local separator, reversing CSDKFile.getPath: ["", "tmp",
    // "x"] gives "/tmp/x" on Unix.
    return new File(String.join(File.separator, path));
  }

  /**
   * @param file arquivo local.
   * @return o {@link IFile} do arquivo.
   */
  private static IFile toIFile(File file) {
    return new CSDKFile(new ClientLocalFile(file));
  }
}
