/*
 * Exercises CSDKLocalFileSystemContext as it finds, creates and removes local files and
 * directories, each named by a String[] path. Fixtures come from File.createTempFile, either in
 * the system temp directory or in the working directory ".". In the working-directory cases the
 * tests pass single-element paths, or a null parent to createLocalFile, and check that these
 * resolve against that directory. Expected path arrays come from wrapping a java.io.File in
 * ClientLocalFile and CSDKFile and calling getPath, so results are compared against that same
 * conversion. assertFile and assertDir check a returned entry and then delete it.
 */
package zalvoza.client.csdk.v1_0.filesystem;

import zalvoza.client.ClientLocalFile;

import csdk.v1_0.api.filesystem.IFile;
import csdk.v1_0.api.filesystem.local.ILocalFileSystemContext;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

import org.junit.Assert;
import org.junit.Test;

public class CSDKLocalFileSystemContextTest {

  /**
   * Passing this as the directory to File.createTempFile puts fixtures in the working directory,
   * so the bare file name alone is a valid relative path.
   */
  private static final File CURRENT_DIR = new File(".");
  /**
   * File.createTempFile needs a prefix of at least three characters, and this one meets that.
   */
  private static final String TMP_PREFIX = "csdk_test";

  @Test
  public void testGetLocalFileWithNonExistingPath() throws Exception {
    // Every test passes null to the constructor, and the local operations tested here still run
    // with it.
    ILocalFileSystemContext context = new CSDKLocalFileSystemContext(null);
    // The path names a temp file that was created and then deleted, so nothing exists there when
    // getLocalFile is called.
    String[] randomPath = getRandomNonExistingPath();
    IFile file = context.getLocalFile(randomPath);
    Assert.assertNull(file);
  }

  @Test
  public void testGetLocalFileInCurrentDir() throws Exception {
    ILocalFileSystemContext context = new CSDKLocalFileSystemContext(null);
    IFile randomFile = createRandomFileInDir(CURRENT_DIR);
    // Only the name is passed, a one-element path that the context must resolve against the
    // working directory.
    String[] filePath = new String[]{randomFile.getName()};
    IFile file = context.getLocalFile(filePath);
    assertFile(filePath, file);
  }

  @Test
  public void testGetLocalFileWithExistingFile() throws Exception {
    ILocalFileSystemContext context = new CSDKLocalFileSystemContext(null);
    IFile randomFile = createRandomFile();
    // The full path from CSDKFile, unlike the single-name paths used for working-directory
    // fixtures.
    String[] filePath = randomFile.getPath();
    IFile file = context.getLocalFile(filePath);
    assertFile(filePath, file);
  }

  @Test
  public void testGetLocalDirInCurrentDir() throws Exception {
    ILocalFileSystemContext context = new CSDKLocalFileSystemContext(null);
    IFile randomDir = createRandomDirInDir(CURRENT_DIR);
    String[] dirPath = new String[]{randomDir.getName()};
    IFile file = context.getLocalFile(dirPath);
    assertDir(dirPath, file);
  }

  @Test
  public void testGetLocalDirWithExistingDir() throws Exception {
    ILocalFileSystemContext context = new CSDKLocalFileSystemContext(null);
    IFile randomDir = createRandomDir();
    String[] filePath = randomDir.getPath();
    IFile file = context.getLocalFile(filePath);
    assertDir(filePath, file);
  }

  @Test
  public void testCreateLocalFileWithNonExistingPath() throws Exception {
    ILocalFileSystemContext context = new CSDKLocalFileSystemContext(null);
    String[] randomPath = getRandomNonExistingPath();
    // For a path {"a", "b", "c"}, parentPath becomes {"a", "b"} and fileName becomes "c", so the
    // context must rebuild exactly the original path.
    String[] parentPath = getDirPath(randomPath);
    String fileName = getFileName(randomPath);

    // With false, a regular file must be created, and its path must equal the path of the deleted
    // temp file.
    IFile newFile = context.createLocalFile(parentPath, fileName, false);
    assertFile(randomPath, newFile);
  }

  @Test
  public void testCreateLocalDirWithNonExistingPath() throws Exception {
    ILocalFileSystemContext context = new CSDKLocalFileSystemContext(null);
    String[] randomPath = getRandomNonExistingPath();
    String[] parentPath = getDirPath(randomPath);
    String fileName = getFileName(randomPath);

    // With true, a directory is created at that path instead of a file.
    IFile newFile = context.createLocalFile(parentPath, fileName, true);
    assertDir(randomPath, newFile);
  }

  @Test
  public void testCreateLocalFileWithExistingFile() throws Exception {
    ILocalFileSystemContext context = new CSDKLocalFileSystemContext(null);
    IFile randomFile = createRandomFile();
    IFile parentDir = randomFile.getParent();

    IFile newFile = context.createLocalFile(parentDir.getPath(),
        randomFile.getName(), false);
    // The name is already taken, so createLocalFile returns null instead of replacing the entry;
    // the next three tests cover the other file/directory combinations.
    Assert.assertNull(newFile);
  }

  @Test
  public void testCreateLocalFileWithExistingDir() throws Exception {
    ILocalFileSystemContext context = new CSDKLocalFileSystemContext(null);
    IFile randomDir = createRandomDir();
    IFile parentDir = randomDir.getParent();

    IFile newFile = context.createLocalFile(parentDir.getPath(),
        randomDir.getName(), false);
    Assert.assertNull(newFile);
  }

  @Test
  public void testCreateLocalDirWithExistingFile() throws Exception {
    ILocalFileSystemContext context = new CSDKLocalFileSystemContext(null);
    IFile randomFile = createRandomFile();
    IFile parentDir = randomFile.getParent();

    IFile newDir = context.createLocalFile(parentDir.getPath(),
        randomFile.getName(), true);
    Assert.assertNull(newDir);
  }

  @Test
  public void testCreateLocalDirWithExistingDir() throws Exception {
    ILocalFileSystemContext context = new CSDKLocalFileSystemContext(null);
    IFile randomDir = createRandomDir();
    IFile parentDir = randomDir.getParent();

    IFile newDir = context.createLocalFile(parentDir.getPath(),
        randomDir.getName(), true);
    Assert.assertNull(newDir);
  }

  @Test
  public void testCreateLocalDirInCurrentDir() throws Exception {
    ILocalFileSystemContext context = new CSDKLocalFileSystemContext(null);
    String[] randomPath = getRandomNonExistingPathInDir(CURRENT_DIR);
    String dirName = getFileName(randomPath);

    // A null parent path places the new entry in the working directory, at the same path computed
    // under ".".
    IFile newDir = context.createLocalFile(null, dirName, true);
    assertDir(randomPath, newDir);
  }

  @Test
  public void testCreateLocalFileInCurrentDir() throws Exception {
    ILocalFileSystemContext context = new CSDKLocalFileSystemContext(null);
    String[] randomPath = getRandomNonExistingPathInDir(CURRENT_DIR);
    String dirName = getFileName(randomPath);

    IFile newFile = context.createLocalFile(null, dirName, false);
    assertFile(randomPath, newFile);
  }

  @Test
  public void testRemoveLocalFileInCurrentDir() throws Exception {
    ILocalFileSystemContext context = new CSDKLocalFileSystemContext(null);
    IFile randomFile = createRandomFileInDir(CURRENT_DIR);
    String[] filePath = new String[]{randomFile.getName()};
    // removeLocalFile must both report true and actually remove the entry from disk.
    Assert.assertTrue(context.removeLocalFile(filePath));
    Assert.assertFalse(randomFile.exists());
  }

  @Test
  public void testRemoveLocalFileWithExistingFile() throws Exception {
    ILocalFileSystemContext context = new CSDKLocalFileSystemContext(null);
    IFile randomFile = createRandomFileInDir(CURRENT_DIR);
    Assert.assertTrue(context.removeLocalFile(randomFile.getPath()));
    Assert.assertFalse(randomFile.exists());
  }

  @Test
  public void testRemoveLocalDirInCurrentDir() throws Exception {
    ILocalFileSystemContext context = new CSDKLocalFileSystemContext(null);
    IFile randomDir = createRandomDirInDir(CURRENT_DIR);
    String[] dirPath = new String[]{randomDir.getName()};
    Assert.assertTrue(context.removeLocalFile(dirPath));
    Assert.assertFalse(randomDir.exists());
  }

  @Test
  public void testRemoveLocalDirWithExistingDir() throws Exception {
    ILocalFileSystemContext context = new CSDKLocalFileSystemContext(null);
    IFile randomDir = createRandomDir();
    Assert.assertTrue(context.removeLocalFile(randomDir.getPath()));
    Assert.assertFalse(randomDir.exists());
  }

  @Test
  public void testRemoveLocalFileWithNonExistingFile() throws Exception {
    ILocalFileSystemContext context = new CSDKLocalFileSystemContext(null);
    String[] randomPath = getRandomNonExistingPath();
    // Removing something that does not exist reports false instead of throwing.
    Assert.assertFalse(context.removeLocalFile(randomPath));
  }

  @Test
  public void testRemoveLocalFileWithNonExistingFileInCurrentDir()
      throws Exception {
    ILocalFileSystemContext context = new CSDKLocalFileSystemContext(null);
    String[] randomPath = getRandomNonExistingPathInDir(CURRENT_DIR);
    Assert.assertFalse(context.removeLocalFile(randomPath));
  }

  @Test
  public void testRemoveLocalFileWithNonEmptyDir() throws Exception {
    ILocalFileSystemContext context = new CSDKLocalFileSystemContext(null);
    IFile randomDir = createRandomDir();
    // The directory now holds a file, so removal must fail and return false.
    createRandomFileInDir(new File(randomDir.getStringPath()));
    Assert.assertFalse(context.removeLocalFile(randomDir.getPath()));
  }

  /**
   * The root directory is found again through its own path.
   */
  @Test
  public void testGetLocalFileWithRootDir() throws Exception {
    ILocalFileSystemContext context = new CSDKLocalFileSystemContext(null);
    // new File(File.separator) is the file-system root, turned into a path array in the same way
    // as the other fixtures.
    IFile root = new CSDKFile(new ClientLocalFile(new File(File.separator)));
    IFile file = context.getLocalFile(root.getPath());
    Assert.assertNotNull(file);
    Assert.assertTrue(file.isDirectory());
  }

  private String getFileName(String[] path) {
    // Takes the last element; an empty array throws ArrayIndexOutOfBoundsException.
    return path[path.length - 1];
  }

  private String[] getDirPath(String[] path) {
    // Copies every element but the last; a one-element path gives an empty array.
    return Arrays.copyOf(path, path.length - 1);
  }

  private String[] getRandomNonExistingPath() throws IOException {
    return getRandomNonExistingPathInDir(null);
  }

  private String[] getRandomNonExistingPathInDir(File dir) throws IOException {
    // A null dir makes createTempFile use the system temp directory.
    File tmpFile = null;
    if (dir == null) {
      tmpFile = File.createTempFile(TMP_PREFIX, null);
    }
    else {
      tmpFile = File.createTempFile(TMP_PREFIX, null, dir);
    }
    IFile csdkFile = new CSDKFile(new ClientLocalFile(tmpFile));
    // The path is read while the file still exists, then the file is deleted, so the name is
    // unique but absent.
    String[] path = csdkFile.getPath();
    // Fails the test if the file could not be deleted, since a leftover file would break the
    // "non-existing" premise.
    Assert.assertTrue(tmpFile.delete());
    return path;
  }

  private IFile createRandomFile() throws IOException {
    return createRandomFileInDir(null);
  }

  private IFile createRandomFileInDir(File dir) throws IOException {
    File tmpFile = null;
    if (dir == null) {
      tmpFile = File.createTempFile(TMP_PREFIX, null);
    }
    else {
      tmpFile = File.createTempFile(TMP_PREFIX, null, dir);
    }
    // Registers the fixture for removal at JVM exit, covering tests that never delete it
    // themselves.
    tmpFile.deleteOnExit();
    IFile csdkFile = new CSDKFile(new ClientLocalFile(tmpFile));
    Assert.assertTrue(csdkFile.exists());
    Assert.assertFalse(csdkFile.isDirectory());
    return csdkFile;
  }

  private IFile createRandomDirInDir(File dir) throws IOException {
    File tmpFile = null;
    if (dir == null) {
      tmpFile = File.createTempFile(TMP_PREFIX, null);
    }
    else {
      tmpFile = File.createTempFile(TMP_PREFIX, null, dir);
    }
    // createTempFile only makes regular files, so the file is deleted and a directory is made
    // under the same unique name.
    Assert.assertTrue(tmpFile.delete());
    Assert.assertTrue(tmpFile.mkdir());
    tmpFile.deleteOnExit();
    IFile csdkDir = new CSDKFile(new ClientLocalFile(tmpFile));
    Assert.assertTrue(csdkDir.exists());
    Assert.assertTrue(csdkDir.isDirectory());
    return csdkDir;
  }

  private IFile createRandomDir() throws IOException {
    return createRandomDirInDir(null);
  }

  private void removeFile(IFile file) throws IOException {
    // Deletes through java.io.File rather than through the context; File.delete fails on a
    // non-empty directory, which would fail this assertion.
    File fileToRemove = new File(file.getStringPath());
    Assert.assertTrue(fileToRemove.delete());
  }

  private void assertDir(String[] filePath, IFile dir) throws IOException {
    Assert.assertNotNull(dir);
    Assert.assertTrue(dir.exists());
    Assert.assertTrue(dir.isDirectory());
    // Compares element by element, so the context must return the same segments in the same order.
    Assert.assertArrayEquals(filePath, dir.getPath());
    removeFile(dir);
  }

  private void assertFile(String[] filePath, IFile file) throws IOException {
    Assert.assertNotNull(file);
    Assert.assertTrue(file.exists());
    Assert.assertTrue(!file.isDirectory());
    Assert.assertArrayEquals(filePath, file.getPath());
    removeFile(file);
  }

}
