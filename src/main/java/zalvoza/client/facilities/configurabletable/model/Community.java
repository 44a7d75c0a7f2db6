package zalvoza.client.facilities.configurabletable.model;

import java.util.List;

/**
 * Comunidade de pessoas.
 */
public class Community {

  /** Nome. */
  private final String name;
  /** Membros. */
  private final List<Person> people;

  /**
   * Construtor.
   *
   * @param name nome.
   * @param people membros.
   */
  public Community(String name, List<Person> people) {
    this.name = name;
    // The list is kept by reference, so later changes to it by the caller are seen through
    // getPeople.
    this.people = people;
  }

  public String getName() {
    return name;
  }

  public List<Person> getPeople() {
    return people;
  }
}
