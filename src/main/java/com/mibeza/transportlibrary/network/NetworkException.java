/*
 * Checked exception with no fields, message or custom constructor.
 */
package com.mibeza.transportlibrary.network;

public final class NetworkException extends Exception {
}
