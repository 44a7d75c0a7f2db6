/*
 * Exercises `BooleanColumn` from the outside through JUnit 3 test methods, each building its own
 * column, so no state is shared and the order the tests run in does not matter. The first group
 * checks what the constructor stores and what it substitutes for absent commands. The later groups
 * check how a Boolean maps to a command string and to and from text, and that a serialized column
 * reads back with the same observable values. Failure cases are expressed as an expected
 * `IllegalArgumentException` or `ParseException` caught after a `fail` call that is only reached
 * if nothing was thrown.
 */
package zalvoza.logic.algorithms.parameters;

import zalvoza.exception.ParseException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import junit.framework.TestCase;

/**
 * Caso de teste da classe <code>BooleanColumn</code>.
 * 
 */
public final class BooleanColumnTest extends TestCase
{
  /**
   * Testa a criação de uma coluna booleana.
   */
  public void testBooleanColumn1()
  {
    // The same id and label values are reused across the first four tests, which differ only in
    // the default value and the editable flag, covering all four true/false combinations.
    String id = "Idenficador da coluna";
    String label = "Nome da coluna";
    boolean defaultValue = false;
    boolean isEditable = true;

    // The last two arguments are the false command and then the true command, in that order;
    // passing null for both makes the column fall back to the commands asserted below.
    BooleanColumn column = new BooleanColumn(id, label, defaultValue,
        isEditable, null, null);

    assertEquals(id, column.getId());
    assertEquals(label, column.getLabel());

    // coluna não pode ser opcional
    assertFalse(column.isOptional());

    // The default value comes back boxed, and `assertEquals` compares with `equals`, so a fresh
    // `Boolean` with the same value passes even though it is a different instance. The argument 0
    // is simply passed through here, and this test does not depend on what it means.
    assertEquals(new Boolean(defaultValue), column.getDefaultValue(0));

    assertEquals(isEditable, column.isEditable());
    // With both commands given as null, the test expects "1" as the true command and "0" as the
    // false command.
    assertEquals("1", column.getTrueCommand());
    assertEquals("0", column.getFalseCommand());
  }

  /**
   * Testa a criação de uma coluna booleana.
   */
  public void testBooleanColumn2()
  {
    String id = "Idenficador da coluna";
    String label = "Nome da coluna";
    boolean defaultValue = true;
    boolean isEditable = true;

    BooleanColumn column = new BooleanColumn(id, label, defaultValue,
        isEditable, null, null);

    assertEquals(id, column.getId());
    assertEquals(label, column.getLabel());

    // coluna não pode ser opcional
    assertFalse(column.isOptional());

    assertEquals(new Boolean(defaultValue), column.getDefaultValue(0));

    assertEquals(isEditable, column.isEditable());
    assertEquals("1", column.getTrueCommand());
    assertEquals("0", column.getFalseCommand());
  }

  /**
   * Testa a criação de uma coluna booleana.
   */
  public void testBooleanColumn3()
  {
    String id = "Identificador da coluna";
    String label = "Nome da coluna";
    boolean defaultValue = false;
    boolean isEditable = false;

    BooleanColumn column = new BooleanColumn(id, label, defaultValue,
        isEditable, null, null);

    assertEquals(id, column.getId());
    assertEquals(label, column.getLabel());

    // coluna não pode ser opcional
    assertFalse(column.isOptional());

    assertEquals(new Boolean(defaultValue), column.getDefaultValue(0));

    assertEquals(isEditable, column.isEditable());
    assertEquals("1", column.getTrueCommand());
    assertEquals("0", column.getFalseCommand());
  }

  /**
   * Testa a criação de uma coluna booleana.
   */
  public void testBooleanColumn4()
  {
    String id = "Identificador da coluna";
    String label = "Nome da coluna";
    boolean defaultValue = true;
    boolean isEditable = false;

    BooleanColumn column = new BooleanColumn(id, label, defaultValue,
        isEditable, null, null);

    assertEquals(id, column.getId());
    assertEquals(label, column.getLabel());

    // coluna não pode ser opcional
    assertFalse(column.isOptional());

    assertEquals(new Boolean(defaultValue), column.getDefaultValue(0));

    assertEquals(isEditable, column.isEditable());
    assertEquals("1", column.getTrueCommand());
    assertEquals("0", column.getFalseCommand());
  }

  /**
   * Testa a criação de uma coluna booleana.
   */
  public void testBooleanColumn5()
  {
    String id = "Identificador da coluna";
    String label = "Nome da coluna";
    boolean defaultValue = true;
    boolean isEditable = true;
    String trueCommand = "COMANDO_VERDADEIRO";

    // Only the sixth argument, the true command, is supplied. The assertions below show that a
    // supplied command is kept as given, while the null false command still falls back to "0".
    BooleanColumn column = new BooleanColumn(id, label, defaultValue,
        isEditable, null, trueCommand);

    assertEquals(id, column.getId());
    assertEquals(label, column.getLabel());

    // coluna não pode ser opcional
    assertFalse(column.isOptional());

    assertEquals(new Boolean(defaultValue), column.getDefaultValue(0));

    assertEquals(trueCommand, column.getTrueCommand());
    assertEquals("0", column.getFalseCommand());
  }

  /**
   * Testa a criação de uma coluna booleana.
   */
  public void testBooleanColumn6()
  {
    String id = "Identificador da coluna";
    String label = "Nome da coluna";
    boolean defaultValue = false;
    boolean isEditable = true;
    String falseCommand = "COMANDO_FALSO";

    // The mirror of the previous test: the fifth argument, the false command, is supplied and
    // kept, while the missing true command still becomes "1".
    BooleanColumn column = new BooleanColumn(id, label, defaultValue,
        isEditable, falseCommand, null);

    assertEquals(id, column.getId());
    assertEquals(label, column.getLabel());

    // coluna não pode ser opcional
    assertFalse(column.isOptional());

    assertEquals(new Boolean(defaultValue), column.getDefaultValue(0));

    assertEquals("1", column.getTrueCommand());
    assertEquals(falseCommand, column.getFalseCommand());
  }

  /**
   * Testa a criação de uma coluna com rótulo nulo.
   */
  public void testBooleanColumn7()
  {
    try {
      // A null label must be rejected at construction with `IllegalArgumentException`. Any other
      // exception type is not caught, so it makes the test error instead of pass.
      new BooleanColumn("ID", null, false, true, null, null);

      // uma exceção deveria ter sido lançada
      fail("Não deveria ser possível criar uma coluna com nome nulo.");
    }
    catch (IllegalArgumentException exception) {
      // passou no teste
    }
  }

  /**
   * Testa a criação de uma coluna com id nulo.
   */
  public void testBooleanColumn8()
  {
    try {
      // Same rule for the id: a null id must also fail with `IllegalArgumentException` before any
      // column exists.
      new BooleanColumn(null, "Rótulo", false, true, null, null);

      // uma exceção deveria ter sido lançada
      fail("Não deveria ser possível criar uma coluna com nome nulo.");
    }
    catch (IllegalArgumentException exception) {
      // passou no teste
    }
  }

  /**
   * Testa o método <code>getCommandValue</code>.
   */
  public void testGetCommandValue1()
  {
    String id = "Identificador da coluna";
    String label = "Nome da coluna";
    boolean defaultValue = false;
    String falseCommand = "COMANDO_FALSO";
    String trueCommand = "COMANDO_VERDADEIRO";

    // Both commands are distinct non-default strings, so the `getCommandValue` tests can tell
    // which one was chosen. For example, true must map to "COMANDO_VERDADEIRO" and not to the "1"
    // fallback.
    BooleanColumn column = new BooleanColumn(id, label, defaultValue, true,
        falseCommand, trueCommand);

    assertEquals(trueCommand, column.getTrueCommand());
    assertEquals(falseCommand, column.getFalseCommand());

    // verifica o valor true
    assertEquals(trueCommand, column.getCommandValue(new Boolean(true)));
  }

  /**
   * Testa o método <code>getCommandValue</code>.
   */
  public void testGetCommandValue2()
  {
    String id = "Identificador da coluna";
    String label = "Nome da coluna";
    boolean defaultValue = false;
    String falseCommand = "COMANDO_FALSO";
    String trueCommand = "COMANDO_VERDADEIRO";

    BooleanColumn column = new BooleanColumn(id, label, defaultValue, true,
        falseCommand, trueCommand);

    assertEquals(trueCommand, column.getTrueCommand());
    assertEquals(falseCommand, column.getFalseCommand());

    // verifica o valor false
    assertEquals(falseCommand, column.getCommandValue(new Boolean(false)));
  }

  /**
   * Testa o método <code>getCommandValue</code>.
   */
  public void testGetCommandValue3()
  {
    String id = "Identificador da coluna";
    String label = "Nome da coluna";
    boolean defaultValue = false;
    String falseCommand = "COMANDO_FALSO";
    String trueCommand = "COMANDO_VERDADEIRO";

    BooleanColumn column = new BooleanColumn(id, label, defaultValue, true,
        falseCommand, trueCommand);

    try {
      // The `assertNull` only matters if no exception is thrown. In that case the following `fail`
      // still marks the test as failed, so returning null is not accepted; only an
      // `IllegalArgumentException` passes.
      assertNull(column.getCommandValue(null));

      fail("Esperada IllegalArgumentException");
    }
    catch (IllegalArgumentException exception) {
      // passou no teste
    }
  }

  /**
   * Testa o método <code>getItemValueAsText</code>.
   */
  public void testGetItemValueAsText1()
  {
    String id = "Identificador da coluna";
    String label = "Nome da coluna";
    boolean defaultValue = false;
    String falseCommand = "COMANDO_FALSO";
    String trueCommand = "COMANDO_VERDADEIRO";

    BooleanColumn column = new BooleanColumn(id, label, defaultValue, true,
        falseCommand, trueCommand);

    // verifica a codificação verdadeira
    assertEquals("true", column.getItemValueAsText(Boolean.valueOf(true)));
  }

  /**
   * Testa o método <code>getItemValueAsText</code>.
   */
  public void testGetItemValueAsText2()
  {
    String id = "Identificador da coluna";
    String label = "Nome da coluna";
    boolean defaultValue = false;
    String falseCommand = "COMANDO_FALSO";
    String trueCommand = "COMANDO_VERDADEIRO";

    BooleanColumn column = new BooleanColumn(id, label, defaultValue, true,
        falseCommand, trueCommand);

    // verifica a codificação falsa
    assertEquals("false", column.getItemValueAsText(Boolean.valueOf(false)));
  }

  /**
   * Testa o método <code>getItemValueAsText</code> em um valor nulo.
   */
  public void testGetItemValueAsText3()
  {
    String id = "Identificador da coluna";
    String label = "Nome da coluna";
    boolean defaultValue = false;
    String falseCommand = "COMANDO_FALSO";
    String trueCommand = "COMANDO_VERDADEIRO";

    BooleanColumn column = new BooleanColumn(id, label, defaultValue, true,
        falseCommand, trueCommand);

    // Unlike `getCommandValue`, the text conversion is expected to accept null and return null
    // rather than throw.
    assertNull(column.getItemValueAsText(null));
  }

  /**
   * Testa o método <code>getItemValueFromText</code>.
   */
  public void testGetItemValueFromText1() throws ParseException
  {
    String id = "Identificador da coluna";
    String label = "Nome da coluna";
    boolean defaultValue = false;
    String falseCommand = "COMANDO_FALSO";
    String trueCommand = "COMANDO_VERDADEIRO";

    BooleanColumn column = new BooleanColumn(id, label, defaultValue, true,
        falseCommand, trueCommand);

    // Parsing is the inverse of `getItemValueAsText`: "true" must produce a `Boolean` equal to
    // true, independent of the configured command strings.
    assertEquals(new Boolean(true), column.getItemValueFromText("true"));
  }

  /**
   * Testa o método <code>getItemValueFromText</code>.
   */
  public void testGetItemValueFromText2() throws ParseException
  {
    String id = "Identificador da coluna";
    String label = "Nome da coluna";
    boolean defaultValue = false;
    String falseCommand = "COMANDO_FALSO";
    String trueCommand = "COMANDO_VERDADEIRO";

    BooleanColumn column = new BooleanColumn(id, label, defaultValue, true,
        falseCommand, trueCommand);

    assertEquals(new Boolean(false), column.getItemValueFromText("false"));
  }

  /**
   * Testa o método <code>getItemValueFromText</code> para um valor nulo.
   */
  public void testGetItemValueFromText3()
  {
    String id = "Identificador da coluna";
    String label = "Nome da coluna";
    boolean defaultValue = false;
    String falseCommand = "COMANDO_FALSO";
    String trueCommand = "COMANDO_VERDADEIRO";

    BooleanColumn column = new BooleanColumn(id, label, defaultValue, true,
        falseCommand, trueCommand);

    try {
      // A null text is a parse error here, reported as the checked `ParseException`, which is why
      // this test declares no `throws` clause and catches it instead.
      column.getItemValueFromText(null);

      fail();
    }
    catch (ParseException exception) {
      // passou no teste
    }
  }

  /**
   * Testa o método <code>getItemValueFromText</code> para um valor não
   * booleano.
   */
  public void testGetItemValueFromText4()
  {
    String id = "Identificador da coluna";
    String label = "Nome da coluna";
    boolean defaultValue = false;
    String falseCommand = "COMANDO_FALSO";
    String trueCommand = "COMANDO_VERDADEIRO";

    BooleanColumn column = new BooleanColumn(id, label, defaultValue, true,
        falseCommand, trueCommand);

    try {
      // Any text other than the boolean words must also raise `ParseException` rather than
      // silently defaulting to false.
      column.getItemValueFromText("valor não-booleano");

      fail();
    }
    catch (ParseException exception) {
      // passou no teste
    }
  }

  /**
   * Testa a serialização.
   */
  public void testSerialize() throws IOException, ClassNotFoundException
  {
    String id = "Identificador da coluna";
    String label = "Nome da coluna";
    boolean defaultValue = true;
    String trueCommand = "COMANDO_VERDADEIRO";
    String falseCommand = "COMANDO_FALSO";

    // cria a coluna de saída
    BooleanColumn outputColumn = new BooleanColumn(id, label, defaultValue,
        true, falseCommand, trueCommand);

    // serializa a coluna
    ByteArrayOutputStream outputSource = new ByteArrayOutputStream();
    // The column is written through Java serialization into an in-memory byte array, so the round
    // trip needs no file. This requires `BooleanColumn` and everything it holds to be
    // serializable; otherwise `writeObject` throws `NotSerializableException` and the test errors.
    ObjectOutputStream objectOutput = new ObjectOutputStream(outputSource);
    objectOutput.writeObject(outputColumn);

    // recupera a coluna
    ByteArrayInputStream inputSource = new ByteArrayInputStream(outputSource
        .toByteArray());
    ObjectInputStream objectInput = new ObjectInputStream(inputSource);
    // `readObject` builds a new instance from the bytes, and the cast fails with
    // `ClassCastException` if the stream holds any other type.
    BooleanColumn inputColumn = (BooleanColumn) objectInput.readObject();

    // The columns are compared through their getters one by one rather than as whole objects, so
    // the check relies only on the values being restored.
    assertEquals(outputColumn.getId(), inputColumn.getId());
    assertEquals(outputColumn.getLabel(), inputColumn.getLabel());
    assertEquals(outputColumn.isOptional(), inputColumn.isOptional());
    // The default of true is set on purpose, so the restored value must carry the actual setting
    // rather than the false that an unset boolean field would hold.
    assertEquals(outputColumn.getDefaultValue(0), inputColumn.getDefaultValue(0));
    assertEquals(outputColumn.getFalseCommand(), inputColumn.getFalseCommand());
    // Both commands are non-default strings, so matching here shows the configured values
    // themselves survived, not just the "1"/"0" fallbacks.
    assertEquals(outputColumn.getTrueCommand(), inputColumn.getTrueCommand());
  }
}
