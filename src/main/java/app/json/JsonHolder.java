/*
 * Holds one shared h_2 instance, built with argument 1 when the class loads.
 */
package app.json;

import kotlinx.serialization.json.internal.h_2;

public abstract class JsonHolder {

    public static final h_2 json;

    static {
        json = new h_2(1);
    }

}
