package stability;

import descriptors.ElementSource;

/**
 * Element source that also reports its name as a plain string.
 */
public interface NameProvider extends ElementSource {
    String getName();
}
