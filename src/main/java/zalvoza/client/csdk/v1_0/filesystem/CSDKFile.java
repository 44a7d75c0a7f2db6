package zalvoza.client.csdk.v1_0.filesystem;

import zalvoza.client.ClientLocalFile;

import csdk.v1_0.api.filesystem.IFile;

import java.io.File;
import java.util.regex.Pattern;

/**
 * {@link IFile} sobre um arquivo local do cliente.
 */
public class CSDKFile implements IFile {

  /** Arquivo local. */
  private final ClientLocalFile file;

  /**
   * @param file arquivo local.
   */
  public CSDKFile(ClientLocalFile file) {
    this.file = file;
  }

  @Override
  public String getName() {
    return file.getName();
  }

  /**
   * O caminho é o texto do caminho dividido no separador: um caminho absoluto começa com um
   * elemento vazio, e um relativo continua relativo.
   */
  @Override
  public String[] getPath() {
    // Pattern.quote is needed because the Windows separator is a backslash, which split would read
    // as a regex escape. The limit of -1 keeps trailing empty elements: "/a/b" gives ["", "a",
    // "b"] and "a/b/" gives ["a", "b", ""].
    return file.getStringPath().split(Pattern.quote(File.separator), -1);
  }

  @Override
  public String getStringPath() {
    return file.getStringPath();
  }

  @Override
  public IFile getParent() {
    ClientLocalFile parent = file.getParent();
    return parent == null ? null : new CSDKFile(parent);
  }

  @Override
  public boolean exists() {
    return file.exists();
  }

  @Override
  public boolean isDirectory() {
    return file.isDirectory();
  }
}
