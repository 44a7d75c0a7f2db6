/*
 * JUnit 3 tests for IntegerColumn, which JUnit runs by the "test" method prefix. Each construction
 * test passes an id, label, default value, optional and editable flags, maximum and minimum to the
 * constructor. It then either reads every value back through the getters or expects
 * IllegalArgumentException for a combination the column must reject. The last test gives two rows
 * their own defaults, writes the column to a byte array with Java object streams, reads it back
 * and checks what survives. The tests share no state, since each builds its own column.
 */
package zalvoza.logic.algorithms.parameters;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import junit.framework.TestCase;

/**
 * Teste de unidade para a classe {@link IntegerColumn}.
 */
public final class IntegerColumnTest extends TestCase  {

  /**
   * Both flags are true and both bounds are set. The default 123 lies above the maximum 10, yet
   * the test expects the constructor to accept it and getDefaultValue(0) to return 123 unchanged.
   */
  public void testIntegerColumn1() {
    String id = "Identificador da coluna";
    String label = "Nome da coluna";
    Integer defaultValue = new Integer(123);
    boolean isOptional = true;
    boolean isEditable = true;
    Integer maximum = new Integer(10);
    Integer minimum = new Integer(0);
    IntegerColumn column =
      new IntegerColumn(id, label, defaultValue, isOptional, isEditable,
          maximum, minimum);
    assertEquals(id, column.getId());
    assertEquals(label, column.getLabel());
    assertEquals(defaultValue, column.getDefaultValue(0));
    assertEquals(isOptional, column.isOptional());
    assertEquals(isEditable, column.isEditable());
    assertEquals(maximum, column.getMaximum());
    assertEquals(minimum, column.getMinimum());
  }

  /**
   * Same as the first case except that the column is not optional, so isOptional must report
   * false.
   */
  public void testIntegerColumn2() {
    String id = "Identificador da coluna";
    String label = "Nome da coluna";
    Integer defaultValue = new Integer(123);
    boolean isOptional = false;
    boolean isEditable = true;
    Integer maximum = new Integer(10);
    Integer minimum = new Integer(0);
    IntegerColumn column =
      new IntegerColumn(id, label, defaultValue, isOptional, isEditable,
          maximum, minimum);
    assertEquals(id, column.getId());
    assertEquals(label, column.getLabel());
    assertEquals(defaultValue, column.getDefaultValue(0));
    assertEquals(isOptional, column.isOptional());
    assertEquals(isEditable, column.isEditable());
    assertEquals(maximum, column.getMaximum());
    assertEquals(minimum, column.getMinimum());
  }

  public void testIntegerColumn3() {
    final String id = "Identificador da coluna";
    final Integer defaultValue = new Integer(123);
    final boolean isOptional = false;
    final boolean isEditable = true;
    final Integer maximum = new Integer(10);
    final Integer minimum = new Integer(0);
    try {
      new IntegerColumn(id, null, defaultValue, isOptional, isEditable,
          maximum, minimum);
      // A null label must make the constructor throw IllegalArgumentException, and reaching fail()
      // means it was accepted. Only that exception type is caught, so any other exception still
      // fails the test.
      fail("Não deveria ser possível criar uma coluna com rótulo nulo.");
    } catch (IllegalArgumentException ignorada) {
      // Exceção capturada e ignorada.
    }
  }

  public void testIntegerColumn4() {
    String id = "Identificador da coluna";
    final String label = "Nome da coluna";
    final Integer defaultValue = new Integer(123);
    final boolean isOptional = true;
    final boolean isEditable = true;
    // A null maximum is accepted and getMaximum must return null, while the minimum 0 is kept.
    final Integer maximum = null;
    Integer minimum = new Integer(0);
    IntegerColumn column =
      new IntegerColumn(id, label, defaultValue, isOptional, isEditable,
          maximum, minimum);
    assertEquals(id, column.getId());
    assertEquals(label, column.getLabel());
    assertEquals(defaultValue, column.getDefaultValue(0));
    assertEquals(isOptional, column.isOptional());
    assertEquals(isEditable, column.isEditable());
    assertNull(column.getMaximum());
    assertEquals(minimum, column.getMinimum());
  }

  public void testIntegerColumn5() {
    String id = "Identificador da coluna";
    final String label = "Nome da coluna";
    final Integer defaultValue = new Integer(123);
    final boolean isOptional = true;
    final boolean isEditable = true;
    Integer maximum = new Integer(0);
    // Mirror of the previous case: a null minimum is accepted and returned as null, and the
    // maximum 0 is kept.
    Integer minimum = null;
    IntegerColumn column =
      new IntegerColumn(id, label, defaultValue, isOptional, isEditable,
          maximum, minimum);
    assertEquals(id, column.getId());
    assertEquals(label, column.getLabel());
    assertEquals(defaultValue, column.getDefaultValue(0));
    assertEquals(isOptional, column.isOptional());
    assertEquals(isEditable, column.isEditable());
    assertEquals(maximum, column.getMaximum());
    assertNull(column.getMinimum());
  }

  public void testIntegerColumn6() {
    String id = "Identificador da coluna";
    final String label = "Nome da coluna";
    final Integer defaultValue = new Integer(123);
    final boolean isOptional = true;
    final boolean isEditable = true;
    final Integer maximum = new Integer(0);
    // The minimum is 0 + 1 = 1, above the maximum 0, so the constructor must reject the pair. A
    // minimum equal to the maximum is not exercised here.
    final Integer minimum = new Integer(maximum + 1);
    try {
      new IntegerColumn(id, label, defaultValue, isOptional, isEditable,
          maximum, minimum);
      fail("Não deveria ser possível criar uma coluna com o mínimo maior "
         + "do que o máximo.");
    } catch (IllegalArgumentException ignorada) {
      // Exceção capturada e ignorada.
    }
  }

  public void testIntegerColumn7() {
    String id = "Identificador da coluna";
    String label = "Nome da coluna";
    Integer defaultValue = new Integer(123);
    boolean isOptional = true;
    // Only editability differs from the first case: the column is optional but not editable, so
    // isEditable must return false.
    boolean isEditable = false;
    Integer maximum = new Integer(10);
    Integer minimum = new Integer(0);
    IntegerColumn column =
      new IntegerColumn(id, label, defaultValue, isOptional, isEditable,
          maximum, minimum);
    assertEquals(id, column.getId());
    assertEquals(label, column.getLabel());
    assertEquals(defaultValue, column.getDefaultValue(0));
    assertEquals(isOptional, column.isOptional());
    assertEquals(isEditable, column.isEditable());
    assertEquals(maximum, column.getMaximum());
    assertEquals(minimum, column.getMinimum());
  }

  public void testIntegerColumn8() {
    final String label = "Rótulo da coluna";
    final Integer defaultValue = new Integer(123);
    final boolean isOptional = false;
    final boolean isEditable = true;
    final Integer maximum = new Integer(10);
    final Integer minimum = new Integer(0);
    try {
      // A null id must be rejected with IllegalArgumentException, just as a null label is in the
      // third case.
      new IntegerColumn(null, label, defaultValue, isOptional, isEditable,
          maximum, minimum);
      fail("Não deveria ser possível criar uma coluna com id nulo.");
    } catch (IllegalArgumentException ignorada) {
      // Exceção capturada e ignorada.
    }
  }

  public void testSerialize() throws IOException, ClassNotFoundException {
    String id = "Identificador da coluna";
    String label = "Nome da coluna";
    Integer defaultValue = new Integer(123);
    boolean isOptional = true;
    boolean isEditable = true;
    Integer maximum = new Integer(1000);
    Integer minimum = new Integer(100);
    IntegerColumn expectedColumn =
      new IntegerColumn(id, label, defaultValue, isOptional, isEditable,
          maximum, minimum);
    // Rows 1 and 3 get their own defaults 10 and 30. Rows 0, 2 and 4 have none, so after the round
    // trip they must fall back to the column default 123.
    expectedColumn.addDefaultValue(1, 10);
    expectedColumn.addDefaultValue(3, 30);
    // The column goes through ObjectOutputStream into an in-memory byte array and back through
    // ObjectInputStream. IntegerColumn and everything it holds must therefore be Serializable, or
    // writeObject throws NotSerializableException.
    ByteArrayOutputStream outputSource = new ByteArrayOutputStream();
    ObjectOutputStream objectOutput = new ObjectOutputStream(outputSource);
    objectOutput.writeObject(expectedColumn);
    ByteArrayInputStream inputSource =
      new ByteArrayInputStream(outputSource.toByteArray());
    ObjectInputStream objectInput = new ObjectInputStream(inputSource);
    IntegerColumn loadedColumn = (IntegerColumn)objectInput.readObject();
    // After loading, only the defaults, bounds, label and two flags are compared; the id is not.
    assertEquals(defaultValue, loadedColumn.getDefaultValue(0));
    assertEquals(new Integer(10), loadedColumn.getDefaultValue(1));
    assertEquals(defaultValue, loadedColumn.getDefaultValue(2));
    assertEquals(new Integer(30), loadedColumn.getDefaultValue(3));
    assertEquals(defaultValue, loadedColumn.getDefaultValue(4));
    assertEquals(expectedColumn.getMaximum(), loadedColumn.getMaximum());
    assertEquals(expectedColumn.getMinimum(), loadedColumn.getMinimum());
    assertEquals(expectedColumn.getLabel(), loadedColumn.getLabel());
    assertEquals(expectedColumn.isOptional(), loadedColumn.isOptional());
    assertEquals(expectedColumn.isEditable(), loadedColumn.isEditable());
  }

}
