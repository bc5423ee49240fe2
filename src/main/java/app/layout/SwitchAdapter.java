/*
 * Routes many unrelated callback and conversion hooks through one class. Shared constants fix a
 * mode, and apply, c, a(Uri, Map) and createExtractors switch on it, while the remaining methods
 * ignore it. The conversions cover a SQLite query and cursor reads, byte-array encodings, JSON
 * parsing into a builder, device-type detection, a token hand-off and registrar component lookup.
 */
package app.layout;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.util.JsonReader;

import com.google.firebase.components.ComponentRegistrar;
import com.unity3d.services.ads.token.INativeTokenGeneratorListener;
import com.unity3d.services.ads.token.InMemoryTokenStorage;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Map;
import java.util.Objects;

// One implementation of several callback interfaces; mode selects the behaviour of each callback.
public final class SwitchAdapter implements n4.c_2, com.applovin.exoplayer2.l.h_2, com.applovin.exoplayer2.e.l_2, com.applovin.exoplayer2.g_2.a_2, p5.o_2.a_2, gb.f_2.a_2, l9.e, u9.a_2.a_3, f5.e, be.a_2, be.c_2, be.d_2, INativeTokenGeneratorListener {
    /**
     * Twenty-five shared instances, one per mode 0 to 24; callers choose a behaviour by choosing
     * the constant.
     */
    public static final SwitchAdapter ADAPTER_0 = new SwitchAdapter(0);
    public static final SwitchAdapter ADAPTER_1 = new SwitchAdapter(1);
    public static final SwitchAdapter ADAPTER_2 = new SwitchAdapter(2);
    public static final SwitchAdapter ADAPTER_3 = new SwitchAdapter(3);
    public static final SwitchAdapter ADAPTER_4 = new SwitchAdapter(4);
    public static final SwitchAdapter ADAPTER_5 = new SwitchAdapter(5);
    public static final SwitchAdapter ADAPTER_6 = new SwitchAdapter(6);
    public static final SwitchAdapter ADAPTER_7 = new SwitchAdapter(7);
    public static final SwitchAdapter ADAPTER_8 = new SwitchAdapter(8);
    public static final SwitchAdapter ADAPTER_9 = new SwitchAdapter(9);
    public static final SwitchAdapter ADAPTER_10 = new SwitchAdapter(10);
    public static final SwitchAdapter ADAPTER_11 = new SwitchAdapter(11);
    public static final SwitchAdapter ADAPTER_12 = new SwitchAdapter(12);
    public static final SwitchAdapter ADAPTER_13 = new SwitchAdapter(13);
    public static final SwitchAdapter ADAPTER_14 = new SwitchAdapter(14);
    public static final SwitchAdapter ADAPTER_15 = new SwitchAdapter(15);
    public static final SwitchAdapter ADAPTER_16 = new SwitchAdapter(16);
    public static final SwitchAdapter ADAPTER_17 = new SwitchAdapter(17);
    public static final SwitchAdapter ADAPTER_18 = new SwitchAdapter(18);
    public static final SwitchAdapter ADAPTER_19 = new SwitchAdapter(19);
    public static final SwitchAdapter ADAPTER_20 = new SwitchAdapter(20);
    public static final SwitchAdapter ADAPTER_21 = new SwitchAdapter(21);
    public static final SwitchAdapter ADAPTER_22 = new SwitchAdapter(22);
    public static final SwitchAdapter ADAPTER_23 = new SwitchAdapter(23);
    public static final SwitchAdapter ADAPTER_24 = new SwitchAdapter(24);
    /**
     * Fixed at construction and read only by the switching methods.
     */
    public final int mode;

    public SwitchAdapter(int i) {
        this.mode = i;
    }

    @Override
    public final Object apply(Object obj) {
        // Modes other than 9, 10, 11, 12, 18, 20 and 22 fall to the default, which encodes its
        // argument as a report into a byte array.
        switch (this.mode) {
            case 9: {
                SQLiteDatabase database = (SQLiteDatabase) obj;
                f5.b_2 encoding = p5.o_2.x;
                // Selects each transport context that has at least one event, joining events on
                // context_id. distinct keeps a context with many events to one row.
                return (List) p5.o_2.X(database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                        new String[0]), com.applovin.exoplayer2.a0_2.O);
            }
            case 10: {
                Cursor cursor = (Cursor) obj;
                f5.b_2 encoding = p5.o_2.x;
                // Reads column 0 of the next row. An empty cursor gives 0 here, whereas mode 12
                // gives null.
                return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : Long.valueOf(0L);
            }
            case 11:
                // True when the cursor has another row; the cursor is advanced as a side effect.
                return ((Cursor) obj).moveToNext();
            case 12: {
                Cursor cursor = (Cursor) obj;
                f5.b_2 encoding = p5.o_2.x;
                return !cursor.moveToNext() ? null : Long.valueOf(cursor.getLong(0));
            }
            case 18:
                // Converts the object to a string with x9.a_2.b.i, then to UTF-8 bytes.
                return x9.a_2.b.i((t9.b0) obj).getBytes(Charset.forName("UTF-8"));
            case 20:
                return ((vb.b_2) obj).F();
            case 22:
                // Passes the argument through unchanged; anything other than a byte array throws
                // ClassCastException.
                return (byte[]) obj;
            default: {
                fb.b_2 report = (fb.b_2) obj;
                // A null argument throws NullPointerException before any encoding starts.
                Objects.requireNonNull(report);
                fa.h_2 encoder = eb.s_2.a;
                Objects.requireNonNull(encoder);
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                try {
                    encoder.a(report, stream);
                } catch (IOException e) {
                    // writing to memory does not fail
                }
                return stream.toByteArray();
            }
        }
    }

    @Override
    public final Object c(JsonReader jsonReader) throws IOException {
        // Modes 15 and 16 delegate to u9.a_2; all other modes parse one JSON object field by field
        // into a t9.o_2.a_2 builder.
        switch (this.mode) {
            case 15:
                return u9.a_2.e(jsonReader);
            case 16:
                return u9.a_2.b(jsonReader);
            default:
                break;
        }
        ea.d_2 encoder = u9.a_2.a;
        t9.o_2.a_2 builder = new t9.o_2.a_2();
        // Expects the reader to be at an object. Keys name, size, uuid and baseAddress are read in
        // any order, unknown keys are skipped, and absent keys leave that builder field at its
        // default.
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            switch (nextName) {
                case "name":
                    String nextString = jsonReader.nextString();
                    Objects.requireNonNull(nextString, "Null name");
                    builder.c = nextString;
                    break;
                case "size":
                    builder.b = jsonReader.nextLong();
                    break;
                case "uuid":
                    // uuid arrives as Base64 text. Flag 2 is Base64.NO_WRAP, and the decoded bytes
                    // become a string using t9.b0.a.
                    builder.d = new String(Base64.decode(jsonReader.nextString(), 2), t9.b0.a);
                    break;
                case "baseAddress":
                    builder.a = jsonReader.nextLong();
                    break;
                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
        return builder.a();
    }

    /**
     * Returns the negation; a null argument throws NullPointerException on unboxing.
     */
    @Override
    public final boolean f(Object obj) {
        return !(Boolean) obj;
    }

    @Override
    public final String e(Object obj) {
        Context context = (Context) obj;
        int i = Build.VERSION.SDK_INT;
        // Checks run in order, so a device reporting several features gets the first match: a
        // television that also has the watch feature returns tv. Watch, automotive and embedded
        // are tested only from API 20, 23 and 26; no match returns an empty string.
        return context.getPackageManager().hasSystemFeature("android.hardware.type.television") ? "tv"
                : i >= 20 && context.getPackageManager().hasSystemFeature("android.hardware.type.watch") ? "watch"
                : i >= 23 && context.getPackageManager().hasSystemFeature("android.hardware.type.automotive") ? "auto"
                : i >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded") ? "embedded"
                : "";
    }

    @Override
    public final com.applovin.exoplayer2.e.h_2[] a(Uri uri, Map map) {
        // Every branch makes the same call with this adapter, so the result does not depend on
        // mode.
        switch (this.mode) {
            case 2:
                return com.applovin.exoplayer2.e.b0.a(this, uri, map);
            case 3:
                return com.applovin.exoplayer2.e.b0.a(this, uri, map);
            case 4:
                return com.applovin.exoplayer2.e.b0.a(this, uri, map);
            case 5:
                return com.applovin.exoplayer2.e.b0.a(this, uri, map);
            case 6:
                return com.applovin.exoplayer2.e.b0.a(this, uri, map);
            default:
                return com.applovin.exoplayer2.e.b0.a(this, uri, map);
        }
    }

    /**
     * Delegates to c_3.d; mode is not consulted.
     */
    @Override
    public final com.applovin.exoplayer2.g_2 fromBundle(Bundle bundle) {
        return com.applovin.exoplayer2.j.c_2.c_3.d(bundle);
    }

    /**
     * Calls b() on the argument; a null argument throws NullPointerException.
     */
    @Override
    public final void accept(Object obj) {
        ((com.applovin.exoplayer2.d.g_2.a_2) obj).b();
    }

    /**
     * Does nothing with the two values.
     */
    @Override
    public final void b(long j, long j2) {
    }

    /**
     * Modes 2 to 6 each pick their own extractor source; every other mode uses the e.j one.
     */
    @Override
    public final com.applovin.exoplayer2.e.h_2[] createExtractors() {
        switch (this.mode) {
            case 2:
                return com.applovin.exoplayer2.e.b.b_2.d();
            case 3:
                return com.applovin.exoplayer2.e.f.d_2.e();
            case 4:
                return com.applovin.exoplayer2.e.g.e.e();
            case 5:
                return com.applovin.exoplayer2.e.h.c_2.b();
            case 6:
                return com.applovin.exoplayer2.e.i.c_2.b();
            default:
                return com.applovin.exoplayer2.e.j.a_2.d();
        }
    }

    /**
     * Passes a fixed success message to y.d_2.Y.
     */
    @Override
    public final void run() {
        y.d_2.Y("Impression store write success");
    }

    /**
     * Hands the generated token to InMemoryTokenStorage.a.
     */
    @Override
    public final void onReady(String str) {
        InMemoryTokenStorage.a(str);
    }

    /**
     * Returns the registrar's components unchanged.
     */
    @Override
    public final List a(ComponentRegistrar componentRegistrar) {
        return componentRegistrar.getComponents();
    }
}
