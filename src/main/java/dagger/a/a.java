package dagger.a;

import dagger.Lazy;

import javax.inject.Provider;

/**
 * Scoped provider: calls the wrapped provider at most once and hands out the same instance after
 * that.
 */
public final class a<T> implements Provider<T>, Lazy<T> {
   private static final Object c = new Object();
   private volatile Object b = c;
   private volatile Provider<T> a;

   private a(Provider<T> provider) {
      this.a = provider;
   }

   /**
    * If a recursive get stored a real instance earlier, a different result means a circular
    * dependency, and that fails loudly.
    */
   public static Object a(Object currentInstance, Object newInstance) {
      boolean hasInstance;
      if (currentInstance != c && !(currentInstance instanceof dagger.internal.MemoizedSentinel)) {
         hasInstance = true;
      } else {
         hasInstance = false;
      }

      if (hasInstance && currentInstance != newInstance) {
         StringBuilder message = new StringBuilder();
         message.append("Scoped provider was invoked recursively returning different results: ");
         message.append(currentInstance);
         message.append(" & ");
         message.append(newInstance);
         message.append(". This is likely due to a circular dependency.");
         throw new IllegalStateException(message.toString());
      } else {
         return newInstance;
      }
   }

   public static <P extends Provider<T>, T> Provider<T> a(P provider) {
      e_2.a(provider);
      // An already wrapped provider is returned as it is, so it is not double wrapped.
      if (provider instanceof a) {
         return provider;
      }
      return new a<>(provider);
   }

   @Override
   public T get() {
      Object result = this.b;
      // Double-checked locking: the volatile read avoids the lock once a value is set, and the
      // second read under the lock stops two threads from both creating one.
      if (result == c) {
         synchronized (this) {
            result = this.b;
            if (result == c) {
               result = this.a.get();
               a(this.b, result);
               this.b = result;
               // The delegate is dropped after first use so whatever it holds can be collected.
               this.a = null;
            }
         }
      }

      return (T) result;
   }
}
