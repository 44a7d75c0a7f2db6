/*
 * JUnit 4 tests for the behaviour expected of every ListExpressionFunction, driven through two
 * test doubles. MockListExpressionFunction is used for construction and argument checks, and
 * CheckListExpressionFunction for doOperation. The expected contract is that the function takes a
 * list parameter's name as an extra leading String argument and resolves it through a
 * configurator's groups. A failed lookup must raise ExpressionFunctionExecutionException, while a
 * null configurator must raise IllegalArgumentException. Each doOperation test builds a fresh
 * configurator, adds one group holding one parameter, then calls the function and checks whether
 * the operation ran.
 */
package zalvoza.logic.algorithms.parameters;

import zalvoza.exception.algorithms.ExpressionFunctionExecutionException;
import zalvoza.logic.algorithms.AlgorithmInfo;
import zalvoza.logic.algorithms.AlgorithmVersionId;
import zalvoza.logic.algorithms.AlgorithmVersionInfo;
import zalvoza.logic.algorithms.ExecutionLocation;
import zalvoza.logic.algorithms.ExecutionType;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.junit.Assert;
import org.junit.Test;

/**
 * Teste de unidade para a classe {@link ListExpressionFunction}.
 */
public final class ListExpressionFunctionTest {

  /**
   * Command pattern handed to every configurator as its last constructor argument; none of these
   * tests checks the command text it would produce.
   */
  private static final String CMD_PATTERN =
    "$NOME_DO_PARAMETRO=$VALOR_DO_PARAMETRO";

  @Test
  public void testListExpressionFunction1() {
    final String name = "Nome da função";
    final Class<?>[] parameterTypes = {Integer.class, Double.class};
    // The double is declared with Integer and Double, but the function must report String,
    // Integer, Double. A String type for the list parameter's name is placed ahead of the declared
    // types.
    final Class<?>[] expectedParameterTypes =
      {String.class, Integer.class, Double.class};
    final ListExpressionFunction function =
      new MockListExpressionFunction(name, parameterTypes);
    Assert.assertEquals(name, function.getName());
    List<Class<?>> parameterTypeList = function.getParameterTypes();
    assertParameterTypes(expectedParameterTypes, parameterTypeList);
  }

  @Test(expected=IllegalArgumentException.class)
  public void testListExpressionFunction2() {
    // A null name must be rejected at construction with IllegalArgumentException, whatever the
    // parameter types are.
    final Class<?>[] parameterTypes = {String.class, Object.class};
    new MockListExpressionFunction(null, parameterTypes);
  }

  @Test(expected=IllegalArgumentException.class)
  public void testListExpressionFunction3() {
    final String name = "Nome da função";
    // Null parameter types must be rejected at construction as well.
    final Class<?>[] parameterTypes = null;
    new MockListExpressionFunction(name, parameterTypes);
  }

  @Test
  public void testAcceptParameters4() {
    final String name = "Nome da função";
    final Class<?>[] parameterTypes = {Integer.class, Double.class};
    final ListExpressionFunction function =
      new MockListExpressionFunction(name, parameterTypes);
    // A leading String followed by values of Integer and Double matches the three reported types,
    // so the arguments must be accepted.
    Object[] parameters = {"Nome da lista", 1, 2.0};
    Assert.assertTrue(function.acceptParameters(parameters));
  }

  @Test
  public void testAcceptParameters5() {
    final String name = "Nome da função";
    final Class<?>[] parameterTypes = {Integer.class, Double.class};
    final ListExpressionFunction function =
      new MockListExpressionFunction(name, parameterTypes);
    // Without the leading list name, the two values no longer line up with String, Integer,
    // Double, so acceptParameters must return false.
    Object[] parameters = {1, 2.0};
    Assert.assertFalse(function.acceptParameters(parameters));
  }

  @Test
  public void testDoOperation1() throws ExpressionFunctionExecutionException {
    final String name = "Nome da função";
    final Class<?>[] parameterTypes = {Integer.class, Double.class};
    CheckListExpressionFunction function =
      new CheckListExpressionFunction(name, parameterTypes);
    Object[] parameters = {1, 2.0};
    List<Object> parameterList = new LinkedList<>();
    for (Object parameter: parameters) {
      parameterList.add(parameter);
    }
    Object result = "Resultado";
    // The checking double is handed the list, the individual values and a result. The assertion
    // below requires doOperation to return exactly that result and to record that the operation
    // ran.
    function.setExpected(parameterList, parameters, result);
    String parameterName = "Nome do parâmetro";
    String parameterLabel = "Rótulo do parâmetro";
    String parameterDescription = "Descrição do parâmetro";
    ListParameter<Object> parameter =
      new MockListParameter(parameterName, parameterLabel, parameterDescription,
          false, true, false, true, "{0}={1}");
    // The parameter holds the same list given to setExpected, and its name is what the first
    // doOperation argument refers to.
    parameter.setValue(parameterList);
    ParameterGroup group = new ParameterGroup("Grupo");
    group.addParameter(parameter);
    SimpleAlgorithmConfigurator configurator = createConfigurator();
    configurator.addGroup(group);
    // The first argument names the parameter registered in the group; the remaining 1 and 2.0
    // match the declared Integer and Double types.
    Assert.assertEquals(result, function.doOperation(
        configurator, new Object[] {parameterName, 1, 2.0}));
    Assert.assertTrue(function.wasDoneOperation());
  }

  @Test(expected=ExpressionFunctionExecutionException.class)
  public void testDoOperation2()
          throws ExpressionFunctionExecutionException {
    final String name = "Nome da função";
    final Class<?>[] parameterTypes = {Integer.class, Double.class};
    CheckListExpressionFunction function =
      new CheckListExpressionFunction(name, parameterTypes);
    Object[] parameters = {1, 2.0};
    List<Object> parameterList = new LinkedList<>();
    for (Object parameter: parameters) {
      parameterList.add(parameter);
    }
    String parameterName = "Nome do parâmetro";
    String parameterLabel = "Rótulo do parâmetro";
    String parameterDescription = "Descrição do parâmetro";
    ListParameter<Object> parameter =
      new MockListParameter(parameterName, parameterLabel, parameterDescription,
          false, true, false, true, "{0}={1}");
    parameter.setValue(parameterList);
    ParameterGroup group = new ParameterGroup("Grupo");
    group.addParameter(parameter);
    SimpleAlgorithmConfigurator configurator = createConfigurator();
    configurator.addGroup(group);
    try {
      function.doOperation(configurator,
          new Object[] {"Nome de função que não existe", 1, 2.0});
    } finally {
      Assert.assertFalse(function.wasDoneOperation());
    }
  }

  @Test(expected=ExpressionFunctionExecutionException.class)
  public void testDoOperation3()
          throws ExpressionFunctionExecutionException {
    final String name = "Nome da função";
    final Class<?>[] parameterTypes = {Integer.class, Double.class};
    CheckListExpressionFunction function =
      new CheckListExpressionFunction(name, parameterTypes);
    Object[] parameters = {1, 2.0};
    List<Object> parameterList = new LinkedList<>();
    for (Object parameter: parameters) {
      parameterList.add(parameter);
    }
    String parameterName = "Nome do parâmetro";
    String parameterLabel = "Rótulo do parâmetro";
    String parameterDescription = "Descrição do parâmetro";
    // Here the name resolves to a simple parameter rather than a list parameter, even though its
    // value is a list. The function must still refuse it with
    // ExpressionFunctionExecutionException.
    SimpleParameter<Object> parameter =
      new MockSimpleParameter(parameterName, parameterLabel, parameterDescription,
          null, false, true, "{0}{1}");
    parameter.setValue(parameterList);
    ParameterGroup group = new ParameterGroup("Grupo");
    group.addParameter(parameter);
    SimpleAlgorithmConfigurator configurator = createConfigurator();
    configurator.addGroup(group);
    try {
      function.doOperation(configurator,
          new Object[] {parameterName, 1, 2.0});
    } finally {
      Assert.assertFalse(function.wasDoneOperation());
    }
  }

  @Test(expected=IllegalArgumentException.class)
  public void testDoOperation4()
          throws ExpressionFunctionExecutionException {
    final String name = "Nome da função";
    final Class<?>[] parameterTypes = {Integer.class, Double.class};
    CheckListExpressionFunction function =
      new CheckListExpressionFunction(name, parameterTypes);
    Object[] parameters = {1, 2.0};
    List<Object> parameterList = new LinkedList<>();
    for (Object parameter: parameters) {
      parameterList.add(parameter);
    }
    String parameterName = "Nome do parâmetro";
    try {
      // The cast gives null the configurator's static type. A null configurator must raise
      // IllegalArgumentException, not the execution exception, so no group or parameter needs to
      // be set up.
      function.doOperation((SimpleAlgorithmConfigurator) null,
          new Object[] {parameterName, 1, 2.0});
    } finally {
      Assert.assertFalse(function.wasDoneOperation());
    }
  }

  @Test(expected=ExpressionFunctionExecutionException.class)
  public void testDoOperation5()
          throws ExpressionFunctionExecutionException {
    final String name = "Nome da função";
    final Class<?>[] parameterTypes = {Integer.class, Double.class};
    CheckListExpressionFunction function =
      new CheckListExpressionFunction(name, parameterTypes);
    Object[] parameters = {1, 2.0};
    List<Object> parameterList = new LinkedList<>();
    for (Object parameter: parameters) {
      parameterList.add(parameter);
    }
    String parameterName = "Nome do parâmetro";
    String parameterLabel = "Rótulo do parâmetro";
    String parameterDescription = "Descrição do parâmetro";
    ListParameter<Object> parameter =
      new MockListParameter(parameterName, parameterLabel, parameterDescription,
          false, true, false, true, "{0}={1}");
    parameter.setValue(parameterList);
    ParameterGroup group = new ParameterGroup("Grupo");
    group.addParameter(parameter);
    SimpleAlgorithmConfigurator configurator = createConfigurator();
    configurator.addGroup(group);
    try {
      // A null parameter name counts as an execution failure rather than an illegal argument, even
      // with a valid configurator.
      function.doOperation(configurator,
          new Object[] {null, 1, 2.0});
    } finally {
      Assert.assertFalse(function.wasDoneOperation());
    }
  }

  /**
   * Builds a new configurator on each call so that a group added by one test never reaches
   * another. It uses minimal algorithm info, version 1.2.3 and empty hashtables.
   */
  private SimpleAlgorithmConfigurator createConfigurator() {
    String algorithmId = "Identificador do algoritmo";
    String algorithmName = "Nome do algoritmo";
    String algorithmDirectory = "Diretório do algoritmo";
    AlgorithmInfo algorithmInfo =
      new AlgorithmInfo(algorithmId, algorithmName, algorithmDirectory,
          "algorithms", new Hashtable(), new Hashtable());
    AlgorithmVersionInfo versionInfo =
      new AlgorithmVersionInfo(algorithmInfo, new AlgorithmVersionId(1, 2, 3),
          new Hashtable<>(), new Hashtable<>());
    return new SimpleAlgorithmConfigurator(versionInfo, null, ExecutionType.SIMPLE,
                                           ExecutionLocation.BINARY_DIR, null, false,
                                           "Comando", null, null, true, CMD_PATTERN);
  }

  private void assertParameterTypes(
          Class<?>[] expectedParameterTypes, List<Class<?>> foundParameterTypes) {
    // Walks the expected types in order and compares each with the next reported type, so order
    // matters. A shorter reported list ends in NoSuchElementException, while extra trailing
    // reported types go unnoticed.
    Iterator<Class<?>> parameterTypeIterator = foundParameterTypes.iterator();
    for (Class<?> parameterType: expectedParameterTypes) {
      Assert.assertEquals(parameterTypeIterator.next(), parameterType);
    }
  }

}
