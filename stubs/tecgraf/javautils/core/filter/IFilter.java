/*
 * Stand-in (stubs/) do pacote externo tecgraf.javautils.core.filter, que não pode ser obtido aqui:
 * só o membro que esta biblioteca chama.
 */
package tecgraf.javautils.core.filter;

/**
 * Filtro de objetos.
 *
 * @param <T> tipo dos objetos filtrados.
 */
public interface IFilter<T> {

  /**
   * Indica se o objeto passa pelo filtro.
   *
   * @param t objeto a ser testado.
   * @return {@code true} se o objeto for aceito.
   */
  boolean accept(T t);
}
