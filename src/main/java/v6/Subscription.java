package v6;

final class Subscription {
  final Object subscriber;
  final SubscriberMethod subscriberMethod;

  volatile boolean active;

  Subscription(Object subscriber, SubscriberMethod subscriberMethod) {
    this.subscriber = subscriber;
    this.subscriberMethod = subscriberMethod;
    this.active = true;
  }

  /**
   * Equal only when both hold the very same subscriber object (compared with ==) and subscriber
   * methods that are equal.
   */
  @Override public boolean equals(Object o) {
    if (!(o instanceof Subscription)) return false;
    Subscription other = (Subscription) o;
    return subscriber == other.subscriber && subscriberMethod.equals(other.subscriberMethod);
  }

  @Override public int hashCode() {
    return subscriber.hashCode() + subscriberMethod.methodString.hashCode();
  }
}
