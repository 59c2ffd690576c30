/*
 * Empty superclass with no members; ValueHolder extends it.
 */
package app.booking.model;

public class BaseModel {
}
