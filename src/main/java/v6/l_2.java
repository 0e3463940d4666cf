package v6;

/**
 * What n_2 reads of its owner: the method string.
 */
final class l_2 {
  final String f;

  l_2(String methodString) {
    this.f = methodString;
  }
}
