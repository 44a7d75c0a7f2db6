/*
 * JUnit 4 tests for ListMaxExpressionFunction, named "list_max". It takes one String argument
 * naming a Double list parameter and returns the largest element. Each execute test puts a fresh
 * configurator around a group with one DoubleListParameter, then calls execute with a name. An
 * unknown name, an empty list or a null name must raise ExpressionFunctionExecutionException, and
 * a null configurator must raise IllegalArgumentException.
 */
package zalvoza.logic.algorithms.parameters;

import zalvoza.exception.algorithms.ExpressionFunctionExecutionException;
import zalvoza.logic.algorithms.AlgorithmInfo;
import zalvoza.logic.algorithms.AlgorithmVersionId;
import zalvoza.logic.algorithms.AlgorithmVersionInfo;
import zalvoza.logic.algorithms.ExecutionLocation;
import zalvoza.logic.algorithms.ExecutionType;

import java.util.Hashtable;

import org.junit.Assert;
import org.junit.Test;

/**
 * Teste de unidade para a classe {@link ListMaxExpressionFunction}.
 */
public final class ListMaxExpressionFunctionTest {
  
  /**
   * Same command pattern as in the general list function test; it is passed when the configurator
   * is built and is not checked here.
   */
  private static final String CMD_PATTERN =
    "$NOME_DO_PARAMETRO=$VALOR_DO_PARAMETRO";

  @Test
  public void testListMaxExpressionFunction1() {
    ListMaxExpressionFunction function = new ListMaxExpressionFunction();
    Assert.assertEquals("list_max", function.getName());
    Assert.assertNotNull(function.getParameterTypes());
    // There is exactly one parameter type, the String for the list name. Unlike the double in the
    // general list function test, no value types follow it.
    Assert.assertEquals(1, function.getParameterTypes().size());
    Assert.assertEquals(String.class, function.getParameterTypes().get(0));
  }
  
  @Test
  public void testExecute1() throws ExpressionFunctionExecutionException {
    ListMaxExpressionFunction function = new ListMaxExpressionFunction();
    String parameterName = "Nome do parâmetro";
    String parameterLabel = "Rótulo do parâmetro";
    String parameterDescription = "Descrição do parâmetro";
    DoubleListParameter parameter =
      new DoubleListParameter(parameterName, parameterLabel, parameterDescription,
                              null, false, true, null, null, false, null, false);
    // Elements are added as 2.0, 1.0, 3.0. A result of 2.0 would mean only the first element was
    // read, and 1.0 would mean the minimum was taken.
    parameter.addElement(2.0);
    parameter.addElement(1.0);
    parameter.addElement(3.0);
    ParameterGroup group = new ParameterGroup("Grupo");
    group.addParameter(parameter);
    SimpleAlgorithmConfigurator configurator = createConfigurator();
    configurator.addGroup(group);
    // The expected value is boxed with Double.valueOf because assertEquals here compares objects,
    // and execute must return a Double equal to 3.0.
    Assert.assertEquals(Double.valueOf(3.0), function.execute(
        configurator, new Object[] {parameterName}));
  }

  @Test(expected=ExpressionFunctionExecutionException.class)
  public void testExecute2()
          throws ExpressionFunctionExecutionException {
    ListMaxExpressionFunction function = new ListMaxExpressionFunction();
    String parameterName = "Nome do parâmetro";
    String parameterLabel = "Rótulo do parâmetro";
    String parameterDescription = "Descrição do parâmetro";
    DoubleListParameter parameter =
      new DoubleListParameter(parameterName, parameterLabel, parameterDescription,
                              null, false, true, null, null, false, null, false);
    ParameterGroup group = new ParameterGroup("Grupo");
    group.addParameter(parameter);
    SimpleAlgorithmConfigurator configurator = createConfigurator();
    configurator.addGroup(group);
    // The group only holds "Nome do parâmetro", so this lookup finds nothing and must fail with
    // ExpressionFunctionExecutionException.
    function.execute(configurator, 
                     new Object[] {"Nome de parâmetro que não existe"});
    
  }
  
  @Test(expected=ExpressionFunctionExecutionException.class)
  public void testExecute3()
          throws ExpressionFunctionExecutionException {
    ListMaxExpressionFunction function = new ListMaxExpressionFunction();
      
    String parameterName = "Nome do parâmetro";
    String parameterLabel = "Rótulo do parâmetro";
    String parameterDescription = "Descrição do parâmetro";
    DoubleListParameter parameter =
      new DoubleListParameter(parameterName, parameterLabel, parameterDescription,
                              null, false, true, null, null, false, null, false);
    ParameterGroup group = new ParameterGroup("Grupo");
    group.addParameter(parameter);
    SimpleAlgorithmConfigurator configurator = createConfigurator();
    configurator.addGroup(group);
    
    // The parameter exists but no element was ever added, so there is no maximum to return and the
    // call must fail.
    function.execute(configurator, 
                     new Object[] {parameterName});
    
  }
  
  @Test(expected=IllegalArgumentException.class)
  public void testExecute4()
          throws ExpressionFunctionExecutionException {
    ListMaxExpressionFunction function = new ListMaxExpressionFunction();
    String parameterName = "Nome do parâmetro";
    // Passing no configurator at all must raise IllegalArgumentException.
    function.execute(null, new Object[] {parameterName});  
    
  }
  
  @Test(expected=ExpressionFunctionExecutionException.class)
  public void testExecute5()
          throws ExpressionFunctionExecutionException {
    ListMaxExpressionFunction function = new ListMaxExpressionFunction();
    String parameterName = "Nome do parâmetro";
    String parameterLabel = "Rótulo do parâmetro";
    String parameterDescription = "Descrição do parâmetro";
    DoubleListParameter parameter =
      new DoubleListParameter(parameterName, parameterLabel, parameterDescription,
                              null, false, true, null, null, false, null, false);
    ParameterGroup group = new ParameterGroup("Grupo");
    group.addParameter(parameter);
    SimpleAlgorithmConfigurator configurator = createConfigurator();
    configurator.addGroup(group);
    // A null name inside the argument array is an execution failure, not an illegal argument.
    function.execute(configurator, new Object[] {null});
    
  }
  
  /**
   * Builds the same minimal configurator as the general list function test, with version 1.2.3 and
   * empty hashtables. A new instance per call keeps each test's group private to it.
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
  
}
