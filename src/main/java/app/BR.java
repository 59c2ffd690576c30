package app;

/**
 * Ids of the observable fields whose changes the bindings announce. app/databinding2 announces its
 * own as the numbers 2, 4, 7, 8 and 9, which these ids keep clear of.
 */
public final class BR {
    public static final int _all = 0;
    public static final int booking = 1;
    public static final int state = 3;
    /**
     * Ids 6 and 10 onward are still free of databinding2's numbers.
     */
    public static final int user = 5;
}
