package zalvoza.logic.algorithms.parameters.conditions;

import zalvoza.logic.algorithms.AlgorithmInfo;
import zalvoza.logic.algorithms.AlgorithmVersionId;
import zalvoza.logic.algorithms.AlgorithmVersionInfo;
import zalvoza.logic.algorithms.ExecutionLocation;
import zalvoza.logic.algorithms.ExecutionType;
import zalvoza.logic.algorithms.parameters.SimpleAlgorithmConfigurator;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;

import junit.framework.TestCase;

/**
 * Casos de teste de {@link OrOperatorCondition}.
 */
public final class OrOperatorConditionTest
extends TestCase    {

    /**
     * Padrão da linha de comando contendo o nome do parâmetro e o valor do
     * parâmetro.
     * 
     */
    private static final String
    CMD_PATTERN = "$NOME_DO_PARAMETRO=$VALOR_DO_PARAMETRO";

    /**
     * Retorna uma instância dessa classe.
     * 
     * @return uma instância dessa classe
     */
    public static OrOperatorCondition create() {
        // A fixed two-child OR with one true and one false mock, for tests that only need some
        // valid instance. By the truth table tested below it evaluates to true.
        return new OrOperatorCondition(new Condition[] {
                new MockCondition(true),
                new MockCondition(false)
        });
    }

    /**
     * Testa o construtor dessa classe.
     * 
     */
    public void testOrOperatorCondition() {
        final Condition c1, c2, c3;
        c1 = new MockCondition(true);
        c2 = new MockCondition(false);
        c3 = new MockCondition(true);
        // c1 and c2 must differ, or the list comparison below could not tell whether the
        // constructor kept the given order. c1 and c3 are built alike, so the three-element check
        // also shows that look-alike children are kept rather than merged.
        assertFalse(c1.equals(c2));
        final OrOperatorCondition oc;
        oc = new OrOperatorCondition(new Condition[] { c1, c2, c3 });
        final List<Condition> actualConditions, expectedConditions;
        expectedConditions = Arrays.asList(new Condition[] { c1, c2, c3 });
        actualConditions = oc.getConditions();
        // List equality checks both size and order, so getConditions must return the children
        // exactly as passed, e.g. [true, false, true], and not a set or a reordered copy.
        assertEquals(expectedConditions, actualConditions);
    }

    /**
     * Testa o método
     * {@link OrOperatorCondition#equals(java.lang.Object) equals}.
     * 
     */
    public void testEquals() {
        final Condition c1 = new MockCondition(true);
        final Condition c2 = new MockCondition(false);
        final OrOperatorCondition oc1, oc2;
        // Both operators share the same child instances, so this only requires equality of the
        // child lists. It does not depend on MockCondition having value equality.
        oc1 = new OrOperatorCondition(new Condition[] { c1, c2 });
        oc2 = new OrOperatorCondition(new Condition[] { c1, c2 });
        assertTrue(oc1.equals(oc2));
    }

    /**
     * Testa o método
     * {@link OrOperatorCondition#equals(java.lang.Object) equals} passando-se
     * {@code null}.
     * 
     */
    public void testEqualsWithNull() {
        final OrOperatorCondition oc = create();
        assertFalse(oc.equals(null));
    }

    /**
     * Testa o método
     * {@link OrOperatorCondition#equals(java.lang.Object) equals} passando-se
     * um objeto de outra classe.
     * 
     */
    public void testEqualsWithObjectOfAnotherClass() {
        final OrOperatorCondition oc1 = create();
        // equals must reject an operator of another class; AndOperatorConditionTest.create
        // supplies one.
        final AndOperatorCondition oc2 = AndOperatorConditionTest.create();
        assertFalse(oc1.equals(oc2));
    }

    /**
     * Testa o método {@link OrOperatorCondition#hashCode() hashCode}.
     * 
     */
    public void testHashCode() {
        final Condition c1 = new MockCondition(true);
        final Condition c2 = new MockCondition(false);
        final OrOperatorCondition oc1, oc2;
        oc1 = new OrOperatorCondition(new Condition[] { c1, c2 });
        oc2 = new OrOperatorCondition(new Condition[] { c1, c2 });
        // Equal operators must give equal hash codes; the inputs mirror testEquals.
        assertEquals(oc1.hashCode(), oc2.hashCode());
    }

    /**
     * Testa o método
     * {@link OrOperatorCondition#evaluate(zalvoza.logic.algorithms.parameters.SimpleAlgorithmConfigurator) evaluate}
     * quando o primeiro parâmetro é avaliado como verdadeiro e o segundo
     * parâmetro é avaliado como verdadeiro.
     * 
     */
    public void testEvaluateWithTrueFirstConditionAndTrueSecondCondition() {
        final Condition c1 = new MockCondition(true);
        final Condition c2 = new MockCondition(true);
        final OrOperatorCondition oc;
        oc = new OrOperatorCondition(new Condition[] { c1, c2 });
        // Together the four evaluate tests cover the OR truth table. The result is false only when
        // every child is false.
        assertTrue(oc.evaluate(createConfigurator()));
    }

    /**
     * Testa o método
     * {@link OrOperatorCondition#evaluate(zalvoza.logic.algorithms.parameters.SimpleAlgorithmConfigurator) evaluate}
     * quando o primeiro parâmetro é avaliado como verdadeiro e o segundo
     * parâmetro é avaliado como falso.
     * 
     */
    public void testEvaluateWithTrueFirstConditionAndFalseSecondCondition() {
        final Condition c1 = new MockCondition(true);
        final Condition c2 = new MockCondition(false);
        final OrOperatorCondition oc;
        oc = new OrOperatorCondition(new Condition[] { c1, c2 });
        assertTrue(oc.evaluate(createConfigurator()));
    }

    /**
     * Testa o método
     * {@link OrOperatorCondition#evaluate(zalvoza.logic.algorithms.parameters.SimpleAlgorithmConfigurator) evaluate}
     * quando o primeiro parâmetro é avaliado como falso e o segundo parâmetro é
     * avaliado como verdadeiro.
     * 
     */
    public void testEvaluateWithFalseFirstConditionAndTrueSecondCondition() {
        final Condition c1 = new MockCondition(false);
        final Condition c2 = new MockCondition(true);
        final OrOperatorCondition oc;
        oc = new OrOperatorCondition(new Condition[] { c1, c2 });
        assertTrue(oc.evaluate(createConfigurator()));
    }

    /**
     * Testa o método
     * {@link OrOperatorCondition#evaluate(zalvoza.logic.algorithms.parameters.SimpleAlgorithmConfigurator) evaluate}
     * quando o primeiro parâmetro é avaliado como falso e o segundo parâmetro é
     * avaliado como falso.
     * 
     */
    public void testEvaluateWithFalseFirstConditionAndFalseSecondCondition() {
        final Condition c1 = new MockCondition(false);
        final Condition c2 = new MockCondition(false);
        final OrOperatorCondition oc;
        oc = new OrOperatorCondition(new Condition[] { c1, c2 });
        // This is the only combination that yields false.
        assertFalse(oc.evaluate(createConfigurator()));
    }

    /**
     * Testa a serialização dessa classe.
     * 
     * @throws IOException
     *         algum erro ocorra na escrita ou leitura da serialização
     * @throws ClassNotFoundException
     *         a classe do objeto lido não seja encontrada
     * 
     */
    public void testSerialize() throws IOException, ClassNotFoundException {
        // Real SimpleCondition children are used so the round trip also writes and reads the
        // nested conditions. The two children are equal, and the copy must still hold both of
        // them.
        final String pn = "Nome do parâmetro";
        final String v = "Valor";
        final Condition c1, c2;
        c1 = new SimpleCondition(pn, v);
        c2 = new SimpleCondition(pn, v);
        final OrOperatorCondition oc1;
        oc1 = new OrOperatorCondition(new Condition[] { c1, c2 });
        final ByteArrayOutputStream outputSource;
        outputSource = new ByteArrayOutputStream();
        final ObjectOutputStream objectOutput;
        objectOutput = new ObjectOutputStream(outputSource);
        objectOutput.writeObject(oc1);
        final ByteArrayInputStream inputSource;
        inputSource = new ByteArrayInputStream(outputSource.toByteArray());
        final ObjectInputStream objectInput;
        objectInput = new ObjectInputStream(inputSource);
        final OrOperatorCondition oc2 = (OrOperatorCondition)objectInput.readObject();
        // The copy must equal the original, and the next line also requires the child list to come
        // back with the same elements in the same order.
        assertEquals(oc1, oc2);
        assertEquals(oc1.getConditions(), oc2.getConditions());
    }

    // Métodos de suporte - Início

    /**
     * Retorna uma instância da classe {@link SimpleAlgorithmConfigurator}.
     * 
     * @return uma instância da classe {@link SimpleAlgorithmConfigurator}
     */
    private SimpleAlgorithmConfigurator createConfigurator() {
        final AlgorithmInfo ai;
        // Each call builds a new configurator with no parameter groups, so no test sees state left
        // by another.
        ai = new AlgorithmInfo("ID Algoritmo",
                               "Algoritmo",
                               "DIR Algoritmo",
                               "algorithms",
                               new Hashtable());
        final AlgorithmVersionId avid;
        avid = new AlgorithmVersionId(1, 2, 3);
        final AlgorithmVersionInfo avi;
        avi = new AlgorithmVersionInfo(ai, avid, new Hashtable<>(), new Hashtable<>());
        return new SimpleAlgorithmConfigurator(avi,
                                               null,
                                               ExecutionType.SIMPLE,
                                               ExecutionLocation.BINARY_DIR,
                                               null,
                                               false,
                                               "Comando",
                                               null,
                                               null,
                                               true,
                                               CMD_PATTERN);
    }

    // Métodos de suporte - Fim
}
