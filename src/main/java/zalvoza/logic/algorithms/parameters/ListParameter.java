package zalvoza.logic.algorithms.parameters;

import java.util.ArrayList;
import java.util.List;

/**
 * Parâmetro cujo valor é uma lista. O valor é uma cópia da lista recebida, mantida na ordem
 * natural dos elementos quando pedido.
 *
 * @param <E> tipo dos elementos da lista.
 */
public abstract class ListParameter<E> extends SimpleParameter<List<E>> {

  /** Indica se os valores são mantidos ordenados. */
  private final boolean mustSort;

  /**
   * @param name nome do parâmetro.
   * @param label rótulo do parâmetro.
   * @param description descrição do parâmetro.
   * @param defaultValue lista padrão (pode ser {@code null}).
   * @param isOptional indica se o parâmetro é opcional.
   * @param isVisible indica se o parâmetro é visível.
   * @param commandLinePattern padrão da linha de comando (pode ser {@code null}).
   * @param mustSort indica se os valores são mantidos ordenados.
   */
  protected ListParameter(String name, String label, String description, List<E> defaultValue,
    boolean isOptional, boolean isVisible, String commandLinePattern, boolean mustSort) {
    super(name, label, description, defaultValue, isOptional, isVisible, commandLinePattern);
    this.mustSort = mustSort;
    // Repeats the superclass assignment so the default is copied and sorted; mustSort must already
    // be set because sort reads it.
    setValue(defaultValue);
  }

  public boolean mustSort() {
    return mustSort;
  }

  /**
   * Guarda uma cópia da lista, ordenada se pedido.
   *
   * @param value nova lista (pode ser {@code null}).
   */
  @Override
  public void setValue(List<E> value) {
    // Copying keeps later changes to the caller's list out of the value.
    super.setValue(value == null ? null : sort(new ArrayList<E>(value)));
  }

  /**
   * Acrescenta um elemento ao valor, na sua posição quando os valores são ordenados.
   *
   * @param element elemento.
   */
  public void addElement(E element) {
    List<E> value = getValue();
    if (value == null) {
      value = new ArrayList<E>();
      // super.setValue stores this list itself rather than a copy, so the add below lands in the
      // stored value.
      super.setValue(value);
    }
    value.add(element);
    sort(value);
  }

  /**
   * @param list lista.
   * @return a própria lista, ordenada se os valores devem ser ordenados.
   */
  protected List<E> sort(List<E> list) {
    if (mustSort) {
      // A null comparator sorts by natural order; List.sort is stable, so equal elements keep
      // their relative order.
      list.sort(null);
    }
    return list;
  }
}
