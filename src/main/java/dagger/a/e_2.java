package dagger.a;

/**
 * Null checks that return their argument so they can be used inline.
 */
public final class e_2 {
   private e_2() {
   }

   public static <T> T a(T reference) {
      if (reference != null) {
         return reference;
      } else {
         throw new NullPointerException();
      }
   }

   public static <T> T a(T reference, String message) {
      if (reference != null) {
         return reference;
      } else {
         throw new NullPointerException(message);
      }
   }

   /**
    * Unlike the two methods above, this one throws IllegalStateException naming the type that has
    * to be set, and returns nothing.
    */
   public static <T> void a(T reference, Class<T> type) {
      if (reference == null) {
         StringBuilder message = new StringBuilder();
         message.append(type.getCanonicalName());
         message.append(" must be set");
         throw new IllegalStateException(message.toString());
      }
   }
}
