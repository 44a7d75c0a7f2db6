package zalvoza.logic.algorithms.parameters.conditions;

import zalvoza.logic.algorithms.AlgorithmInfo;
import zalvoza.logic.algorithms.AlgorithmVersionId;
import zalvoza.logic.algorithms.AlgorithmVersionInfo;
import zalvoza.logic.algorithms.ExecutionLocation;
import zalvoza.logic.algorithms.ExecutionType;
import zalvoza.logic.algorithms.parameters.MockSimpleParameter;
import zalvoza.logic.algorithms.parameters.Parameter;
import zalvoza.logic.algorithms.parameters.ParameterGroup;
import zalvoza.logic.algorithms.parameters.SimpleAlgorithmConfigurator;
import zalvoza.logic.algorithms.parameters.SimpleParameter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Hashtable;

import org.junit.Assert;
import org.junit.Test;

/**
 * Casos de teste da classe {@link SimpleCondition}.
 */
public final class SimpleConditionTest {

    /**
     * Padrão da linha de comando contendo o nome do parâmetro e o valor do
     * parâmetro.
     * 
     */
    private static final String
    CMD_PATTERN = "$NOME_DO_PARAMETRO=$VALOR_DO_PARAMETRO";

    /**
     * Testa o construtor da classe {@link SimpleCondition}.
     * 
     */
    @Test
    public void testSimpleCondition() {
        final String pn;
        pn = "Nome do parâmetro";
        final Object v;
        v = "Valor condição";
        final SimpleCondition sc;
        sc = new SimpleCondition(pn, v);
        // The constructor must keep the name and value exactly as given.
        Assert.assertEquals(pn, sc.getParameterName());
        Assert.assertEquals(v, sc.getValue());
    }

    /**
     * Testa o construtor da classe {@link SimpleCondition} passando-se o
     * parâmetro igual a {@code null}.
     * 
     */
    @Test(expected=IllegalArgumentException.class)
    public void testSimpleConditionWithNullParameter() {
        final Object v;
        v = "Valor condição";
        // A null parameter name is rejected at construction with IllegalArgumentException. A null
        // value is accepted, as testEqualsWithNullValues shows.
        new SimpleCondition(null, v);
    }

    /**
     * Testa o método
     * {@link SimpleCondition#equals(java.lang.Object) equals}.
     * 
     */
    @Test
    public void testEquals() {
        final String pn;
        pn = "Nome do parâmetro";
        final Object v;
        v = "Valor condição";
        final SimpleCondition sc1, sc2;
        sc1 = new SimpleCondition(pn, v);
        sc2 = new SimpleCondition(pn, v);
        Assert.assertTrue(sc1.equals(sc2));
    }

    /**
     * Testa o método
     * {@link SimpleCondition#equals(java.lang.Object) equals} com valores
     * iguais a {@code null}.
     * 
     */
    @Test
    public void testEqualsWithNullValues() {
        final String pn;
        pn = "Nome do parâmetro";
        final SimpleCondition sc1, sc2;
        final Object v;
        v = null;
        // Two null values count as equal, so equals must compare values in a null-safe way instead
        // of calling equals on its own value.
        sc1 = new SimpleCondition(pn, v);
        sc2 = new SimpleCondition(pn, v);
        Assert.assertTrue(sc1.equals(sc2));
    }

    /**
     * Testa o método
     * {@link SimpleCondition#equals(java.lang.Object) equals} passando-se uma
     * condição com um nome de parâmetro diferente.
     * 
     */
    @Test
    public void testEqualsWithDifferentParameter() {
        final String pn1, pn2;
        pn1 = "Nome do parâmetro 1";
        pn2 = "Nome do parâmetro 2";
        final SimpleCondition sc1, sc2;
        final Object v;
        v = "Valor condição";
        sc1 = new SimpleCondition(pn1, v);
        sc2 = new SimpleCondition(pn2, v);
        Assert.assertFalse(sc1.equals(sc2));
    }

    /**
     * Testa o método
     * {@link SimpleCondition#equals(java.lang.Object) equals} passando-se uma
     * condição com um valor diferente.
     * 
     */
    @Test
    public void testEqualsWithDifferentValue() {
        final String pn;
        pn = "Nome do parâmetro";
        final SimpleCondition sc1, sc2;
        final Object v1, v2;
        v1 = "Valor condição 1";
        v2 = "Valor condição 2";
        sc1 = new SimpleCondition(pn, v1);
        sc2 = new SimpleCondition(pn, v2);
        Assert.assertFalse(sc1.equals(sc2));
    }

    /**
     * Testa o método
     * {@link SimpleCondition#equals(java.lang.Object) equals} quando a primeira
     * condição possui valor igual a {@code null} e a segunda condição possui um
     * valor diferente de {@code null}.
     * 
     */
    @Test
    public void testEqualsWithNullValueAndNotNullValue() {
        final String pn;
        pn = "Nome do parâmetro";
        final SimpleCondition sc1, sc2;
        final Object v1, v2;
        v1 = null;
        v2 = "Valor condição 2";
        sc1 = new SimpleCondition(pn, v1);
        sc2 = new SimpleCondition(pn, v2);
        // A null value against a non-null value is unequal. testEqualsWithNullNotValueAndNullValue
        // checks the reverse order, so the null handling must hold on both sides.
        Assert.assertFalse(sc1.equals(sc2));
    }

    /**
     * Testa o método
     * {@link SimpleCondition#equals(java.lang.Object) equals} quando a primeira
     * condição possui valor diferente de {@code null} e a segunda condição
     * possui um valor igual a {@code null}.
     * 
     */
    @Test
    public void testEqualsWithNullNotValueAndNullValue() {
        final Object v1;
        v1 = "Valor-padrão";
        final Parameter<?> p;
        // The mock parameter only supplies its name here. It is never added to a configurator, so
        // equals depends on the name string and the value alone.
        p = new MockSimpleParameter("Nome do parâmetro",
                                    "Rótulo do parâmtro",
                                    "Descrição do parâmetro",
                                    v1,
                                    false,
                                    true,
                                    "{0}{1}");
        final SimpleCondition sc1, sc2;
        final Object v2;
        v2 = "Valor condição 1";
        final Object v3;
        v3 = null;
        sc1 = new SimpleCondition(p.getName(), v2);
        sc2 = new SimpleCondition(p.getName(), v3);
        // This is the mirror of the previous test: a non-null value against null must also be
        // unequal.
        Assert.assertFalse(sc1.equals(sc2));
    }

    /**
     * Testa o método
     * {@link SimpleCondition#equals(java.lang.Object) equals} passando-se
     * {@code null}.
     * 
     */
    @Test
    public void testEqualsWithNull() {
        final String pn;
        pn = "Nome do parâmetro";
        final Object v;
        v = "Valor condição";
        final SimpleCondition sc;
        sc = new SimpleCondition(pn, v);
        Assert.assertFalse(sc.equals(null));
    }

    /**
     * Testa o método
     * {@link SimpleCondition#equals(java.lang.Object) equals} passando-se um
     * objeto de outra classe.
     * 
     */
    @Test
    public void testEqualsWithObjectOfAnotherClass() {
        final String pn;
        pn = "Nome do parâmetro";
        final Object v;
        v = "Valor condição";
        final SimpleCondition sc;
        sc = new SimpleCondition(pn, v);
        final Object o;
        o = "Objeto de outra classe";
        // A String argument must yield false, so equals has to check the class before reading any
        // fields.
        Assert.assertFalse(sc.equals(o));
    }

    /**
     * Testa o método {@link SimpleCondition#hashCode() hashCode}.
     * 
     */
    @Test
    public void testHashCode() {
        final String pn;
        pn = "Nome do parâmetro";
        final Object v;
        v = "Valor condição";
        final SimpleCondition sc1, sc2;
        sc1 = new SimpleCondition(pn, v);
        sc2 = new SimpleCondition(pn, v);
        // Equal conditions must give equal hash codes; the inputs mirror testEquals.
        Assert.assertEquals(sc1.hashCode(), sc2.hashCode());
    }

    /**
     * Testa o método
     * {@link SimpleCondition#evaluate(zalvoza.logic.algorithms.parameters.SimpleAlgorithmConfigurator) evaluate}.
     * 
     */
    @Test
    public void testEvaluate() {
        final SimpleAlgorithmConfigurator sac;
        sac = createConfigurator();
        final ParameterGroup g;
        g = new ParameterGroup("Nome do grupo");
        sac.addGroup(g);
        final Object v1;
        v1 = "Valor-padrão";
        final SimpleParameter<?> p;
        p = new MockSimpleParameter("Nome do parâmetro",
                                    "Rótulo do parâmtro",
                                    "Descrição do parâmetro",
                                    v1,
                                    false,
                                    true,
                                    "{0}{1}");
        g.addParameter(p);
        final SimpleCondition sc;
        // The condition holds only a parameter name, so evaluate has to reach the parameter
        // through the configurator's groups. It then compares that parameter's value with the
        // condition's value. The mock was built with v1 and the condition also uses v1, so the
        // result must be true.
        sc = new SimpleCondition(p.getName(), v1);
        Assert.assertTrue(sc.evaluate(sac));
    }

    /**
     * Testa o método
     * {@link SimpleCondition#evaluate(zalvoza.logic.algorithms.parameters.SimpleAlgorithmConfigurator) evaluate}
     * com o valor do parâmetro da configuração do algoritmo não igual ao valor
     * da condição.
     * 
     */
    @Test
    public void testEvaluateWithConfiguratorValueNotEqualsConditionValue() {
        final SimpleAlgorithmConfigurator sac;
        sac = createConfigurator();
        final ParameterGroup g;
        g = new ParameterGroup("Nome do grupo");
        sac.addGroup(g);
        final Object v1;
        v1 = "Valor-padrão";
        final SimpleParameter<?> p;
        p = new MockSimpleParameter("Nome do parâmetro",
                                    "Rótulo do parâmtro",
                                    "Descrição do parâmetro",
                                    v1,
                                    false,
                                    true,
                                    "{0}{1}");
        g.addParameter(p);
        final Object v2;
        v2 = "Outro valor";
        final SimpleCondition sc;
        sc = new SimpleCondition(p.getName(), v2);
        // This is the same setup as testEvaluate with only the condition value changed, so the
        // mismatch alone must turn the result to false.
        Assert.assertFalse(sc.evaluate(sac));
    }

    /**
     * Testa o método
     * {@link SimpleCondition#evaluate(zalvoza.logic.algorithms.parameters.SimpleAlgorithmConfigurator) evaluate}
     * com o valor do parâmetro da configuração do algoritmo igual a
     * {@code null} e o valor da condição igual a {@code null}.
     * 
     */
    @Test
    public void testEvaluateWithNullConfiguratorValueAndNullConditionValue() {
        final SimpleAlgorithmConfigurator sac;
        sac = createConfigurator();
        final ParameterGroup g;
        g = new ParameterGroup("Nome do grupo");
        sac.addGroup(g);
        final Object v1;
        v1 = null;
        final SimpleParameter<?> p;
        p = new MockSimpleParameter("Nome do parâmetro",
                                    "Rótulo do parâmetro",
                                    "Descrição do parâmetro",
                                    v1,
                                    false,
                                    true,
                                    "{0}{1}");
        g.addParameter(p);
        final SimpleCondition sc;
        // A null parameter value matches a null condition value, just as equals treats two nulls
        // as equal.
        sc = new SimpleCondition(p.getName(), v1);
        Assert.assertTrue(sc.evaluate(sac));
    }

    /**
     * Testa o método
     * {@link SimpleCondition#evaluate(zalvoza.logic.algorithms.parameters.SimpleAlgorithmConfigurator) evaluate}
     * com o valor do parâmetro da configuração do algoritmo igual a
     * {@code null} e o valor da condição diferente de {@code null}.
     * 
     */
    @Test
    public void testEvaluateWithNullParameterValueAndAConditionValue() {
        final SimpleAlgorithmConfigurator sac;
        sac = createConfigurator();
        final ParameterGroup g;
        g = new ParameterGroup("Nome do grupo");
        sac.addGroup(g);
        final Object v1;
        v1 = null;
        final SimpleParameter<?> p;
        p = new MockSimpleParameter("Nome do parâmetro",
                                    "Rótulo do parâmetro",
                                    "Descrição do parâmetro",
                                    v1,
                                    false,
                                    true,
                                    "{0}{1}");
        g.addParameter(p);
        final Object v2;
        v2 = "Outro valor";
        final SimpleCondition sc;
        sc = new SimpleCondition(p.getName(), v2);
        // A null parameter value must not match a non-null condition value.
        Assert.assertFalse(sc.evaluate(sac));
    }

    /**
     * Testa o método
     * {@link SimpleCondition#evaluate(zalvoza.logic.algorithms.parameters.SimpleAlgorithmConfigurator) evaluate}
     * com o valor do parâmetro da configuração igual a um valor diferente de
     * {@code null} e o valor da condição igual a {@code null}.
     * 
     */
    @Test
    public void testEvaluateWithAParameterValueAndNullConditionValue() {
        final SimpleAlgorithmConfigurator sac;
        sac = createConfigurator();
        final ParameterGroup g;
        g = new ParameterGroup("Nome do grupo");
        sac.addGroup(g);
        final Object v1;
        v1 = "Valor-padrão";
        final SimpleParameter<?> p;
        p = new MockSimpleParameter("Nome do parâmetro",
                                    "Rótulo do parâmetro",
                                    "Descrição do parâmetro",
                                    v1,
                                    false,
                                    true,
                                    "{0}{1}");
        g.addParameter(p);
        final Object v2;
        v2 = null;
        final SimpleCondition sc;
        sc = new SimpleCondition(p.getName(), v2);
        // The reverse case: a non-null parameter value must not match a null condition value.
        Assert.assertFalse(sc.evaluate(sac));
    }

    /**
     * Testa o método
     * {@link SimpleCondition#evaluate(zalvoza.logic.algorithms.parameters.SimpleAlgorithmConfigurator) evaluate}
     * passando-se {@code null}.
     * 
     */
    @Test(expected=IllegalArgumentException.class)
    public void testEvaluateWithNull() {
        final String pn;
        pn = "Nome do parâmetro";
        final Object v;
        v = "Valor";
        final SimpleCondition sc;
        sc = new SimpleCondition(pn, v);
        // A null configurator is rejected with IllegalArgumentException rather than evaluating to
        // false.
        sc.evaluate(null);
    }

    /**
     * Testa o método
     * {@link SimpleCondition#evaluate(zalvoza.logic.algorithms.parameters.SimpleAlgorithmConfigurator) evaluate}
     * com um parâmetro que não existe na configuração do algoritmo.
     * 
     */
    @Test
    public void testEvaluateWithUnknownParameter() {
        final SimpleCondition sc;
        sc = new SimpleCondition("Parâmetro inexistente", null);
        // A missing parameter does not satisfy the condition, not even one whose value is null.
        Assert.assertFalse(sc.evaluate(createConfigurator()));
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
    @Test
    public void testSerialize() throws IOException, ClassNotFoundException {
        final SimpleCondition sc1;
        sc1 = new SimpleCondition("Nome do parâmetro", "Valor");
        final ByteArrayOutputStream outputSource;
        outputSource = new ByteArrayOutputStream();
        final ObjectOutputStream objectOutput;
        objectOutput = new ObjectOutputStream(outputSource);
        objectOutput.writeObject(sc1);
        final ByteArrayInputStream inputSource;
        inputSource = new ByteArrayInputStream(outputSource.toByteArray());
        final ObjectInputStream objectInput;
        objectInput = new ObjectInputStream(inputSource);
        final SimpleCondition sc2;
        sc2 = (SimpleCondition)objectInput.readObject();
        // equals alone is not enough here; both the parameter name and the value must survive the
        // round trip. The value is a String, which is serializable.
        Assert.assertEquals(sc1, sc2);
        Assert.assertEquals(sc1.getParameterName(), sc2.getParameterName());
        Assert.assertEquals(sc1.getValue(), sc2.getValue());
    }

    // Métodos de suporte - Início

    /**
     * Retorna uma instância da classe {@link SimpleAlgorithmConfigurator}.
     * 
     * @return uma instância da classe {@link SimpleAlgorithmConfigurator}
     */
    private SimpleAlgorithmConfigurator createConfigurator() {
        final AlgorithmInfo ai;
        // This builds a new configurator with no groups, and each evaluate test adds its own group
        // and parameter to it.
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
