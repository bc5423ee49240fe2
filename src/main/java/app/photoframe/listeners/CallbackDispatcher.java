package app.photoframe.listeners;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import app.callback.BitmapCallback;
import app.dialog.DispatchRunnable;
import app.dialog.ToolFragment;
import p9.a_2;

/**
 * One class serves many callback interfaces: `kind` picks the behaviour and `target` is cast to
 * the type that behaviour expects, so a kind paired with a target of the wrong type fails with
 * ClassCastException.
 */
public final class CallbackDispatcher implements BitmapCallback, PermissionRequestErrorListener, p5.o_2.c_2, p5.o_2.a_2, a_2, ya.a_2.a_3, be.a_2, be.c_2, be.d_2, OnSuccessListener, ta.a0_2.b_2, Continuation, f5.e, be.b_2 {
    public final int kind;
    public final Object target;

    public CallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object obj) {
        // Only kinds 0 and 1 are matched here; every other kind falls into default, which expects
        // a ta.j0_2 target and an ta.h0_2 argument.
        switch (this.kind) {
            case 0:
                ta.s_2 manager = (ta.s_2) this.target;
                Throwable error = (Throwable) obj;
                manager.b = (wd.h_2) ie.d_2.n;
                return;
            case 1:
                ta.b_2 triggerHandler = (ta.b_2) this.target;
                vb.e response = (vb.e) obj;
                Objects.requireNonNull(triggerHandler);
                // Collects the distinct, non-empty event names from every trigger of every
                // campaign; the HashSet drops duplicates, and TextUtils.isEmpty also skips null
                // names.
                HashSet hashSet = new HashSet();
                Iterator<ub.b_2> it = response.H().iterator();
                while (it.hasNext()) {
                    for (ja.g_2 trigger : it.next().K()) {
                        if (!TextUtils.isEmpty(trigger.E().F())) {
                            hashSet.add(trigger.E().F());
                        }
                    }
                }
                if (hashSet.size() > 50) {
                    y.d_2.a0("Too many contextual triggers defined - limiting to 50");
                }
                y.d_2.Y("Updating contextual triggers for the following analytics events: " + hashSet);
                triggerHandler.c.a(hashSet);
                return;
            default:
                ta.j0_2 cache = (ta.j0_2) this.target;
                ta.h0_2 item = (ta.h0_2) obj;
                ta.h0_2 defaultItem = ta.j0_2.d;
                Objects.requireNonNull(cache);
                cache.c = wd.h_2.g(item);
                return;
        }
    }

    @Override
    public Object apply(Object obj) {
        // Any throwable, checked or not, is rethrown unchanged through sneakyThrow, so apply needs
        // no throws clause.
        try {
            g5.b_2.b_3 response;
            switch (this.kind) {
                case 2:
                    g5.b_2 backend = (g5.b_2) this.target;
                    g5.b_2.a_2 request = (g5.b_2.a_2) obj;
                    Objects.requireNonNull(backend);
                    m5.a_2.e("Making request to: %s", request.a);
                    // Kind 2 POSTs a gzip-compressed JSON body. Failures are turned into a result
                    // with a status code, an optional redirect URL and a long value of 0.
                    HttpURLConnection httpURLConnection = (HttpURLConnection) request.a.openConnection();
                    httpURLConnection.setConnectTimeout(30000);
                    httpURLConnection.setReadTimeout(backend.g);
                    httpURLConnection.setDoOutput(true);
                    // Redirects are not followed here; 301, 302 and 307 are returned to the caller
                    // together with the Location URL.
                    httpURLConnection.setInstanceFollowRedirects(false);
                    httpURLConnection.setRequestMethod("POST");
                    httpURLConnection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.9"));
                    httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
                    httpURLConnection.setRequestProperty("Content-Type", "application/json");
                    httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
                    String str = request.c;
                    if (str != null) {
                        httpURLConnection.setRequestProperty("X-Goog-Api-Key", str);
                    }
                    // The gzip stream is closed before the underlying output stream. A close
                    // failure is added as suppressed, so the first error is the one thrown.
                    try {
                        OutputStream outputStream = httpURLConnection.getOutputStream();
                        try {
                            GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(outputStream);
                            try {
                                backend.a.b(request.b, new BufferedWriter(new OutputStreamWriter(gZIPOutputStream)));
                            } catch (Throwable writeError) {
                                try {
                                    gZIPOutputStream.close();
                                } catch (Throwable closeError) {
                                    writeError.addSuppressed(closeError);
                                }
                                throw writeError;
                            }
                            // Closing the GZIPOutputStream writes the gzip trailer, so it must
                            // happen before the response code is read.
                            gZIPOutputStream.close();
                        } catch (Throwable streamError) {
                            if (outputStream != null) {
                                try {
                                    outputStream.close();
                                } catch (Throwable suppressed) {
                                    streamError.addSuppressed(suppressed);
                                }
                            }
                            throw streamError;
                        }
                        if (outputStream != null) {
                            outputStream.close();
                        }
                    } catch (ConnectException | UnknownHostException connectError) {
                        m5.a_2.c("CctTransportBackend", "Couldn't open connection, returning with 500", connectError);
                        return new g5.b_2.b_3(500, null, 0L);
                    } catch (ca.b_2 | IOException encodeError) {
                        m5.a_2.c("CctTransportBackend", "Couldn't encode request, returning with 400", encodeError);
                        return new g5.b_2.b_3(400, null, 0L);
                    }
                    // An IOException from getResponseCode is not mapped to 400 or 500; it escapes
                    // through the outer catch.
                    int responseCode = httpURLConnection.getResponseCode();
                    m5.a_2.e("Status Code: %d", Integer.valueOf(responseCode));
                    m5.a_2.a("CctTransportBackend", "Content-Type: %s", httpURLConnection.getHeaderField("Content-Type"));
                    m5.a_2.a("CctTransportBackend", "Content-Encoding: %s", httpURLConnection.getHeaderField("Content-Encoding"));
                    if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
                        if (responseCode == 200) {
                            try (InputStream inputStream = httpURLConnection.getInputStream()) {
                                // The body is decompressed only when the server reports gzip in
                                // Content-Encoding, even though gzip was requested.
                                InputStream responseStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream;
                                try {
                                    response = new g5.b_2.b_3(responseCode, null, ((h5.h_2) h5.n_2.a(new BufferedReader(new InputStreamReader(responseStream)))).a);
                                } catch (Throwable readError) {
                                    if (responseStream != null) {
                                        try {
                                            responseStream.close();
                                        } catch (Throwable closeError) {
                                            readError.addSuppressed(closeError);
                                        }
                                    }
                                    throw readError;
                                }
                                if (responseStream != null) {
                                    responseStream.close();
                                }
                            }
                        } else {
                            response = new g5.b_2.b_3(responseCode, null, 0L);
                        }
                        return response;
                    }
                    // With no Location header this is null, new URL then fails, and the exception
                    // escapes apply.
                    String headerField = httpURLConnection.getHeaderField("Location");
                    return new g5.b_2.b_3(responseCode, new URL(headerField), 0L);
                case 5:
                    p5.o_2 eventStore = (p5.o_2) this.target;
                    Cursor cursor = (Cursor) obj;
                    f5.b_2 encoding = p5.o_2.x;
                    Objects.requireNonNull(eventStore);
                    // Passes column 0 (int) and column 1 (string) of each row to eventStore.h with
                    // MAX_RETRIES_REACHED; an empty cursor does nothing.
                    while (cursor.moveToNext()) {
                        eventStore.h(cursor.getInt(0), l5.c_2.a_2.MAX_RETRIES_REACHED, cursor.getString(1));
                    }
                    return null;
                case 9:
                    TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.target;
                    Throwable throwable = (Throwable) obj;
                    // setException accepts only Exception, so Errors and other non-Exception
                    // throwables are wrapped in a RuntimeException.
                    if (throwable instanceof Exception) {
                        taskCompletionSource.setException((Exception) throwable);
                    } else {
                        taskCompletionSource.setException(new RuntimeException(throwable));
                    }
                    return ie.d_2.n;
                case 10:
                    ta.x_2 messageStream = (ta.x_2) this.target;
                    String trigger = (String) obj;
                    ta.e cacheClient = messageStream.c;
                    Objects.requireNonNull(cacheClient);
                    s9.h_2 cacheSupplier = new s9.h_2(cacheClient, 2);
                    ie.i cachedMaybe = new ie.i<>(cacheSupplier);
                    wd.h_2 storageRead = cacheClient.a.a(vb.e.J());
                    ja.m_2 cacheWriter = new ja.m_2(cacheClient, 1);
                    de.a_2.c_2 emptyConsumer = de.a_2.d;
                    ie.q storedMaybe = new ie.q<>(storageRead, cacheWriter, emptyConsumer);
                    ie.t_2 cacheOrStorage = new ie.t_2<>(cachedMaybe, storedMaybe);
                    ja.m_2 cacheFilter = new ja.m_2(cacheClient, 8);
                    ie.e filteredCache = new ie.e<>(cacheOrStorage, cacheFilter);
                    EventDispatcher cacheErrorHandler = new EventDispatcher(cacheClient, 0);
                    ie.q checkedCache = new ie.q<>(filteredCache, emptyConsumer, cacheErrorHandler);
                    ta.m_2 cacheSuccessLogger = ta.m_2.u;
                    ie.q loggedCache = new ie.q<>(checkedCache, cacheSuccessLogger, emptyConsumer);
                    ta.u cacheErrorLogger = ta.u.u;
                    wd.h_2 cachedCampaigns = new ie.q<>(loggedCache, emptyConsumer, cacheErrorLogger).h(ie.d_2.n);
                    EventDispatcher cacheStorer = new EventDispatcher(messageStream, 1);
                    EventDispatcher campaignCallback = new EventDispatcher(messageStream, 14);
                    ta.v_2 campaignFilter = new ta.v_2(messageStream, trigger, 0);
                    ta.w_2 campaignSelector = new ta.w_2(messageStream, trigger, campaignCallback, campaignFilter);
                    wd.h_2 impressionsRead = messageStream.g.a();
                    ta.u impressionErrorLogger = ta.u.v;
                    wd.h_2 impressions = new ie.q<>(impressionsRead, emptyConsumer, impressionErrorLogger).c(vb.b_2.G()).h(wd.h_2.g(vb.b_2.G()));
                    Task<String> id = messageStream.m.getId();
                    Executor idExecutor = messageStream.o;
                    com.applovin.impl.mediation.debugger.ui.a.m_2 idAdapter = new com.applovin.impl.mediation.debugger.ui.a.m_2(id, idExecutor, 6);
                    ie.c_2 idMaybe = new ie.c_2<>(idAdapter);
                    Task token = messageStream.m.getToken();
                    Executor tokenExecutor = messageStream.o;
                    com.applovin.impl.mediation.debugger.ui.a.m_2 tokenAdapter = new com.applovin.impl.mediation.debugger.ui.a.m_2(token, tokenExecutor, 6);
                    ie.c_2 tokenMaybe = new ie.c_2<>(tokenAdapter);
                    de.a_2.a_3 zipper = new de.a_2.a_3<>();
                    // The installation id task and the token task are combined into one source,
                    // and that source runs on messageStream.f.a.
                    wd.k_2[] sources = {idMaybe, tokenMaybe};
                    ie.v_2 installation = new ie.v_2<>(sources, zipper);
                    wd.o_2 scheduler = messageStream.f.a;
                    Objects.requireNonNull(scheduler, "scheduler is null");
                    ie.o_2 scheduledInstallation = new ie.o_2<>(installation, scheduler);
                    com.applovin.exoplayer2.a.x_2 fetcher = new com.applovin.exoplayer2.a.x_2(messageStream, scheduledInstallation, 10);
                    ta.n0_2 deviceState = messageStream.k;
                    wd.d_2 result;
                    // When deviceState.c is set, only the "ON_FOREGROUND" trigger forces a service
                    // fetch; otherwise deviceState.b alone decides. The log labels b as test
                    // device and c as fresh install.
                    if (deviceState.c ? trigger.equals("ON_FOREGROUND") : deviceState.b) {
                        y.d_2.a0(String.format("Forcing fetch from service rather than cache. Test Device: %s | App Fresh Install: %s", Boolean.valueOf(messageStream.k.b), Boolean.valueOf(messageStream.k.c)));
                        ie.h_2 fetched = new ie.h_2<>(impressions, fetcher);
                        ie.h_2 selected = new ie.h_2<>(fetched, campaignSelector);
                        // A chain that is an ee.b_2 supplies its own value through b() and is not
                        // wrapped in ie.u.
                        result = (Object) selected instanceof ee.b_2 ? ((ee.b_2) (Object) selected).b() : new ie.u<>(selected);
                    } else {
                        y.d_2.Y("Attempting to fetch campaigns using cache");
                        // On the cache path the service is fetched only as the alternative to
                        // cachedCampaigns, and the fetched result goes through cacheStorer.
                        ie.h_2 fetchedFromService = new ie.h_2<>(impressions, fetcher);
                        ie.q storedFetch = new ie.q<>(fetchedFromService, cacheStorer, emptyConsumer);
                        ie.t_2 cacheOrFetch = new ie.t_2<>(cachedCampaigns, storedFetch);
                        ie.h_2 selectedFromCache = new ie.h_2<>(cacheOrFetch, campaignSelector);
                        result = (Object) selectedFromCache instanceof ee.b_2 ? ((ee.b_2) (Object) selectedFromCache).b() : new ie.u<>(selectedFromCache);
                    }
                    return result;
                case 12:
                    ub.b_2 campaign = (ub.b_2) this.target;
                    Boolean bool = (Boolean) obj;
                    // Returns the target campaign whatever Boolean arrives.
                    return campaign;
                default:
                    hb.j_2 sessionLogger = (hb.j_2) this.target;
                    hb.r_2 sessionEvent = (hb.r_2) obj;
                    Objects.requireNonNull(sessionLogger);
                    hb.s_2 sessionEvents = hb.s_2.a;
                    String encoded = hb.s_2.b.a(sessionEvent);
                    Log.d("EventGDTLogger", "Session Event: " + encoded);
                    // The encoded session event is returned as bytes in the charset pf.a_2.a.
                    byte[] bytes = encoded.getBytes(pf.a_2.a);
                    return bytes;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns true for "ON_FOREGROUND" when campaign.H() holds. Otherwise it is true only if some
     * trigger's F() text or E().F() equals the event name, so a campaign with no triggers gives
     * false.
     */
    @Override
    public boolean f(Object obj) {
        String eventName = (String) this.target;
        ub.b_2 campaign = (ub.b_2) obj;
        if (!eventName.equals("ON_FOREGROUND") || !campaign.H()) {
            Iterator<ja.g_2> it = campaign.K().iterator();
            while (it.hasNext()) {
                ja.g_2 trigger = it.next();
                if (trigger.F().toString().equals(eventName) || trigger.E().F().equals(eventName)) {
                    y.d_2.Y(String.format("The event %s is contained in the list of triggers", eventName));
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public void onSuccess(Object obj) {
        // Swapping in DISPOSED delivers the result at most once, even if callbacks race. A null
        // result is delivered as a NullPointerException, and the previous resource is released in
        // every case.
        ie.c_2.a_2 emitter = (ie.c_2.a_2) ((wd.i) this.target);
        Object current = emitter.get();
        ce.b_2 disposed = ce.b_2.DISPOSED;
        if (current != disposed) {
            yd.b_2 previous = (yd.b_2) emitter.getAndSet(disposed);
            if (previous != disposed) {
                try {
                    if (obj == null) {
                        emitter.n.a(new NullPointerException("onSuccess called with null. Null values are generally not allowed in 2.x operators and sources."));
                    } else {
                        emitter.n.onSuccess(obj);
                    }
                } finally {
                    if (previous != null) {
                        previous.i();
                    }
                }
            }
        }
        emitter.j();
    }

    /**
     * The target must be a Bitmap array of length at least 1; only index 0 is written.
     */
    @Override
    public void onBitmapReady(Bitmap bitmap) {
        ((Bitmap[]) this.target)[0] = bitmap;
    }

    public void handleBytes(byte[] data) {
        f5.f_2 transport = (f5.f_2) this.target;
        f5.c_2 event = f5.c_2.d(data);
        ((i5.s_2) transport).b(event);
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        try {
            IOException error;
            eb.o_2 rpc = (eb.o_2) this.target;
            Objects.requireNonNull(rpc);
            // getResult(IOException.class) rethrows an IOException the task failed with as it is,
            // not wrapped.
            Bundle bundle = (Bundle) task.getResult(IOException.class);
            // Precedence is registration_id, then unregistered, then error. "RST" maps to
            // INSTANCE_ID_RESET and any other error text is thrown as is; a null bundle, or one
            // with none of these keys, gives SERVICE_NOT_AVAILABLE.
            if (bundle != null) {
                String string = bundle.getString("registration_id");
                if (string != null) {
                    return string;
                }
                String string2 = bundle.getString("unregistered");
                if (string2 != null) {
                    return string2;
                }
                String string3 = bundle.getString("error");
                if ("RST".equals(string3)) {
                    error = new IOException("INSTANCE_ID_RESET");
                } else {
                    if (string3 != null) {
                        throw new IOException(string3);
                    }
                    Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                    error = new IOException("SERVICE_NOT_AVAILABLE");
                }
                throw error;
            }
            throw new IOException("SERVICE_NOT_AVAILABLE");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void c(Bundle bundle) {
        ((n9.a_2) this.target).b.c(bundle);
    }

    @Override // com.karumi.dexter.listener.PermissionRequestErrorListener
    public void onError(DexterError dexterError) {
        Toast.makeText(((ToolFragment) this.target).activity, "Error occurred! ", 0).show();
    }

    @Override
    public void d(ya.b_2 provider) {
        o9.c_2 componentProxy = (o9.c_2) this.target;
        Objects.requireNonNull(componentProxy);
        // 3 is Log.DEBUG.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        componentProxy.b.set((o9.a_2) provider.get());
    }

    @Override
    public void run() {
        ta.n_2 impressionTask = (ta.n_2) this.target;
        ta.a0_2 metricsLogger = impressionTask.f;
        xa.i message = impressionTask.h;
        Objects.requireNonNull(metricsLogger);
        // Impression metrics are recorded only when message.b.c is false, but the listeners below
        // are notified in both cases.
        if (!message.b.c) {
            metricsLogger.c.getId().addOnSuccessListener(metricsLogger.g, new com.applovin.exoplayer2.a.x_2(metricsLogger, message, 11));
            boolean conversion = false;
            // An impression counts as a conversion when c returns false for every action the
            // layout has: both actions for CARD, one for the others. Unknown types log a message
            // and stay false.
            switch (message.a) {
                case CARD:
                    xa.f_2 card = (xa.f_2) message;
                    boolean primaryUnset = !metricsLogger.c(card.g);
                    if (!metricsLogger.c(card.h) && primaryUnset) {
                        conversion = true;
                    }
                    break;
                case MODAL:
                    if (!metricsLogger.c(((xa.j_2) message).g)) {
                        conversion = true;
                    }
                    break;
                case BANNER:
                    if (!metricsLogger.c(((xa.c_2) message).g)) {
                        conversion = true;
                    }
                    break;
                case IMAGE_ONLY:
                    if (!metricsLogger.c(((xa.h_2) message).e)) {
                        conversion = true;
                    }
                    break;
                default:
                    y.d_2.Z("Unable to determine if impression should be counted as conversion.");
                    break;
            }
            metricsLogger.d(message, "fiam_impression", conversion);
        }
        ta.i listeners = metricsLogger.f;
        for (ta.i.e listener : (Collection<ta.i.e>) listeners.e.values()) {
            // Each listener is dispatched separately on the listeners.a executor.
            listeners.a.execute(new DispatchRunnable(listener, message, 8));
        }
    }

    // Rethrows a checked exception from methods whose signatures do not declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the throwable passes through unwrapped. The
        // RuntimeException return type exists only so callers can write "throw sneakyThrow(...)";
        // nothing is ever returned.
        throw (T) thrown;
    }
}
