/*
 * Contract for turning a value plus a request into a string key.
 */
package app.keyer;

import coil.request.l_2;

public interface Keyer {
    String key(Object obj, l_2 coilRequest);
}
