/*
 * Abstract class with no fields or methods, so subclasses inherit nothing from it.
 */
package com.selsaren.lib.network;

public abstract class NetworkBase {
}
