/*
 * Checks scan and scanWith with a seed. The seed is emitted first, and each later value folds the
 * next item into the running total. The seed uses up part of the request like any other value. A
 * null seed, a throwing accumulator or a null result ends the stream with an error.
 */
package io.reactivex.internal.operators.flowable;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import io.reactivex.Flowable;
import io.reactivex.functions.BiFunction;
import io.reactivex.subscribers.TestSubscriber;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;
import org.junit.Test;

public class FlowableScanSeedTest {

    private final BiFunction<Integer, Integer, Integer> sum = (a, b) -> a + b;

    @Test
    public void scanGivesTheSeedThenEachRunningValue() {
        // The seed 10 comes first, then 10+1=11, 11+2=13, 13+3=16 and 16+4=20.
        Flowable.range(1, 4).scan(10, sum).test().assertResult(10, 11, 13, 16, 20);
    }

    @Test
    public void scanHonoursRequestsAndEndsAfterTheValuesBeforeTheEnd() {
        // Two requested gives only the seed and the first sum, because the seed uses up one of the
        // two.
        TestSubscriber<Integer> ts = Flowable.range(1, 4).scan(10, sum).test(2);
        ts.assertValues(10, 11).assertNotComplete();
        ts.requestMore(1).assertValues(10, 11, 13).assertNotComplete();
        ts.requestMore(5).assertResult(10, 11, 13, 16, 20);

        IOException failure = new IOException("gone");
        // With one requested, only the seed 0 arrives and no error yet; after two more, 0+1=1 and
        // 1+2=3 arrive, then the IOException.
        Flowable.range(1, 2).concatWith(Flowable.<Integer>error(failure)).scan(0, sum).test(1)
            .assertValues(0).assertNoErrors()
            .requestMore(2).assertFailure(IOException.class, 0, 1, 3);
    }

    @Test
    public void nullSeedEndsWithAnErrorAndNeverSubscribes() {
        AtomicBoolean subscribed = new AtomicBoolean();
        // The seed supplier's null must fail the stream before the upstream is subscribed, so the
        // flag stays false.
        Flowable.range(1, 4).doOnSubscribe(s -> subscribed.set(true))
            .scanWith(() -> null, sum).test()
            .assertFailureAndMessage(NullPointerException.class, "The seed supplied is null");
        assertFalse(subscribed.get());
    }

    @Test
    public void failingAccumulatorCancelsTheUpstreamAndEndsWithItsErrorOnce() {
        AtomicBoolean cancelled = new AtomicBoolean();
        IllegalStateException failure = new IllegalStateException("bad");
        Flowable.range(1, 4).doOnCancel(() -> cancelled.set(true))
            .scan(10, (a, b) -> {
                // This throws on item 2, after 10 and 11 have been emitted, so the upstream must
                // then be cancelled.
                if (b == 2) {
                    throw failure;
                }
                return a + b;
            }).test().assertFailure(IllegalStateException.class, 10, 11);
        assertTrue(cancelled.get());

        // A null result at item 3 ends the stream with a NullPointerException after 10, 11 and 13.
        Flowable.range(1, 4).scan(10, (a, b) -> b == 3 ? null : a + b).test()
            .assertFailure(NullPointerException.class, 10, 11, 13);
    }
}
