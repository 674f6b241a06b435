/*
 * Bundles many small background jobs into one Runnable: each constructor records a numeric type
 * code and up to three untyped objects, and run() switches on the code to cast those objects back
 * and carry out one job. The jobs cover measurement work (saving default event parameters, running
 * events through an EES instance, user and conditional properties, fetching the app instance id),
 * an HTTP download whose result goes back through onResponse, and ad signal, lifecycle, animation
 * and session callbacks. The three fields mean different things for each type, so a task only
 * works if it was built with the constructor that matches its type. Nothing is shared between
 * tasks beyond the objects passed in.
 */
package app.background.jobs;

import android.animation.ValueAnimator;
import android.app.Service;
import android.app.job.JobParameters;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteException;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.google.android.gms.internal.ads.zzbsm;
import com.google.android.gms.internal.ads.zzbzs;
import com.google.android.gms.internal.ads.zzcku;
import com.google.android.gms.internal.ads.zzdzq;
import com.google.android.gms.internal.ads.zzdzu;
import com.google.android.gms.internal.measurement.zzaa;
import com.google.android.gms.internal.measurement.zzc;
import com.google.android.gms.internal.measurement.zzcf;
import com.google.android.gms.internal.measurement.zzd;
import com.google.android.gms.internal.measurement.zzfe;
import com.google.android.gms.internal.measurement.zzfr;
import com.google.android.gms.internal.measurement.zzfs;
import com.google.android.gms.internal.measurement.zzfv;
import com.google.android.gms.internal.measurement.zzfw;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A single Runnable class covers every job, so one executor or handler can run any of them. The
 * type chosen at construction decides which branch of run() executes.
 */
public final class DispatchTask implements Runnable {
    /**
     * Fixed at construction. Codes 0 to 19 have their own case in run(), and any other value falls
     * through to the default session-result branch.
     */
    public final int type;
    /**
     * Payload slot whose meaning depends on type. For example, it holds the app id for type 0, the
     * HttpFetcher for type 5 and the ServiceConnector for type 8.
     */
    public Object primary;
    public Object target;
    public Object extra;

    /**
     * Type 11 sets no fields here, so target, primary and extra must be assigned from outside
     * before run() is called. run() casts them to BackgroundCall, ResultCallback and Handler.
     */
    public DispatchTask() { type = 11; }
    /**
     * Used for type 8, which sends default event parameters through the connector's remote
     * service.
     */
    public DispatchTask(ServiceConnector connector, AppInfo appInfo, Bundle params) { type = 8; primary = connector; target = appInfo; extra = params; }
    /**
     * Maps its arguments differently from the four-object constructor: first goes to target, the
     * Parcelable to extra and second to primary.
     */
    public DispatchTask(Object first, Parcelable parcelable, Object second, int kind) { type = kind; target = first; extra = parcelable; primary = second; }
    /**
     * Arguments map in call order: first to target, second to primary and third to extra.
     */
    public DispatchTask(Object first, Object second, Object third, int kind) { type = kind; target = first; primary = second; extra = third; }
    /**
     * The boolean is never read and only selects this overload. Here the arguments map as first to
     * extra, second to target and third to primary.
     */
    public DispatchTask(Object first, Object second, Object third, int kind, boolean reordered) { type = kind; extra = first; target = second; primary = third; }
    /**
     * Type 5: primary keeps the fetcher so that run() can open the URL and onResponse() can reach
     * the fetcher's scheduler.
     */
    public DispatchTask(HttpFetcher fetcher, String appId, URL url, callbacks.FetchCallback callback) {
        type = 5;
        primary = fetcher;
        // appId is passed here and is not stored in any field.
        com.google.android.gms.common.internal.G_2.e(appId);
        target = url;
        extra = callback;
    }
    /**
     * Type 13. The bounds argument is not stored, and run() only uses the view, the state and the
     * animator.
     */
    public DispatchTask(View view, animation.AnimationBounds bounds, animation.AnimationState state, ValueAnimator animator) { type = 13; target = view; primary = state; extra = animator; }

    /**
     * Type 16: merges the action and each non-empty key/value pair into the map returned by the
     * reporter, then passes the map back through zzb. A later pair with the same key overwrites an
     * earlier one, and the action entry can be overwritten by a pair whose key is "action".
     */
    private final void appendEventParams() {
        String action = (String) primary;
        Pair[] params = (Pair[]) extra;
        zzdzu reporter = (zzdzq) target;
        Map map = reporter.zzd();
        if (!TextUtils.isEmpty("action") && !TextUtils.isEmpty(action)) {
            map.put("action", action);
        }
        for (int i = 0; i < params.length; i++) {
            Pair pair = params[i];
            String first = (String) pair.first;
            String second = (String) pair.second;
            // A pair whose key or value is null or empty is skipped, not stored.
            if (!TextUtils.isEmpty(first) && !TextUtils.isEmpty(second)) {
                map.put(first, second);
            }
        }
        reporter.zzb(map);
    }

    /**
     * Type 18: replays the lifecycle callbacks in order up to the recorded state. For example,
     * state 3 calls onCreate, onStart and onResume, while state 5 also calls onStop and onDestroy.
     * Each threshold is checked separately, so state 0 calls nothing.
     */
    private final void dispatchLifecycle() {
        com.google.android.gms.common.api.internal.l_2 callback = (com.google.android.gms.common.api.internal.l_2) target;
        lifecycle.LifecycleState lifecycleState = (lifecycle.LifecycleState) extra;
        if (lifecycleState.state > 0) {
            Bundle saved = (Bundle) lifecycleState.savedState;
            // The saved instance bundle is looked up by the key in primary. If no saved state was
            // recorded, onCreate gets null.
            callback.onCreate(saved != null ? saved.getBundle((String) primary) : null);
        }
        if (lifecycleState.state >= 2) callback.onStart();
        if (lifecycleState.state >= 3) callback.onResume();
        if (lifecycleState.state >= 4) callback.onStop();
        if (lifecycleState.state >= 5) callback.onDestroy();
    }

    /**
     * Receives the outcome of the type 5 download on the network thread and re-posts it to the
     * scheduler's worker thread. The callback therefore never runs on the thread that did the I/O.
     * At most one of error and body is non-null.
     */
    public void onResponse(int code, IOException error, byte[] body, Map headers) {
        WorkScheduler scheduler = ((MeasurementRuntime) ((HttpFetcher) primary).owner).scheduler;
        MeasurementRuntime.verifyActive(scheduler);
        scheduler.runOnWorker(new ResponseDelivery(this, code, error, body, headers));
    }

    @Override
    public final void run() {
        switch (type) {
            // The copy made from params is filtered before it is stored, and the caller's bundle
            // is not iterated.
            case 0: {
                // Stores the default event parameters of an app
                MeasurementServiceBinder binder = (MeasurementServiceBinder) target;
                String appId = (String) primary;
                Bundle params = (Bundle) extra;
                EventStore store = binder.engine.store;
                // Store access has to happen on the worker thread after initialization, and these
                // checks enforce that before anything is read or written.
                MeasurementEngine.ensureInitialized(store);
                store.assertWorkerThread();
                store.assertInitialized();
                MeasurementRuntime runtime = (MeasurementRuntime) store.owner;
                com.google.android.gms.common.internal.G_2.e(appId);
                com.google.android.gms.common.internal.G_2.e("dep");
                TextUtils.isEmpty("");
                EventParams eventParams;
                if (params != null && !params.isEmpty()) {
                    Bundle bundle = new Bundle(params);
                    Iterator<String> iterator = bundle.keySet().iterator();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        // Entries with null keys are dropped with an error log, and the loop moves
                        // on to the next key.
                        if (key == null) {
                            EventLogger logger = runtime.logger;
                            MeasurementRuntime.verifyActive(logger);
                            logger.error.log("Param name can't be null");
                            iterator.remove();
                            continue;
                        }
                        MeasurementUtils utils = runtime.utils;
                        MeasurementRuntime.verifyComponent(utils);
                        // Each value is normalized against its key. A null result means the value
                        // type is not accepted, and the entry is removed. Otherwise the normalized
                        // value replaces the original under the same key.
                        Object value = utils.normalizeValue(bundle.get(key), key);
                        if (value == null) {
                            EventLogger logger = runtime.logger;
                            MeasurementRuntime.verifyActive(logger);
                            logger.warn.logArg("Param value can't be null", runtime.nameFormatter.formatParamName(key));
                            iterator.remove();
                            continue;
                        }
                        MeasurementUtils valueUtils = runtime.utils;
                        MeasurementRuntime.verifyComponent(valueUtils);
                        valueUtils.putValue(bundle, key, value);
                    }
                    eventParams = new EventParams(bundle);
                } else {
                    Bundle bundle = new Bundle();
                    eventParams = new EventParams(bundle);
                }
                BaseBundle savedParams = eventParams.bundle;
                ProtoHelper protoHelper = store.engine.protoHelper;
                MeasurementEngine.ensureInitialized(protoHelper);
                // The filtered parameters are serialized into one message: one parameter entry per
                // key, with its value set by the proto helper. The resulting bytes are the stored
                // blob.
                zzfr builder = zzfs.zze();
                builder.zzl(0L);
                for (String key : savedParams.keySet()) {
                    zzfv param = zzfw.zze();
                    param.zzj(key);
                    Object value = savedParams.get(key);
                    com.google.android.gms.common.internal.G_2.h(value);
                    protoHelper.setParamValue(param, value);
                    builder.zze(param);
                }
                byte[] data = ((zzfs) builder.zzaE()).zzbv();
                EventLogger logger = runtime.logger;
                MeasurementRuntime.verifyActive(logger);
                logger.verbose.logArgs(runtime.nameFormatter.formatName(appId), "Saving default event parameters, appId, data size", data.length);
                ContentValues values = new ContentValues();
                values.put("app_id", appId);
                values.put("parameters", data);
                try {
                    // Conflict algorithm 5 is SQLiteDatabase.CONFLICT_REPLACE, so a row that
                    // conflicts is replaced, not rejected. A return of -1 and a SQLiteException
                    // are both only logged, so the task itself never fails.
                    if (store.getDatabase().insertWithOnConflict("default_event_params", null, values, 5) == -1L) {
                        MeasurementRuntime.verifyActive(logger);
                        logger.error.logArg("Failed to insert default event parameters (got -1). appId", EventLogger.wrapAppId(appId));
                    }
                } catch (SQLiteException e) {
                    MeasurementRuntime.verifyActive(logger);
                    logger.error.logArgs(EventLogger.wrapAppId(appId), "Error storing default event parameters. appId", e);
                }
                return;
            }
            case 1: {
                // Type 1: a conditional property whose inner value is null is treated as a removal
                // request, and anything else is set. The type 4 branch follows the same rule.
                AppInfo appInfo = (AppInfo) extra;
                MeasurementEngine engine = ((MeasurementServiceBinder) target).engine;
                engine.verifyReady();
                ConditionalProperty conditionalProperty = (ConditionalProperty) primary;
                if (conditionalProperty.property.getValue() == null) {
                    engine.removeConditionalProperty(conditionalProperty, appInfo);
                } else {
                    engine.setConditionalProperty(conditionalProperty, appInfo);
                }
                return;
            }
            case 2: {
                // Runs the event through the app's EES config, if one is loaded
                MeasurementServiceBinder binder = (MeasurementServiceBinder) target;
                MeasurementEngine engine = binder.engine;
                AnalyticsEvent event = (AnalyticsEvent) primary;
                String name = event.name;
                EventParams params = event.params;
                // A campaign event whose source marker is one of the two referrer strings is
                // renamed to _cmpx. Its parameters, origin and timestamp are kept, so it is logged
                // but under a different name.
                if ("_cmp".equals(name) && params != null) {
                    BaseBundle bundle = params.bundle;
                    if (bundle.size() != 0) {
                        String string = bundle.getString("_cis");
                        if ("referrer broadcast".equals(string) || "referrer API".equals(string)) {
                            engine.getLogger().debug.logArg("Event has been filtered ", event.toString());
                            EventParams eventParams = event.params;
                            String origin = event.origin;
                            long timestamp = event.timestamp;
                            event = new AnalyticsEvent("_cmpx", eventParams, origin, timestamp);
                        }
                    }
                }
                String eventName = event.name;
                AppInfo appInfo = (AppInfo) extra;
                ConfigStore configStore = engine.configStore;
                ProtoHelper protoHelper = engine.protoHelper;
                MeasurementEngine.ensureInitialized(configStore);
                String packageName = appInfo.packageName;
                // The config is looked up by package name. When there is no package name, no
                // stored config, or the config's zza() returns 0, the event goes straight to
                // handleEvent without EES.
                zzfe config = TextUtils.isEmpty(packageName) ? null : (zzfe) configStore.configs.get(packageName);
                if (config == null || config.zza() == 0) {
                    binder.handleEvent(event, appInfo);
                    return;
                }
                engine.getLogger().verbose.logArg("EES config found for", packageName);
                ConfigStore eesStore = engine.configStore;
                MeasurementEngine.ensureInitialized(eesStore);
                zzc ees;
                if (TextUtils.isEmpty(packageName)) {
                    ees = null;
                } else {
                    ees = (zzc) eesStore.eesInstances.get(packageName);
                }
                if (ees != null) {
                    boolean applied = false;
                    try {
                        MeasurementEngine.ensureInitialized(protoHelper);
                        // The EES event is built from a copy of the parameters. Its name is first
                        // translated through the EventNames source/target tables and falls back to
                        // the original name when there is no mapping.
                        HashMap map = ProtoHelper.toMap(event.params.copyBundle(), true);
                        String mappedName = EventNames.translate(eventName, EventNames.sourceNames, EventNames.targetNames);
                        String eesName = mappedName == null ? eventName : mappedName;
                        long timestamp = event.timestamp;
                        zzaa eesEvent = new zzaa(eesName, timestamp, map);
                        // applied stays false if the EES call throws zzd, so an error falls back
                        // to logging the unmodified event.
                        applied = ees.zze(eesEvent);
                    } catch (zzd e) {
                        engine.getLogger().error.logArgs(appInfo.appId, "EES error. appId, eventName", eventName);
                    }
                    if (!applied) {
                        engine.getLogger().verbose.logArg("EES was not applied to event", eventName);
                        binder.handleEvent(event, appInfo);
                    } else {
                        // When EES reports an edit, the edited event is logged in place of the
                        // original, and otherwise the original is logged. In both cases this
                        // happens before any created events.
                        if (ees.zzg()) {
                            engine.getLogger().verbose.logArg("EES edited event", eventName);
                            MeasurementEngine.ensureInitialized(protoHelper);
                            binder.handleEvent(ProtoHelper.toEvent(ees.zza().zzb()), appInfo);
                        } else {
                            binder.handleEvent(event, appInfo);
                        }
                        // Each extra event that EES created is converted back and logged
                        // separately after the main event, in list order.
                        if (ees.zzf()) {
                            for (zzaa createdEvent : (List<zzaa>) ees.zza().zzc()) {
                                engine.getLogger().verbose.logArg("EES logging created event", createdEvent.zzd());
                                MeasurementEngine.ensureInitialized(protoHelper);
                                binder.handleEvent(ProtoHelper.toEvent(createdEvent), appInfo);
                            }
                        }
                    }
                } else {
                    engine.getLogger().verbose.logArg("EES not loaded for", packageName);
                    binder.handleEvent(event, appInfo);
                }
                return;
            }
            case 3: {
                // Type 3: verifies the engine is ready, then hands the event to the engine for the
                // app id held in primary.
                MeasurementEngine engine = ((MeasurementServiceBinder) target).engine;
                engine.verifyReady();
                engine.handleEventForApp((AnalyticsEvent) extra, (String) primary);
                return;
            }
            case 4: {
                AppInfo appInfo = (AppInfo) extra;
                MeasurementEngine engine = ((MeasurementServiceBinder) target).engine;
                engine.verifyReady();
                UserProperty userProperty = (UserProperty) primary;
                if (userProperty.getValue() == null) {
                    engine.removeUserProperty(userProperty, appInfo);
                } else {
                    engine.setUserProperty(userProperty, appInfo);
                }
                return;
            }
            case 5: {
                // Downloads the URL and hands the response over to the worker thread
                ads.BaseComponent fetcher = (HttpFetcher) primary;
                // runtime and settings are the same owner object, read twice.
                MeasurementRuntime runtime = (MeasurementRuntime) fetcher.owner;
                MeasurementRuntime settings = (MeasurementRuntime) fetcher.owner;
                WorkScheduler scheduler = runtime.scheduler;
                MeasurementRuntime.verifyActive(scheduler);
                // The blocking download must run on the scheduler's network thread, and this check
                // enforces it before any connection is opened.
                scheduler.verifyNetworkThread();
                int responseCode = 0;
                Map<String, List<String>> headers = null;
                HttpURLConnection connection = null;
                byte[] body;
                try {
                    URLConnection urlConnection = ((URL) target).openConnection();
                    if (!(urlConnection instanceof HttpURLConnection)) {
                        throw new IOException("Failed to obtain HTTP connection");
                    }
                    connection = (HttpURLConnection) urlConnection;
                    connection.setDefaultUseCaches(false);
                    settings.getClass();
                    // Both timeouts are in milliseconds, about one minute each. Redirects are not
                    // followed, so a 3xx response is reported with its own code and body.
                    connection.setConnectTimeout(60000);
                    settings.getClass();
                    connection.setReadTimeout(61000);
                    connection.setInstanceFollowRedirects(false);
                    connection.setDoInput(true);
                    // responseCode and headers are read before the body. A failure while reading
                    // the body is therefore still reported with the real code and headers, while a
                    // failure before this line reports code 0 and null headers.
                    responseCode = connection.getResponseCode();
                    headers = connection.getHeaderFields();
                    InputStream stream = null;
                    try {
                        ByteArrayOutputStream out = new ByteArrayOutputStream();
                        stream = connection.getInputStream();
                        byte[] buffer = new byte[1024];
                        int read;
                        // The body is copied in 1024-byte chunks until read() returns -1 at end of
                        // stream. The stream is closed in the finally block even when reading
                        // fails.
                        while ((read = stream.read(buffer)) > 0) {
                            out.write(buffer, 0, read);
                        }
                        body = out.toByteArray();
                    } finally {
                        if (stream != null) {
                            stream.close();
                        }
                    }
                } catch (IOException e) {
                    // An I/O failure is reported with the exception and a null body, and the task
                    // returns normally.
                    if (connection != null) connection.disconnect();
                    onResponse(responseCode, e, null, headers);
                    return;
                } catch (Throwable e) {
                    // Any other throwable is still reported, with a null body and no exception
                    // object, before it is rethrown. The response path always hears about the
                    // attempt.
                    if (connection != null) connection.disconnect();
                    onResponse(responseCode, null, null, headers);
                    throw e;
                }
                // On success the connection is released before the body is delivered.
                connection.disconnect();
                onResponse(responseCode, null, body, headers);
                return;
            }
            case 6: {
                // Fetches the app instance id and wakes up the thread waiting on the reference
                AtomicReference ref;
                ref = (AtomicReference) target;
                // Another thread is expected to wait on this same reference. Every exit path from
                // the synchronized block calls notify so that the waiter wakes up, and the value
                // in the reference is the result it reads.
                synchronized (ref) {
                    try {
                        try {
                            Preferences preferences = ((MeasurementRuntime) ((ServiceConnector) extra).owner).preferences;
                            MeasurementRuntime.verifyComponent(preferences);
                            // Without analytics storage consent, no id is requested. The cached
                            // id, the persisted id and the reference are all cleared to null.
                            if (!preferences.getConsent().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                                EventLogger logger = ((MeasurementRuntime) ((ServiceConnector) extra).owner).logger;
                                MeasurementRuntime.verifyActive(logger);
                                logger.info.log("Analytics storage consent denied; will not get app instance id");
                                InstanceIdCache idCache = ((MeasurementRuntime) ((ServiceConnector) extra).owner).instanceIdCache;
                                MeasurementRuntime.verifyInitialized(idCache);
                                idCache.cachedId.set(null);
                                Preferences storedPreferences = ((MeasurementRuntime) ((ServiceConnector) extra).owner).preferences;
                                MeasurementRuntime.verifyComponent(storedPreferences);
                                storedPreferences.appInstanceId.setValue(null);
                                ((AtomicReference) target).set(null);
                                ((AtomicReference) target).notify();
                                return;
                            }
                            ServiceConnector connector = (ServiceConnector) extra;
                            RemoteMeasurementService service = connector.service;
                            // With no bound remote service, the error is logged and the waiter is
                            // woken without a new value being set.
                            if (service == null) {
                                EventLogger logger = ((MeasurementRuntime) connector.owner).logger;
                                MeasurementRuntime.verifyActive(logger);
                                logger.error.log("Failed to get app instance id");
                                ((AtomicReference) target).notify();
                                return;
                            }
                            AppInfo appInfo = (AppInfo) primary;
                            ((AtomicReference) target).set(service.getAppInstanceId(appInfo));
                            String appInstanceId = (String) ((AtomicReference) target).get();
                            if (appInstanceId != null) {
                                InstanceIdCache idCache = ((MeasurementRuntime) ((ServiceConnector) extra).owner).instanceIdCache;
                                MeasurementRuntime.verifyInitialized(idCache);
                                idCache.cachedId.set(appInstanceId);
                                Preferences storedPreferences = ((MeasurementRuntime) ((ServiceConnector) extra).owner).preferences;
                                MeasurementRuntime.verifyComponent(storedPreferences);
                                storedPreferences.appInstanceId.setValue(appInstanceId);
                            }
                            ((ServiceConnector) extra).touch();
                            ref = (AtomicReference) target;
                        } catch (RemoteException e) {
                            EventLogger logger = ((MeasurementRuntime) ((ServiceConnector) extra).owner).logger;
                            MeasurementRuntime.verifyActive(logger);
                            logger.error.logArg("Failed to get app instance id", e);
                            ref = (AtomicReference) target;
                        }
                        ref.notify();
                    } catch (Throwable e) {
                        ((AtomicReference) target).notify();
                        throw e;
                    }
                }
                return;
            }
            // Type 7 does the same lookup as type 6 but returns the id through a callback. There
            // is no waiting thread.
            case 7: {
                AppInfo appInfo = (AppInfo) target;
                zzcf callback = (zzcf) primary;
                ServiceConnector connector = (ServiceConnector) extra;
                MeasurementRuntime runtime = (MeasurementRuntime) connector.owner;
                String appInstanceId = null;
                try {
                    Preferences preferences = runtime.preferences;
                    MeasurementRuntime.verifyComponent(preferences);
                    // Consent denial clears the cached and persisted ids, and the callback then
                    // receives null.
                    if (!preferences.getConsent().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                        EventLogger logger = runtime.logger;
                        MeasurementRuntime.verifyActive(logger);
                        logger.info.log("Analytics storage consent denied; will not get app instance id");
                        InstanceIdCache idCache = runtime.instanceIdCache;
                        MeasurementRuntime.verifyInitialized(idCache);
                        idCache.cachedId.set(null);
                        Preferences storedPreferences = runtime.preferences;
                        MeasurementRuntime.verifyComponent(storedPreferences);
                        storedPreferences.appInstanceId.setValue(null);
                    } else {
                        RemoteMeasurementService service = connector.service;
                        if (service == null) {
                            EventLogger logger = runtime.logger;
                            MeasurementRuntime.verifyActive(logger);
                            logger.error.log("Failed to get app instance id");
                        } else {
                            // A non-null id from the service is cached and persisted just as in
                            // type 6.
                            appInstanceId = service.getAppInstanceId(appInfo);
                            if (appInstanceId != null) {
                                InstanceIdCache idCache = runtime.instanceIdCache;
                                MeasurementRuntime.verifyInitialized(idCache);
                                idCache.cachedId.set(appInstanceId);
                                Preferences storedPreferences = runtime.preferences;
                                MeasurementRuntime.verifyComponent(storedPreferences);
                                storedPreferences.appInstanceId.setValue(appInstanceId);
                            }
                            connector.touch();
                        }
                    }
                } catch (RemoteException e) {
                    EventLogger logger = runtime.logger;
                    MeasurementRuntime.verifyActive(logger);
                    logger.error.logArg("Failed to get app instance id", e);
                } finally {
                    // The finally block delivers on every exit path. The callback gets the
                    // service's id, or null after consent denial, a missing service or a remote
                    // failure.
                    MeasurementUtils utils = runtime.utils;
                    MeasurementRuntime.verifyComponent(utils);
                    utils.deliverString(appInstanceId, callback);
                }
                return;
            }
            case 8: {
                // Type 8: forwards the default event parameters bundle to the remote service. A
                // missing service and a remote failure are both only logged.
                AppInfo appInfo = (AppInfo) target;
                ServiceConnector connector = (ServiceConnector) primary;
                RemoteMeasurementService service = connector.service;
                MeasurementRuntime runtime = (MeasurementRuntime) connector.owner;
                if (service == null) {
                    EventLogger logger = runtime.logger;
                    MeasurementRuntime.verifyActive(logger);
                    logger.error.log("Failed to send default event parameters to service");
                } else {
                    try {
                        service.setDefaultEventParameters((Bundle) extra, appInfo);
                    } catch (RemoteException e) {
                        EventLogger logger = runtime.logger;
                        MeasurementRuntime.verifyActive(logger);
                        logger.error.logArg("Failed to send default event parameters to service", e);
                    }
                }
                return;
            }
            case 9: {
                // Type 9: logs that the last upload request finished, then tells the job service
                // held by jobHolder that the job for these parameters is done.
                components.ComponentHolder jobHolder = (components.ComponentHolder) target;
                EventLogger logger = (EventLogger) primary;
                JobParameters params = (JobParameters) extra;
                logger.verbose.log("AppMeasurementJobService processed last upload request.");
                ((JobFinishListener) (Service) jobHolder.component).jobFinished(params);
                return;
            }
            case 10: {
                // Type 10: builds an _err event with origin "auto", the extra bundle as parameters
                // and the current wall-clock time. It is then handled for the app id in primary.
                MeasurementEngine engine = (MeasurementEngine) ((components.ComponentHolder) target).component;
                MeasurementUtils utils = engine.getMeasurementUtils();
                Bundle params = (Bundle) extra;
                ((clock.WallClock) engine.getClock()).getClass();
                AnalyticsEvent event = utils.createEvent("_err", params, "auto", System.currentTimeMillis(), false);
                com.google.android.gms.common.internal.G_2.h(event);
                engine.handleEventForApp(event, (String) primary);
                return;
            }
            // Type 11 runs the call on the current thread and posts the outcome to the handler's
            // thread.
            case 11: {
                Object result = null;
                // An exception from the call is discarded, and the callback then receives a null
                // result.
                try { result = ((tasks.BackgroundCall) target).call(); } catch (Exception e) {}
                tasks.ResultCallback callback = (tasks.ResultCallback) primary;
                ((Handler) extra).post(new dispatch.CallbackRunnable(24, callback, result));
                return;
            }
            case 12: {
                // Type 12: passes the event name and parameter map to the forwarder's listener.
                // Nothing happens if no listener is set.
                forward.EventForwarder forwarder = (forward.EventForwarder) target;
                String event = (String) primary;
                HashMap params = (HashMap) extra;
                zzbsm listener = (zzcku) forwarder.listener;
                if (listener != null) listener.zze(event, params);
                return;
            }
            // Type 13: the start notification for the view is dispatched before the animator
            // starts.
            case 13: {
                animation.AnimationDispatcher.dispatchStart((View) target, (animation.AnimationState) primary);
                ((ValueAnimator) extra).start();
                return;
            }
            // Type 14: records whether the task's WebView accepts third-party cookies in the
            // extras, then loads a query with a request built from those extras. The flag is false
            // when no cookie manager is available.
            case 14: {
                signals.CookieSignalTask task = (signals.CookieSignalTask) target;
                Bundle extras = (Bundle) extra;
                signals.SignalCallback callback = (signals.SignalCallback) primary;
                web.WebViewSupport webViewSupport = core.ServiceRegistry.instance.webViewSupport;
                Context context = task.context;
                boolean acceptCookie = false;
                CookieManager manager = webViewSupport.getCookieManager();
                if (manager != null) {
                    acceptCookie = manager.acceptThirdPartyCookies(task.webView);
                }
                extras.putBoolean("accept_3p_cookie", acceptCookie);
                ads.RequestBuilder builder = (ads.RequestBuilder) new ads.RequestBuilder().withExtras(extras);
                query.QueryLoader.load(context, new ads.AdRequestSpec(builder), callback);
                return;
            }
            case 15: {
                // Serves a cached signal while it is still valid, otherwise queues the request
                signals.SignalCache signalCache = (signals.SignalCache) target;
                Object source = primary;
                Pair request = (Pair) extra;
                boolean isWebView = source instanceof WebView;
                boolean acceptsCookies = false;
                if (isWebView) {
                    Context context = signalCache.context;
                    CookieManager manager = core.ServiceRegistry.instance.webViewSupport.getCookieManager();
                    if (manager != null) acceptsCookies = manager.acceptThirdPartyCookies((WebView) source);
                }
                HashMap cache = signalCache.cache;
                Boolean key = acceptsCookies;
                signals.CachedSignal cached = (signals.CachedSignal) cache.get(key);
                if (cached != null) {
                    core.ServiceRegistry.instance.clock.getClass();
                    long currentTimeMillis = System.currentTimeMillis();
                    // A cached signal is served only while its expiry time is later than now. An
                    // expired entry is not removed here, and the request is queued instead.
                    if (cached.expiresAt > currentTimeMillis) {
                        signalCache.deliver(cached, request, true);
                        return;
                    }
                }
                HashMap pending = signalCache.pending;
                List list = (List) pending.get(key);
                // The pending list for a key is created on its first queued request. Later
                // requests with the same key are appended in arrival order.
                if (list == null) {
                    list = new ArrayList();
                    pending.put(key, list);
                }
                list.add(request);
                return;
            }
            case 16: {
                appendEventParams();
                return;
            }
            // Type 17: starts a banner-type query for the request payload in the spec and reports
            // to the given callback.
            case 17: {
                requests.RequestPayload requestPayload = ((ads.AdRequestSpec) primary).payload;
                query.QueryCallback callback = (query.QueryCallback) extra;
                ads.AdType adType = ads.AdType.BANNER;
                Context context = (Context) target;
                new zzbzs(context, adType, requestPayload, null).zzb(callback);
                return;
            }
            case 18: {
                dispatchLifecycle();
                return;
            }
            case 19: {
                // Type 19 applies a session update with its resume handle.
                session.Session.handleUpdate((session.Session) target, (model.SessionUpdate) primary, (flow.ResumeHandle) extra);
                return;
            }
            default: {
                // Any type code not listed above ends up here and is treated as a session result,
                // so the fields must hold a Session, a ResultPayload and a Completion.
                session.Session.handleResult((session.Session) target, (requests.ResultPayload) primary, (dispatch.Completion) extra);
                return;
            }
        }
    }
}
