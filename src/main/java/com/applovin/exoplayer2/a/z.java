/*
 * Groups many small stateless callbacks in one class: shared instances, each fixed to a kind n,
 * are exposed as constants, and each interface method either branches on n or ignores it. The
 * methods parse JSON records and Bundles, supply media extractors, test a record, log a message,
 * turn a timeout into an exception or forward to a static helper. A kind with no case of its own
 * in a method takes that method's default branch.
 */
package com.applovin.exoplayer2.a;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.JsonReader;

import com.applovin.exoplayer2.ab_2;
import com.applovin.exoplayer2.ak;
import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.ba_2;
import com.applovin.exoplayer2.e.i.ac_2;
import com.applovin.exoplayer2.e.l_2;
import com.applovin.exoplayer2.g_2;
import com.applovin.exoplayer2.h.ad_2;
import com.applovin.exoplayer2.j.i;
import com.applovin.exoplayer2.l.h_2;
import com.applovin.exoplayer2.l.m_2;
import com.applovin.exoplayer2.l.p_2;
import com.google.firebase.FirebaseCommonRegistrar;

import java.io.IOException;
import java.util.Map;
import java.util.Objects;

import p5.o_2;

import t9.r_2;

public final class z implements p_2.b_2, g_2.a_2, h_2, l_2, com.applovin.exoplayer2.g.e.g_2.a_2, f5.h_2, o_2.a_2,
        gb.f_2.a_2, u9.a_2.a_3, be.a_2, be.c_2, be.d_2 {
    /**
     * Kinds run 0 to 15 and 17 to 28; no constant has kind 16, so fromBundle case 16 is reached
     * only by a new z(16).
     */
    public static final z t = new z(0);
    public static final z u = new z(1);
    public static final z v = new z(2);
    public static final z w = new z(3);
    public static final z x = new z(4);
    public static final z y_3 = new z(5);
    public static final z z = new z(6);
    public static final z A = new z(7);
    public static final z B = new z(8);
    public static final z C = new z(9);
    public static final z D = new z(10);
    public static final z E = new z(11);
    public static final z F = new z(12);
    public static final z G = new z(13);
    public static final z H = new z(14);
    public static final z I = new z(15);
    public static final z J = new z(17);
    public static final z K = new z(18);
    public static final z L = new z(19);
    public static final z M = new z(20);
    public static final z N = new z(21);
    public static final z O = new z(22);
    public static final z P = new z(23);
    public static final z Q = new z(24);
    public static final z R = new z(25);
    public static final z S = new z(26);
    public static final z T = new z(27);
    public static final z U = new z(28);
    // Selects which of the merged callback bodies runs.
    public final int n;

    public z(int kind) {
        this.n = kind;
    }

    /**
     * Discards the exception for every kind.
     */
    @Override
    public void a(Exception exc) {
    }

    @Override
    public Object c(JsonReader jsonReader) throws IOException {
        switch (this.n) {
            case 22:
                return u9.a_2.b(jsonReader);
            case 23:
                ea.d_2 ignored = u9.a_2.a;
                r_2.b_2 builder = new r_2.b_2();
                // Keys are read until the object ends: name is required non-null or throws "Null
                // name", frames is parsed by u9.a_2.d with a0_2.V, importance is read as an int,
                // and any other key is skipped, e.g. {"name":"x","importance":2,"extra":1} sets
                // a="x" and b=2.
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    String nextName = jsonReader.nextName();
                    Objects.requireNonNull(nextName);
                    if (nextName.equals("name")) {
                        String nextString = jsonReader.nextString();
                        Objects.requireNonNull(nextString, "Null name");
                        builder.a = nextString;
                    } else if (!nextName.equals("frames")) {
                        if (!nextName.equals("importance")) {
                            jsonReader.skipValue();
                        } else {
                            builder.b = jsonReader.nextInt();
                        }
                    } else {
                        builder.c = u9.a_2.d(jsonReader, com.applovin.exoplayer2.a0_2.V);
                    }
                }
                jsonReader.endObject();
                return builder.a();
            default:
                return u9.a_2.a(jsonReader);
        }
    }

    /**
     * Ignores n and forwards the event and flags to a_2.i0.
     */
    @Override
    public void invoke(Object obj, m_2 flags) {
        a_2.i0((b_2) obj, flags);
    }

    @Override
    public com.applovin.exoplayer2.e.h_2[] a(Uri uri, Map map) {
        // Every branch makes the same call, passing this instance along with the uri and map.
        switch (this.n) {
            case 6:
                return com.applovin.exoplayer2.e.b0.a(this, uri, map);
            case 7:
                return com.applovin.exoplayer2.e.b0.a(this, uri, map);
            default:
                return com.applovin.exoplayer2.e.b0.a(this, uri, map);
        }
    }

    @Override
    public com.applovin.exoplayer2.e.h_2[] createExtractors() {
        // Kind 6 uses e.e.d_2.i(), kind 7 ac_2.e(), and every other kind w_2.b().
        switch (this.n) {
            case 6:
                return com.applovin.exoplayer2.e.e.d_2.i();
            case 7:
                return ac_2.e();
            default:
                return com.applovin.exoplayer2.e.i.w_2.b();
        }
    }

    @Override
    public String e(Object obj) {
        // Throws ClassCastException when the argument is not a Context.
        return FirebaseCommonRegistrar.a((Context) obj);
    }

    @Override
    public boolean f(Object obj) {
        // True only when both item.a() and item.b().a() are non-empty; TextUtils.isEmpty treats
        // null and "" alike, so a() returning "" gives false. x_2 apply kind 10 passes z.U to
        // ie.e.
        ta.z item = (ta.z) obj;
        return (TextUtils.isEmpty(item.a()) || TextUtils.isEmpty(item.b().a())) ? false : true;
    }

    @Override
    public void run() {
        // Kind 25 logs the rate limiter message; every other kind logs the cache message.
        switch (this.n) {
            case 25:
                y.d_2.Y("Rate limiter client write success");
                return;
            default:
                y.d_2.Y("Wrote to cache");
                return;
        }
    }

    @Override
    public Object apply(Object obj) {
        // Kinds 18 and 19 throw q5.a_2 with the argument as its cause, kind 20 reports whether the
        // cursor has any rows, and every other kind returns G() of a vb.a_2.
        int kind = this.n;
        if (kind == 18) {
            f5.b_2 logger = o_2.x;
            throw new q5.a_2("Timed out while trying to open db.", (Throwable) obj);
        } else if (kind == 19) {
            f5.b_2 logger2 = o_2.x;
            throw new q5.a_2("Timed out while trying to acquire the lock.", (Throwable) obj);
        } else if (kind != 20) {
            return ((vb.a_2) obj).G();
        } else {
            f5.b_2 logger3 = o_2.x;
            return Boolean.valueOf(((Cursor) obj).getCount() > 0);
        }
    }

    /**
     * Calls a() on the argument for every kind.
     */
    @Override
    public void accept(Object obj) {
        ((com.applovin.exoplayer2.d.g_2.a_2) obj).a();
    }

    /**
     * Forwards the five ints unchanged to g.e.g_2.c.
     */
    @Override
    public boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3) {
        return com.applovin.exoplayer2.g.e.g_2.c(majorVersion, id0, id1, id2, id3);
    }

    @Override
    public g_2 fromBundle(Bundle bundle) {
        // Kind 2 builds an ak directly; kinds 0 and 5 use x_2.c, and kinds 6 to 9, which have no
        // outer case, reach the inner default and use x_2.c too.
        switch (this.n) {
            case 0:
                return com.applovin.exoplayer2.x_2.c(bundle);
            case 1:
                return ab_2.c_2.b(bundle);
            case 2:
                return new ak(bundle);
            case 3:
                return an.e.b(bundle);
            case 4:
                return ba_2.a_2.b(bundle);
            case 5:
                return com.applovin.exoplayer2.x_2.c(bundle);
            default:
                // The inner switch reads n again; only kinds 10 to 14 get their own parsers, and
                // every other kind, including 15 to 28, uses x_2.c.
                switch (this.n) {
                    case 10:
                        return com.applovin.exoplayer2.h.a.a_2.a_3.b(bundle);
                    case 11:
                        return ad_2.b(bundle);
                    case 12:
                        return com.applovin.exoplayer2.i.a_2.b(bundle);
                    case 13:
                        return i.b(bundle);
                    case 14:
                        return com.applovin.exoplayer2.o_2.b(bundle);
                    case 15:
                        return com.applovin.exoplayer2.x_2.c(bundle);
                    case 16:
                        return com.applovin.exoplayer2.x_2.c(bundle);
                    case 17:
                        return com.applovin.exoplayer2.x_2.c(bundle);
                    case 18:
                        return com.applovin.exoplayer2.x_2.c(bundle);
                    case 19:
                        return com.applovin.exoplayer2.x_2.c(bundle);
                    case 20:
                        return com.applovin.exoplayer2.x_2.c(bundle);
                    case 21:
                        return com.applovin.exoplayer2.x_2.c(bundle);
                    case 22:
                        return com.applovin.exoplayer2.x_2.c(bundle);
                    case 23:
                        return com.applovin.exoplayer2.x_2.c(bundle);
                    case 24:
                        return com.applovin.exoplayer2.x_2.c(bundle);
                    case 25:
                        return com.applovin.exoplayer2.x_2.c(bundle);
                    case 26:
                        return com.applovin.exoplayer2.x_2.c(bundle);
                    case 27:
                        return com.applovin.exoplayer2.x_2.c(bundle);
                    case 28:
                        return com.applovin.exoplayer2.x_2.c(bundle);
                    default:
                        return com.applovin.exoplayer2.x_2.c(bundle);
                }
        }
    }
}
