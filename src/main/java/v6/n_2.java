package v6;

final class n_2 {
  final Object a;
  final l_2 b;

  volatile boolean c;

  n_2(Object identity, l_2 owner) {
    this.a = identity;
    this.b = owner;
    this.c = true;
  }

  /**
   * Equal only when both hold the very same identity object (compared with ==) and owners that are
   * equal.
   */
  @Override public boolean equals(Object o) {
    if (!(o instanceof n_2)) return false;
    n_2 other = (n_2) o;
    return a == other.a && b.equals(other.b);
  }

  @Override public int hashCode() {
    return a.hashCode() + b.f.hashCode();
  }
}
