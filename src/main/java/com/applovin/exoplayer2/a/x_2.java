/*
 * Bundles several unrelated single-method callbacks into one class: each instance captures two
 * values, t and u, plus a kind n, and the interface method that gets called casts them to the
 * types that kind expects. run, apply and invoke branch on n, while execute and onSuccess ignore
 * it. A kind paired with the wrong captured types fails with ClassCastException at the cast, not
 * at construction.
 */
package com.applovin.exoplayer2.a;

import android.database.sqlite.SQLiteDatabase;

import app.layout.v1_2;

import com.applovin.exoplayer2.ak;
import com.applovin.exoplayer2.am;
import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.l.p_2;
import com.google.android.gms.tasks.OnSuccessListener;

import i5.q;

import ie.t_2;

import ja.m_2;

import java.util.Collection;
import java.util.Objects;
import java.util.concurrent.Executor;

import app.photoframe.listeners.o0_2;

import p5.o_2;

import ta.j0_2;
import ta.l_2;
import ta.n0_2;
import ta.s_2;

import wd.h_2;

import xa.i;

public final class x_2 implements p_2.a_2, q5.b_2.a_2, o_2.a_2, be.a_2, be.c_2, OnSuccessListener {
    // Selects which of the merged callback bodies runs.
    public final int n;
    /**
     * First captured value; each branch casts it to its receiver, such as the holder written in
     * run kind 7 or the store queried in apply kind 6.
     */
    public final Object t;
    public final Object u;

    public x_2(Object target, Object argument, int kind) {
        n = kind;
        t = target;
        u = argument;
    }

    @Override
    public Object execute() {
        return ((o5.h_2) t).c.I((q) u);
    }

    @Override
    public void run() {
        switch (n) {
            case 7:
                {
                    ta.e holder = (ta.e) this.t;
                    holder.d = (vb.e) this.u;
                    return;
                }
            case 8:
                {
                    ta.n_2 owner = (ta.n_2) this.t;
                    xa.a_2 impression = (xa.a_2) this.u;
                    ta.a0_2 impressionReporter = owner.f;
                    i message = owner.h;
                    Objects.requireNonNull(impressionReporter);
                    // Only when message.b.c is false does the reporter request an id, with a
                    // success callback on its g executor, and record a fiam_action entry with the
                    // flag true; listeners below are notified either way.
                    if (!message.b.c) {
                        impressionReporter.c.getId().addOnSuccessListener(impressionReporter.g, new a0_2(impressionReporter, message, 13));
                        impressionReporter.d(message, "fiam_action", true);
                    }
                    ta.i listeners = impressionReporter.f;
                    // Each entry in listeners.b gets the message and impression through one task
                    // on the listeners.a executor rather than a direct call; an empty map
                    // dispatches nothing.
                    for (ta.i.a_2 entry : (Collection<ta.i.a_2>) listeners.b.values()) {
                        Executor executor = listeners.a;
                        Objects.requireNonNull(entry);
                        executor.execute(new com.applovin.exoplayer2.d.d0_2(entry, message, impression, 4));
                    }
                    return;
                }
            default:
                {
                    s_2 cache = (s_2) this.t;
                    vb.b_2 response = (vb.b_2) this.u;
                    vb.b_2 ignored = s_2.c;
                    Objects.requireNonNull(cache);
                    cache.b = h_2.g(response);
                    return;
                }
        }
    }

    /**
     * Ignores n: the success value must be a String, which b combines with the captured message
     * under the impression event type; the h() of that result goes to the reporter's a sink.
     */
    @Override
    public void onSuccess(Object obj) {
        ta.a0_2 impressionReporter = (ta.a0_2) this.t;
        i message = (i) this.u;
        String str = (String) obj;
        ta.a0_2.b_2 sink = impressionReporter.a;
        ((o0_2) sink).b(impressionReporter.b(message, str, ja.i.IMPRESSION_EVENT_TYPE).h());
    }

    @Override
    public Object apply(Object obj) {
        switch (n) {
            case 6:
                {
                    o_2 store = (o_2) this.t;
                    q context = (q) this.u;
                    SQLiteDatabase database = (SQLiteDatabase) obj;
                    f5.b_2 ignored = o_2.x;
                    // A null id short-circuits to FALSE with no query; otherwise the id is bound
                    // as a string, e.g. 42 becomes "42", and LIMIT 1 stops at the first matching
                    // row.
                    Long contextId = store.m(database, context);
                    return contextId == null ? Boolean.FALSE
                            : (Boolean) o_2.X(store.j()
                            .rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{contextId.toString()}),
                            v1_2.E);
                }
            case 10:
                {
                    ta.x_2 campaignRepository = (ta.x_2) this.t;
                    h_2 source = (h_2) this.u;
                    vb.b_2 response = (vb.b_2) obj;
                    // When n.a() is false it logs and returns h_2.g of ta.x_2.a() without building
                    // the chain below.
                    if (!campaignRepository.n.a()) {
                        y.d_2.a0("Automatic data collection is disabled, not attempting campaign fetch from service.");
                        return h_2.g(ta.x_2.a());
                    }
                    z predicate = z.U;
                    Objects.requireNonNull(source);
                    // The chain is built inside out: source filtered by z.U, then fetched through
                    // a0_2 kind 12 with the response, then joined through t_2 with a second
                    // h_2.g(ta.x_2.a()), then wrapped by ie.q stages carrying firstCallback,
                    // secondCallback, storageCallback and cacheCallback in that order.
                    ie.e filtered = new ie.e<>(source, predicate);
                    a0_2 fetch = new a0_2(campaignRepository, response, 12);
                    ie.n_2 fetched = new ie.n_2<>(filtered, fetch);
                    h_2 empty = h_2.g(ta.x_2.a());
                    t_2 withFallback = new t_2<>(fetched, empty);
                    l_2 firstCallback = l_2.u;
                    de.a_2.c_2 noOp = de.a_2.d;
                    ie.q peeked1 = new ie.q<>(withFallback, firstCallback, noOp);
                    m_2 secondCallback = new m_2(campaignRepository, 4);
                    ie.q peeked2 = new ie.q<>(peeked1, secondCallback, noOp);
                    ta.b_2 storage = campaignRepository.j;
                    Objects.requireNonNull(storage);
                    o0_2 storageCallback = new o0_2(storage, 1);
                    ie.q peeked3 = new ie.q<>(peeked2, storageCallback, noOp);
                    n0_2 cache = campaignRepository.k;
                    Objects.requireNonNull(cache);
                    l2.n_2 cacheCallback = new l2.n_2(cache, 2);
                    ie.q peeked4 = new ie.q<>(peeked3, cacheCallback, noOp);
                    ta.m_2 lastCallback = ta.m_2.w;
                    // The last stage swaps the slots, noOp first and lastCallback second, before h
                    // is applied with ie.d_2.n.
                    return new ie.q<>(peeked4, noOp, lastCallback).h(ie.d_2.n);
                }
            default:
                {
                    ta.h0_2 countersState = (ta.h0_2) this.t;
                    xa.n_2 impression = (xa.n_2) this.u;
                    ta.g0_2 counterEntry = (ta.g0_2) obj;
                    ta.h0_2 ignored = j0_2.d;
                    // A builder seeded from the old entry has F applied and its count set to J() +
                    // 1, e.g. 4 becomes 5; k() runs before each write to the builder's t.
                    wb.w_2.a_2 entryBuilder = ta.g0_2.L(counterEntry);
                    entryBuilder.k();
                    ta.g0_2.F((ta.g0_2) entryBuilder.t);
                    long count = counterEntry.J() + 1L;
                    entryBuilder.k();
                    ta.g0_2.E((ta.g0_2) entryBuilder.t, count);
                    ta.g0_2 updatedEntry = (ta.g0_2) entryBuilder.i();
                    // The state is rebuilt the same way, with the new entry put under
                    // impression.b(), replacing any entry at that key; a null key throws before
                    // this builder is touched.
                    wb.w_2.a_2 stateBuilder = ta.h0_2.H(countersState);
                    String key = impression.b();
                    Objects.requireNonNull(key);
                    stateBuilder.k();
                    ((wb.j0_2) ta.h0_2.E((ta.h0_2) stateBuilder.t)).put(key, updatedEntry);
                    return (ta.h0_2) stateBuilder.i();
                }
        }
    }

    /**
     * Forwards to the a_2 static chosen by n, with t as the listener and the event as b_2: kind 0
     * passes u as an ak, 1 as an Exception, 2 as a g.a_2, 3 as an am, and any other kind as an
     * an.a_2.
     */
    @Override
    public void invoke(Object obj) {
        switch (n) {
            case 0:
                a_2.g0((b_2.a_2) t, (ak) u, (b_2) obj);
                return;
            case 1:
                a_2.T((b_2.a_2) t, (Exception) u, (b_2) obj);
                return;
            case 2:
                a_2.d0((b_2.a_2) t, (com.applovin.exoplayer2.g.a_2) u, (b_2) obj);
                return;
            case 3:
                a_2.k((b_2.a_2) t, (am) u, (b_2) obj);
                return;
            default:
                a_2.u((b_2.a_2) t, (an.a_2) u, (b_2) obj);
                return;
        }
    }
}
