package v6;

/**
 * What Subscription reads of its subscriber method: the method string.
 */
final class SubscriberMethod {
  final String methodString;

  SubscriberMethod(String methodString) {
    this.methodString = methodString;
  }
}
