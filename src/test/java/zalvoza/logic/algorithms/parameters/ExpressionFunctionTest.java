/*
 * Tests the contract of ExpressionFunction through two test subclasses: MockExpressionFunction
 * covers construction, equals, hashCode and acceptParameters, and CheckExpressionFunction covers
 * execute. The construction tests require that the name and parameter types are kept as given,
 * that omitting the types yields an empty list, and that a null name, a null array or a null array
 * element is rejected with IllegalArgumentException. The execute tests build a
 * SimpleAlgorithmConfigurator from an AlgorithmInfo and AlgorithmVersionInfo. They then check both
 * the returned value and, through wasDoneOperation, whether the subclass's operation actually ran.
 */
package zalvoza.logic.algorithms.parameters;

import zalvoza.exception.algorithms.ExpressionFunctionExecutionException;
import zalvoza.logic.algorithms.AlgorithmInfo;
import zalvoza.logic.algorithms.AlgorithmVersionId;
import zalvoza.logic.algorithms.AlgorithmVersionInfo;
import zalvoza.logic.algorithms.ExecutionLocation;
import zalvoza.logic.algorithms.ExecutionType;

import java.util.Arrays;
import java.util.Collections;
import java.util.Hashtable;

import junit.framework.TestCase;

/**
 * Classe de teste de {@link ExpressionFunction}.
 */
public final class ExpressionFunctionTest extends TestCase {

	/** Padrão de comando. */
	private static final String CMD_PATTERN = "$NOME_DO_PARAMETRO=$VALOR_DO_PARAMETRO";

	/**
	 * Teste do construtor.
	 */
	public void testExpressionFunction1() {
		final String functionName = "Nome da função";
		// The types are compared to Arrays.asList of the same array, so List.equals decides the
		// check: order and element equality matter, not which List implementation is returned.
		final Class<?>[] parameterTypes = new Class[] {Object.class, String.class, Integer.class};
		final ExpressionFunction expressionFunction = new MockExpressionFunction(functionName, parameterTypes);
		assertEquals(functionName, expressionFunction.getName());
		assertEquals(Arrays.asList(parameterTypes), expressionFunction.getParameterTypes());
	}

	/**
	 * Teste do construtor.
	 */
	public void testExpressionFunction2() {
		final String functionName = "Nome da função";
		final ExpressionFunction expressionFunction = new MockExpressionFunction(functionName);
		assertEquals(functionName, expressionFunction.getName());
		// Collections.EMPTY_LIST equals any empty list, so this only requires that a function
		// built from a name alone reports zero parameter types.
		assertEquals(Collections.EMPTY_LIST, expressionFunction.getParameterTypes());
	}

	/**
	 * Teste do construtor.
	 */
	public void testExpressionFunction3() {
		try {
			new MockExpressionFunction(null);
			fail("Esperada IllegalArgumentException.");
		}
		catch (IllegalArgumentException ex) {
			// sucesso;
		}
	}

	/**
	 * Teste do construtor.
	 */
	public void testExpressionFunction4() {
		try {
			// The cast makes the array reference itself null, unlike testExpressionFunction5,
			// where the array exists but holds a null element; both must be rejected.
			new MockExpressionFunction("Nome da função", (Class<?>[]) null);
			fail("Esperada IllegalArgumentException.");
		}
		catch (IllegalArgumentException ex) {
			// sucesso;
		}
	}

	/**
	 * Teste do construtor.
	 */
	public void testExpressionFunction5() {
		try {
			new MockExpressionFunction("Nome da função", new Class<?>[] {null});
			fail("Esperada IllegalArgumentException.");
		}
		catch (IllegalArgumentException ex) {
			// sucesso;
		}
	}

	/**
	 * Teste do getParameterTypes.
	 */
	public void testGetParameterTypes1() {
		final String functionName = "Nome da função";
		final Class<?>[] parameterTypes = new Class[] {Object.class, String.class, Integer.class};
		final ExpressionFunction expressionFunction = new MockExpressionFunction(functionName, parameterTypes);
		assertEquals(functionName, expressionFunction.getName());
		assertEquals(Arrays.asList(parameterTypes), expressionFunction.getParameterTypes());
		try {
			// The returned list must refuse modification, so a caller cannot alter the function's
			// declared signature through it.
			expressionFunction.getParameterTypes().clear();
			fail("Esperada UnsupportedOperationException.");
		}
		catch (final UnsupportedOperationException ex) {
			// sucesso
		}
		// After the failed clear the types must be unchanged, showing the refused call left the
		// internal state untouched.
		assertEquals(Arrays.asList(parameterTypes), expressionFunction.getParameterTypes());
	}

	/**
	 * Teste do equals.
	 */
	public void testEquals1() {
		final String name = "Nome da função";
		final Class<?>[] parameterTypes = new Class[] {Object.class, String.class};
		final ExpressionFunction function1 = new MockExpressionFunction(name, parameterTypes);
		// Both functions share the same array and name, so equality here rests on name and
		// parameter types, not on object identity.
		final ExpressionFunction function2 = new MockExpressionFunction(name, parameterTypes);
		assertTrue(function1.equals(function2));
	}

	/**
	 * Teste do equals.
	 */
	public void testEquals2() {
		final String name = "Nome da função";
		final Class<?>[] parameterTypes1 = new Class[] {Object.class, String.class};
		// Same name but Object,String versus Integer,Float must differ, so the parameter types
		// take part in equals.
		final Class<?>[] parameterTypes2 = new Class[] {Integer.class, Float.class};
		final ExpressionFunction function1 = new MockExpressionFunction(name, parameterTypes1);
		final ExpressionFunction function2 = new MockExpressionFunction(name, parameterTypes2);
		assertFalse(function1.equals(function2));
	}

	/**
	 * Teste do equals.
	 */
	public void testEquals3() {
		final String name1 = "Nome da função 1";
		final String name2 = "Nome da função 2";
		final Class<?>[] parameterTypes = new Class[] {Object.class, String.class};
		final ExpressionFunction function1 = new MockExpressionFunction(name1, parameterTypes);
		final ExpressionFunction function2 = new MockExpressionFunction(name2, parameterTypes);
		// Same types with names differing only in the trailing digit must differ, so the name
		// takes part in equals as well.
		assertFalse(function1.equals(function2));
	}

	/**
	 * Teste do equals.
	 */
	public void testEquals4() {
		final String functionName = "Nome da função";
		final Class<?>[] parameterTypes = new Class[] {Object.class, String.class, Integer.class};
		final ExpressionFunction expressionFunction = new MockExpressionFunction(functionName, parameterTypes);
		// equals must return false for null rather than throw.
		assertFalse(expressionFunction.equals(null));
	}

	/**
	 * Teste do equals.
	 */
	public void testEquals5() {
		final String functionName = "Nome da função";
		final Class<?>[] parameterTypes = new Class[] {Object.class, String.class, Integer.class};
		final ExpressionFunction expressionFunction = new MockExpressionFunction(functionName, parameterTypes);
		// A String equal to the function's name is still a different type, so equals must return
		// false.
		assertFalse(expressionFunction.equals(functionName));
	}

	/**
	 * Teste do hashCode.
	 */
	public void testHashCode() {
		final String functionName = "Nome da função";
		final Class<?>[] parameterTypes = new Class[] {Object.class, String.class, Integer.class};
		final ExpressionFunction expressionFunction1 = new MockExpressionFunction(functionName, parameterTypes);
		final ExpressionFunction expressionFunction2 = new MockExpressionFunction(functionName, parameterTypes);
		// The two functions are equal by testEquals1, so the Object contract requires equal hash
		// codes.
		assertEquals(expressionFunction1.hashCode(), expressionFunction2.hashCode());
	}

	/**
	 * Teste do método acceptParameters.
	 */
	public void testAcceptParameters1() {
		final String functionName = "Nome da função";
		final Class<?>[] parameterTypes = new Class[] {Float.class, String.class, Integer.class};
		final ExpressionFunction expressionFunction = new MockExpressionFunction(functionName, parameterTypes);
		// 1.0F, "String" and 10 autobox to Float, String and Integer, matching the three declared
		// types position by position.
		assertTrue(expressionFunction.acceptParameters(new Object[] {1.0F, "String", 10}));
	}

	/**
	 * Teste do método acceptParameters.
	 */
	public void testAcceptParameters2() {
		final String functionName = "Nome da função";
		final Class<?>[] parameterTypes = new Class[] {Float.class, String.class, Integer.class};
		final ExpressionFunction expressionFunction = new MockExpressionFunction(functionName, parameterTypes);
		// Two arguments against three declared types must be refused, so the count has to match
		// exactly.
		assertFalse(expressionFunction.acceptParameters(new Object[] {1.0F, "String"}));
	}

	/**
	 * Teste do método acceptParameters.
	 */
	public void testAcceptParameters3() {
		final String functionName = "Nome da função";
		final Class<?>[] parameterTypes = new Class[] {Float.class, String.class, Integer.class};
		final ExpressionFunction expressionFunction = new MockExpressionFunction(functionName, parameterTypes);
		// The same three kinds of value in the order String, Integer, Float are refused, so
		// matching is positional and not by set of types.
		assertFalse(expressionFunction.acceptParameters(new Object[] {"String", 10, 1.0F}));
	}

	/**
	 * Teste do método acceptParameters.
	 */
	public void testAcceptParameters4() {
		final String functionName = "Nome da função";
		final Class<?>[] parameterTypes = new Class[] {ExpressionFunction.class};
		final ExpressionFunction expressionFunction = new MockExpressionFunction(functionName, parameterTypes);
		// The argument is a MockExpressionFunction checked against the declared type
		// ExpressionFunction, so acceptance works by assignability, not by exact class equality.
		assertTrue(expressionFunction.acceptParameters(new Object[] {expressionFunction}));
	}

	/**
	 * Teste do método acceptParameters.
	 */
	public void testAcceptParameters5() {
		final String functionName = "Nome da função";
		final Class<?>[] parameterTypes = new Class[] {ExpressionFunction.class};
		final ExpressionFunction expressionFunction = new MockExpressionFunction(functionName, parameterTypes);
		try {
			// A null argument array must throw IllegalArgumentException, not just return false.
			expressionFunction.acceptParameters(null);
			fail("Esperada IllegalArgumentException.");
		}
		catch (IllegalArgumentException ex) {
			// sucesso;
		}
	}

	/**
	 * Teste do método acceptParameters.
	 */
	public void testAcceptParameters6() {
		final String functionName = "Nome da função";
		final Class<?>[] parameterTypes = new Class[] {String.class, String.class};
		final ExpressionFunction expressionFunction = new MockExpressionFunction(functionName, parameterTypes);
		// A null in a String slot is accepted, so a null element passes whatever type is declared
		// at its position.
		assertTrue(expressionFunction.acceptParameters(new Object[] {"Parâmetro 1", null}));
	}

	/**
	 * Teste do método execute.
	 * 
	 * @throws ExpressionFunctionExecutionException
	 *             Caso depare-se com um erro.
	 */
	public void testExecute1() throws ExpressionFunctionExecutionException {
		final String functionName = "Nome da função";
		final Class<?>[] parameterTypes = new Class[] {Float.class, String.class, Integer.class};
		final String result = "Resultado";
		// These values autobox to Float, String and Integer, matching parameterTypes so that
		// execute reaches the operation.
		final Object[] parameters = {1.0F, "Texto", 3};
		final AlgorithmInfo algorithm = new AlgorithmInfo("Identificador do algoritmo", "Nome do algoritmo",
				"Diretóro do algoritmo", "algorithms", new Hashtable<>());
		final AlgorithmVersionInfo version = new AlgorithmVersionInfo(algorithm, new AlgorithmVersionId(1, 2, 3),
				new Hashtable<>(), new Hashtable<>());
		// The same configurator setup is repeated in each execute test so that every test builds
		// its own independent instance.
		final SimpleAlgorithmConfigurator configurator = new SimpleAlgorithmConfigurator(version, null,
				ExecutionType.SIMPLE, ExecutionLocation.BINARY_DIR, null, false, "Comando", null, null, true,
				CMD_PATTERN);
		final CheckExpressionFunction expressionFunction = new CheckExpressionFunction(functionName, parameterTypes,
				configurator, parameters, result);
		// The function is built with the configurator and arguments it expects to receive and the
		// value to return.
		assertEquals(result, expressionFunction.execute(configurator, parameters));
		// True here shows that execute passed the valid arguments through to the subclass's
		// operation after checking them.
		assertTrue(expressionFunction.wasDoneOperation());
	}

	/**
	 * Teste do método execute.
	 */
	public void testExecute2() {
		final String functionName = "Nome da função";
		final Class<?>[] parameterTypes = new Class[] {Float.class, String.class, Integer.class};
		// Built without an expected configurator or result, this function serves only the failure
		// cases, where the operation must not be reached.
		final CheckExpressionFunction expressionFunction = new CheckExpressionFunction(functionName, parameterTypes);
		final AlgorithmInfo algorithm = new AlgorithmInfo("Identificador do algoritmo", "Nome do algoritmo",
				"Diretóro do algoritmo", "algorithms", new Hashtable<>());
		final AlgorithmVersionInfo version = new AlgorithmVersionInfo(algorithm, new AlgorithmVersionId(1, 2, 3),
				new Hashtable<>(), new Hashtable<>());
		final SimpleAlgorithmConfigurator configurator = new SimpleAlgorithmConfigurator(version, null,
				ExecutionType.SIMPLE, ExecutionLocation.BINARY_DIR, null, false, "Comando", null, null, true,
				CMD_PATTERN);
		try {
			// Two arguments for three declared types: execute must signal the mismatch with the
			// checked ExpressionFunctionExecutionException, not with an unchecked exception.
			expressionFunction.execute(configurator, new Object[] {1.0F, "Texto"});
			// The failure message is just the expected exception's class name, so a test report
			// shows which exception was missing.
			fail(ExpressionFunctionExecutionException.class.getName());
		}
		catch (ExpressionFunctionExecutionException ex) {
			// sucesso;
		}
		// The operation must not have run, so argument validation happens before execute delegates
		// to the subclass.
		assertFalse(expressionFunction.wasDoneOperation());
	}

	/**
	 * Teste do método execute.
	 */
	public void testExecute3() {
		final String functionName = "Nome da função";
		final Class<?>[] parameterTypes = new Class[] {Float.class, String.class, Integer.class};
		final CheckExpressionFunction expressionFunction = new CheckExpressionFunction(functionName, parameterTypes);
		final AlgorithmInfo algorithm = new AlgorithmInfo("Identificador do algoritmo", "Nome do algoritmo",
				"Diretóro do algoritmo", "algorithms", new Hashtable<>());
		final AlgorithmVersionInfo version = new AlgorithmVersionInfo(algorithm, new AlgorithmVersionId(1, 2, 3),
				new Hashtable<>(), new Hashtable<>());
		final SimpleAlgorithmConfigurator configurator = new SimpleAlgorithmConfigurator(version, null,
				ExecutionType.SIMPLE, ExecutionLocation.BINARY_DIR, null, false, "Comando", null, null, true,
				CMD_PATTERN);
		try {
			// Right count but wrong order (String, Integer, Float against Float, String, Integer)
			// must also fail, mirroring testAcceptParameters3.
			expressionFunction.execute(configurator, new Object[] {"Texto", 1, 1.0F});
			fail(ExpressionFunctionExecutionException.class.getName());
		}
		catch (ExpressionFunctionExecutionException ex) {
			// sucesso;
		}
		assertFalse(expressionFunction.wasDoneOperation());
	}

	/**
	 * Teste do método execute.
	 * 
	 * @throws ExpressionFunctionExecutionException
	 *             Caso depare-se com um erro.
	 */
	public void testExecute4() throws ExpressionFunctionExecutionException {
		final String functionName = "Nome da função";
		final Class<?>[] parameterTypes = new Class[] {Float.class, String.class, Integer.class};
		final CheckExpressionFunction expressionFunction = new CheckExpressionFunction(functionName, parameterTypes);
		final AlgorithmInfo algorithm = new AlgorithmInfo("Identificador do algoritmo", "Nome do algoritmo",
				"Diretóro do algoritmo", "algorithms", new Hashtable<>());
		final AlgorithmVersionInfo version = new AlgorithmVersionInfo(algorithm, new AlgorithmVersionId(1, 2, 3),
				new Hashtable<>(), new Hashtable<>());
		final SimpleAlgorithmConfigurator configurator = new SimpleAlgorithmConfigurator(version, null,
				ExecutionType.SIMPLE, ExecutionLocation.BINARY_DIR, null, false, "Comando", null, null, true,
				CMD_PATTERN);
		try {
			// A null argument array is treated as a caller error and raises
			// IllegalArgumentException. This differs from mismatched arguments, which raise
			// ExpressionFunctionExecutionException.
			expressionFunction.execute(configurator, (Object[]) null);
			fail(IllegalArgumentException.class.getName());
		}
		catch (final IllegalArgumentException ex) {
			// sucesso;
		}
		// Even for the null array the operation is never reached, so the null check also precedes
		// delegation.
		assertFalse(expressionFunction.wasDoneOperation());
	}
}
