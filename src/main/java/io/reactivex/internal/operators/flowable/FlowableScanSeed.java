/*
 * Implements a seeded scan over a Flowable. Each subscriber gets a fresh seed from the supplier,
 * emitted first, followed by the running result of folding every upstream item into the previous
 * value. subscribeActual obtains the seed and places a ScanSeedSubscriber between upstream and
 * downstream. That subscriber is both the upstream's subscriber and the downstream's subscription.
 * Results wait in a bounded queue, and a drain loop, serialized through the inherited
 * AtomicInteger counter, hands them out as downstream demand allows. Terminal signals are recorded
 * in done and error and are delivered by the drain only after the queued values.
 */
package io.reactivex.internal.operators.flowable;

import io.reactivex.Flowable;
import io.reactivex.FlowableSubscriber;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.BiFunction;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.queue.SpscArrayQueue;
import io.reactivex.internal.subscriptions.EmptySubscription;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.util.BackpressureHelper;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class FlowableScanSeed<T, R> extends AbstractFlowableWithUpstream<T, R> {

    final BiFunction<R, ? super T, R> accumulator;
    final Callable<R> seedSupplier;

    public FlowableScanSeed(Flowable<T> source, Callable<R> seedSupplier, BiFunction<R, ? super T, R> accumulator) {
        super(source);
        this.accumulator = accumulator;
        this.seedSupplier = seedSupplier;
    }
    
    @Override
    protected void subscribeActual(Subscriber<? super R> s) {
        R initialValue;
        
        // If the supplier throws or returns null, the downstream gets an empty subscription
        // followed by onError, and the source is never subscribed. throwIfFatal rethrows fatal
        // errors instead.
        try {
            initialValue = ObjectHelper.requireNonNull(seedSupplier.call(), "The seed supplied is null");
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            EmptySubscription.error(e, s);
            return;
        }
        
        // bufferSize() supplies the prefetch amount, which sets both the queue size and the
        // upstream batch size.
        source.subscribe(new ScanSeedSubscriber<T, R>(s, accumulator, initialValue, bufferSize()));
    }

    /**
     * Emits the seed, then each accumulated value, as the downstream requests them. Values wait in
     * a queue; the upstream is asked for {@code prefetch} items ahead and topped up as they drain.
     */
    static final class ScanSeedSubscriber<T, R> extends AtomicInteger implements FlowableSubscriber<T>, Subscription {

        private static final long serialVersionUID = -1776795561228106469L;

        final Subscriber<? super R> downstream;
        final BiFunction<R, ? super T, R> accumulator;
        final SpscArrayQueue<R> queue;
        final AtomicLong requested = new AtomicLong();
        final int prefetch;
        final int limit;

        Subscription upstream;
        /**
         * Running accumulator, starting as the seed; only onNext changes it.
         */
        R value;
        /**
         * Items emitted since the last upstream top-up; only the drain loop touches it.
         */
        int consumed;
        /**
         * Written before the volatile done, so a drain that reads done as true also sees this
         * error.
         */
        Throwable error;
        volatile boolean done;
        volatile boolean cancelled;

        ScanSeedSubscriber(Subscriber<? super R> actual, BiFunction<R, ? super T, R> accumulator, R value, int prefetch) {
            this.downstream = actual;
            this.accumulator = accumulator;
            this.value = value;
            this.prefetch = prefetch;
            // Top-up threshold of three quarters of prefetch, e.g. prefetch 128 gives 128 - 32 =
            // 96.
            this.limit = prefetch - (prefetch >> 2);
            // One slot more than the upstream is asked for, for the seed.
            this.queue = new SpscArrayQueue<R>(prefetch + 1);
            // Queued at construction, so the seed goes out on the first request, before the
            // upstream produces anything.
            queue.offer(value);
        }

        @Override
        public void onSubscribe(Subscription s) {
            if (SubscriptionHelper.validate(upstream, s)) {
                // Set before the downstream sees this subscription, because a request made inside
                // its onSubscribe drains and may call upstream.request or cancel.
                upstream = s;
                downstream.onSubscribe(this);
                s.request(prefetch);
            }
        }

        @Override
        public void onNext(T t) {
            // Drops items that arrive after a terminal state, such as those still coming after an
            // accumulator failure cancelled the upstream.
            if (done) {
                return;
            }
            R v;
            try {
                v = ObjectHelper.requireNonNull(accumulator.apply(value, t), "The accumulator returned a null value");
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                // Stops the upstream before reporting, so no further items are folded. The value
                // keeps its last good result.
                upstream.cancel();
                onError(ex);
                return;
            }
            // Updated before queuing, so the next item folds onto this result.
            value = v;
            queue.offer(v);
            drain();
        }

        @Override
        public void onError(Throwable t) {
            if (done) {
                // A second error cannot go downstream, so it is handed to the global plugin
                // handler rather than lost.
                RxJavaPlugins.onError(t);
                return;
            }
            error = t;
            done = true;
            drain();
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }
            done = true;
            drain();
        }

        @Override
        public void request(long n) {
            if (SubscriptionHelper.validate(n)) {
                // The total saturates at Long.MAX_VALUE, which means unbounded demand.
                BackpressureHelper.add(requested, n);
                drain();
            }
        }

        @Override
        public void cancel() {
            cancelled = true;
            upstream.cancel();
            // If no drain is running, the queue is cleared here. Otherwise the running drain sees
            // cancelled and clears it. Either way the counter stays above zero, so later drain
            // calls return at once.
            if (getAndIncrement() == 0) {
                queue.clear();
            }
        }

        void drain() {
            // Only the caller that moves the counter from zero runs the loop. Other callers just
            // increment it, which makes the running loop make another pass.
            if (getAndIncrement() != 0) {
                return;
            }
            int missed = 1;
            for (;;) {
                long r = requested.get();
                long e = 0L;
                for (;;) {
                    if (cancelled) {
                        queue.clear();
                        return;
                    }
                    // done is read before polling. Because done is set after the last offer,
                    // seeing it true with an empty queue means nothing more can arrive.
                    boolean d = done;
                    // Nothing is polled once e reaches r. A null v then only pauses emission,
                    // because the nonempty queue blocks the terminal branch.
                    R v = e != r ? queue.poll() : null;
                    // The end is told only once every value before it has gone out.
                    if (d && v == null && queue.isEmpty()) {
                        Throwable ex = error;
                        if (ex != null) {
                            downstream.onError(ex);
                        } else {
                            downstream.onComplete();
                        }
                        return;
                    }
                    if (v == null) {
                        break;
                    }
                    downstream.onNext(v);
                    e++;
                    // With prefetch 128 and limit 96, every 96 emitted values ask the upstream for
                    // 96 more, so at most 128 stay outstanding.
                    if (++consumed == limit) {
                        consumed = 0;
                        upstream.request(limit);
                    }
                }
                if (e != 0L) {
                    // Subtracts what this pass emitted. An unbounded Long.MAX_VALUE request is
                    // left unchanged.
                    BackpressureHelper.produced(requested, e);
                }
                // If other calls incremented the counter during the pass, the result is nonzero
                // and the loop repeats with fresh demand. Otherwise it exits with the counter at
                // zero.
                missed = addAndGet(-missed);
                if (missed == 0) {
                    break;
                }
            }
        }
    }
}
