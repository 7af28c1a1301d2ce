/*
 * Random-number source that forwards each draw to the java.util.Random returned by random(), which
 * subclasses supply.
 */
package app.random;

import java.util.Random;

public abstract class RandomSource extends AbstractRandom {

    public RandomSource() {
        super();
    }

    public abstract Random random();

    @Override
    public final int nextBits(int bitCount) {
        // (-bitCount) >> 31 is all ones for bitCount 1 to 32 and 0 for bitCount 0. So 8 gives the
        // top 8 bits of nextInt (0 to 255), and 0 gives 0, even though a shift by 32 leaves the
        // value whole.
        return (-bitCount) >> 31 & (random().nextInt() >>> (32 - bitCount));
    }

    @Override
    public final int nextInt2() {
        return random().nextInt();
    }

    @Override
    public final int nextIntBelow(int until) {
        return random().nextInt(until);
    }

    @Override
    public final long nextLong2() {
        return random().nextLong();
    }

    @Override
    public final float nextFloat2() {
        return random().nextFloat();
    }

    // the argument is ignored
    public RandomSource(int i) {
        super();
    }
}
