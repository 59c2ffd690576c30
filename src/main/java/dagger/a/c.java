package dagger.a;

import dagger.Lazy;

/**
 * Holds a single fixed instance that is returned on every get.
 */
public final class c<T> implements dagger.internal.Factory<T>, Lazy<T> {
   private final T a;

   static {
      new c<>(null);
   }

   private c(T instance) {
      this.a = instance;
   }

   public static <T> dagger.internal.Factory<T> a(T instance) {
      // A null instance is refused right away, so get never returns null.
      return new c<>(e_2.a(instance, "instance cannot be null"));
   }

   @Override
   public T get() {
      return this.a;
   }
}
