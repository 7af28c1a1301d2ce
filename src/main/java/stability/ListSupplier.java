package stability;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

/**
 * Every kind returns the same list instance; callers share it, with no copy made.
 */
public final class ListSupplier implements Function0 {

    public final ArrayList list;
    public ListSupplier(ArrayList list, int kind) {
        this.kind = kind;
        this.list = list;
    }

    public final int kind;

    @Override
    public Object invoke() {
        switch(this.kind) {
            case 0:
                return this.list;
            case 1:
                return this.list;
            default:
                return this.list;
        }
    }
}
