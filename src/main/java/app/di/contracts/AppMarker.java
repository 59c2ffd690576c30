package app.di.contracts;

/**
 * <h1>AppMarker</h1>
 *
 *this is a marker interface
 */

public interface AppMarker {
}
