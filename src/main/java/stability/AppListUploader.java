package stability;

import kotlin.collections.e1_2;
import kotlin.jvm.functions.Function0;

/**
 * Kind 0 passes the primary key set and primary names to e1_2.d. Any other kind uses the secondary
 * pair. Both are recomputed on every invoke.
 */
public final class AppListUploader implements Function0 {
    public final NameMaps rules;
    public final Interceptor2 interceptor;

    public AppListUploader(NameMaps rules, Interceptor2 interceptor, int kind) {
        this.kind = kind;
        this.rules = rules;
        this.interceptor = interceptor;
    }

    public final int kind;

    @Override
    public Object invoke() {
        switch(this.kind) {
            case 0:
                return e1_2.d(this.rules.primary.keySet(), (Iterable) this.interceptor.primaryNames());
            default:
                return e1_2.d(this.rules.secondary.keySet(), (Iterable) this.interceptor.secondaryNames());
        }
    }
}
