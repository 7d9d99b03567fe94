/*
 * Runs one of many unrelated small jobs, chosen by an integer id, against a single payload object
 * that each job casts to the type it expects. The constructors only record the id and the payload:
 * three of them fix the id and keep one argument, while the (Object, int) constructor lets the
 * caller pick any id. The jobs include offline snackbars, consent form loading, measurement
 * background and upload setup, crop-screen frame rendering and chaining, RPC and wake-lock
 * timeouts, first-run asset copying, and API client callbacks. Some jobs hand off to the UI
 * thread: id 14 wraps this runnable in a MainThreadTask, and id 21 posts a new id-20 runnable that
 * wraps this one. Each id must be paired with the payload type its case casts to, or run throws
 * ClassCastException.
 */
package app.handlers;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.internal.ads.ValueUpdateRunnable;
import com.google.android.gms.internal.ads.jc;
import com.google.android.gms.internal.ads.y3_2;
import com.google.android.gms.internal.consent_sdk.zzg;
import com.google.android.gms.internal.measurement.BitmapUtils;
import com.google.android.gms.internal.measurement.AppUtils;
import com.google.android.gms.measurement.internal.zzr;
import com.google.android.material.textfield.TextInputLayout;
import com.makevideo.imageeditor.utils.UiThreadUtil;
import com.valnolio.cropper.CropImageActivity;
import com.valnolio.cropper.MainThreadTask;
import com.valnolio.makevideo.VideoGenerateActivity;
import com.valnolio.reshufflepic.object.ImageSelect;
import com.valnolio.videoeditor.AllStatus;
import com.valnolio.videoeditor.DashboardManager;
import com.valnolio.videoeditor.R;
import com.valnolio.videoeditor.storymaker.StoryMakerActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Locale;

import adconsent.ConnectivityCheck;
import adconsent.ConsentDismissCallback;
import adconsent.ConsentListener;
import apiclient.AvailabilityTask;
import apiclient.ClientConnection;
import apiclient.ClientRegistry;
import apiclient.ConnectionManager;
import availability.AvailabilityState;
import availability.AvailabilityUtil;
import app.client.Dispatcher;
import com.google.android.gms.common.internal.Preconditions;
import app.threading.BackgroundExecutor;
import app.threading.StoragePaths;
import composite.CompositeHolder;
import consent.CachingProvider;
import consent.ComponentBuilder;
import consent.ConsentComponent;
import consent.ConsentSettings;
import consent.ConsentStatus;
import consent.FixedInstance;
import consent.FormCallback;
import consent.FormConfig;
import consent.FormLoader;
import consent.FormManager;
import consent.ThreadChecks;
import picker.CropIntentUtils;
import gmsclient.ApiClient;
import holders.PairedTask;
import tasks.ImageLoadTask;
import app.tasks.TaskHelpers;
import measure.ActivityLifecycleTracker;
import measure.AppInfoTask;
import measure.ArgumentPair;
import measure.BackgroundEvent;
import measure.ConfigSource;
import measure.Flag;
import measure.IdleTimeout;
import measure.LongPref;
import measure.MeasurementConfig;
import measure.MeasurementCore;
import measure.MeasurementDatabase;
import measure.MeasurementFlags;
import measure.MeasurementLog;
import measure.MeasurementPrefs;
import measure.MeasurementUtils;
import measure.ServiceClient;
import measure.ServiceConnection;
import measure.ServiceTask;
import measure.TaskHolder;
import measure.TriggerObserver;
import measure.TriggerTask;
import measure.UploadEvaluator;
import measure.UploadFetcher;
import measure.UploadMonitor;
import measure.UploadPrefs;
import measure.UploadRetry;
import measure.UploadStore;
import measure.WorkerScheduler;
import app.packages.PackageInfoProvider;
import results.ActivityResultData;
import rpc.CancelListener;
import rpc.CancelListenerTask;
import rpc.PendingRpc;
import widget.MessageBar;
import com.google.android.gms.common.util.DefaultClock;
import wakelock.WakeLockHolder;

/** Runs one of several small tasks, selected by {@code taskId}, against {@code payload}. */
public final class TaskRunnable implements Runnable {
    /**
     * Selects the case that run executes. It is fixed at construction, and an id with no matching
     * case makes run return without doing anything.
     */
    public final int taskId;
    /**
     * Sole input of the selected job. Its runtime type must match the cast in that job's case, and
     * for ids 20 and 21 it is itself a TaskRunnable chain.
     */
    public final Object payload;

    /**
     * Always produces id 28 with the activity result as payload, and the registry argument is not
     * stored. Id 28 has no case in run, so running this object reaches the default branch.
     */
    public TaskRunnable(ClientRegistry registry, ActivityResultData activityResultData) {
        this.taskId = 28;
        this.payload = activityResultData;
    }

    /**
     * Always produces id 8. Case 8 builds and initializes the upload components on the given
     * service, and the provider argument is not kept.
     */
    public TaskRunnable(com.google.android.gms.measurement.internal.d service, PackageInfoProvider provider) {
        this.taskId = 8;
        this.payload = service;
    }

    /**
     * Always produces id 4 and ignores the boolean. Case 4 reaches the service through the retry
     * object.
     */
    public TaskRunnable(UploadRetry retry, boolean ignored) {
        this.taskId = 4;
        this.payload = retry;
    }

    /**
     * General form: the caller chooses the id, so the caller must also supply the payload type
     * that the matching case expects.
     */
    public TaskRunnable(Object payload, int taskId) {
        this.taskId = taskId;
        this.payload = payload;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Each case reads only this.payload and returns right away. No case falls through into
        // another one.
        switch (this.taskId) {
            case 0: {
                // The payload must be a Dispatcher whose target is a StoryMakerActivity, and
                // the snackbar attaches to that activity's root view.
                MessageBar snackbar = MessageBar.make(
                        ((StoryMakerActivity) ((Dispatcher) this.payload).target).rootView,
                        0, "No Internet Connection !");
                // ClickHandler variant 0 supplies the "View" action. Cases 22 and 23 show the
                // same message with variants 3 and 4.
                snackbar.setAction("View", new ClickHandler(snackbar, 0));
                snackbar.show();
                return;
            }
            case 1: {
                zzg error = new zzg(4, "Web view timed out.");
                // getAndSet(null) takes the pending callback exactly once. If a real load result
                // has already consumed it, this timeout finds null and reports nothing, so the
                // caller never receives two outcomes.
                FormCallback callback = (FormCallback) ((FormLoader) this.payload).pendingCallback.getAndSet(null);
                if (callback != null) {
                    callback.onFailure(error.a());
                }
                return;
            }
            case 2: {
                androidx.media3.exoplayer.analytics.a_2 request = (androidx.media3.exoplayer.analytics.a_2) this.payload;
                PairedTask pair = (PairedTask) request.e;
                ConsentListener listener = (ConsentListener) request.f;
                Activity activity = (Activity) pair.first;
                ConsentDismissCallback callback = new ConsentDismissCallback(listener);
                // When the stored consent status is already satisfied, the form is skipped and the
                // dismiss callback runs at once with null.
                if (((ConsentStatus) ((CachingProvider) ConsentComponent.from(activity).consentStatus).get()).isSatisfied()) {
                    callback.onDismissed(null);
                } else {
                    FormManager manager = (FormManager) ((CachingProvider) ConsentComponent.from(activity).formManager).get();
                    // This path must run on the main thread. The check is repeated after the
                    // manager is obtained, and the config read is also guarded.
                    ThreadChecks.assertMainThread();
                    // onLoaded and onFailure are the two outcomes handed to load at the end. A
                    // missing config uses only onFailure.
                    PairedTask onLoaded = new PairedTask(10, activity, callback);
                    Dispatcher onFailure = new Dispatcher(callback, 18);
                    manager.getClass();
                    ThreadChecks.assertMainThread();
                    FormConfig config = (FormConfig) manager.config.get();
                    // No config means no form can be built, so failure is delivered with code 3
                    // and no loader is created.
                    if (config == null) {
                        onFailure.deliver(new zzg(3, "No available form can be built.").a());
                    } else {
                        ComponentBuilder builder = (ComponentBuilder) manager.builderProvider.get();
                        builder.getClass();
                        ConsentComponent component = builder.component;
                        FixedInstance appInstance = (FixedInstance) component.appInstance;
                        CachingProvider cached = CachingProvider.of(new Dispatcher(appInstance, 20));
                        FixedInstance configInstance = new FixedInstance(config);
                        // lazyLoader starts with no target and is passed into formHolder first.
                        // Its target is set later to the loader provider, which depends on
                        // pairTask and therefore on formHolder. This lets the two holders refer to
                        // each other.
                        Dispatcher lazyLoader = new Dispatcher(21);
                        FixedInstance appInstance2 = (FixedInstance) component.appInstance;
                        CachingProvider handler = (CachingProvider) component.handler;
                        ConsentSettings settings = (ConsentSettings) component.settings;
                        CachingProvider executor = (CachingProvider) component.executor;
                        // formHolder shares the component's app instance, handler, settings and
                        // executor with the loader. It is also given the cached provider and the
                        // still-empty lazyLoader.
                        CompositeHolder formHolder = new CompositeHolder(appInstance2, cached, handler, settings, lazyLoader, executor, 3);
                        PairedTask pairTask = new PairedTask(11, cached, formHolder);
                        CachingProvider loader = (CachingProvider) component.loader;
                        CachingProvider loaderProvider = CachingProvider.of(
                                new CompositeHolder(appInstance2, loader, cached, executor, configInstance, pairTask, 2));
                        // The deferred reference may be filled only once. A target that is already
                        // set throws IllegalStateException before the second assignment.
                        if ((CachingProvider) lazyLoader.target != null) {
                            throw new IllegalStateException();
                        }
                        // With the cycle closed, get() resolves the form loader through
                        // loaderProvider, and load starts with the success and failure callbacks
                        // built above.
                        lazyLoader.target = loaderProvider;
                        ((FormLoader) lazyLoader.get()).load(onLoaded, onFailure);
                    }
                }
                return;
            }
            case 3: {
                // Polling step for audio playback progress.
                CompositeHolder holder = (CompositeHolder) this.payload;
                MediaPlayer player = (MediaPlayer) holder.player;
                // A null player or a paused or stopped player reports nothing, so the listener
                // only sees positions taken while playback is running.
                if (player != null && player.isPlaying()) {
                    // MediaPlayer positions are in milliseconds. That value is passed to the
                    // optional progress listener unchanged.
                    int currentPosition = player.getCurrentPosition();
                    Dispatcher progressListener = (Dispatcher) holder.listener;
                    if (progressListener != null) {
                        progressListener.onProgress(currentPosition);
                    }
                }
                return;
            }
            // The payload's service field is reached through the UploadRetry, and N() is called on
            // it with no checks.
            case 4:
                ((UploadRetry) this.payload).service.N();
                return;
            case 5: {
                // Calls the client's own onServiceDisconnected with a component name built from
                // the core's context. The client then runs its normal disconnect handling without
                // a real service disconnect taking place.
                ServiceClient client = ((ServiceConnection) this.payload).client;
                client.onServiceDisconnected(new ComponentName(((MeasurementCore) client.core).context,
                        "com.google.android.gms.measurement.AppMeasurementService"));
                return;
            }
            case 6: {
                // The connection is held in the pair's second slot.
                ServiceClient client = ((ServiceConnection) ((ArgumentPair) this.payload).second).client;
                WorkerScheduler worker = ((MeasurementCore) client.core).worker;
                // The worker must be initialized before post is called. ServiceTask variant 0 then
                // runs on that worker, not on the calling thread.
                MeasurementCore.ensureInitialized(worker);
                worker.post(new ServiceTask(client, 0));
                return;
            }
            case 7: {
                // Handles the app moving to the background using the event's elapsed-time and
                // wall-clock values, and runs on the measurement worker thread.
                BackgroundEvent event = (BackgroundEvent) this.payload;
                ActivityLifecycleTracker tracker = (ActivityLifecycleTracker) event.source.tracker;
                tracker.checkOnWorkerThread();
                MeasurementCore core = (MeasurementCore) tracker.core;
                MeasurementLog log = core.logger;
                Context context = core.context;
                MeasurementCore.ensureInitialized(log);
                log.debug.log("Application going to the background");
                MeasurementPrefs prefs = core.preferences;
                MeasurementCore.ensureNotNull(prefs);
                // The background state is written twice: persisted in prefs here, and kept in
                // memory on the tracker below.
                prefs.inBackground.set(true);
                tracker.checkOnWorkerThread();
                tracker.backgrounded = true;
                MeasurementConfig config = core.config;
                // Unless the session timer is disabled, the timer is given the background elapsed
                // time and its idle timeout is cancelled. A session that has already ended is then
                // not also ended by the timeout.
                if (!config.sessionTimerDisabled()) {
                    long elapsed = event.elapsedTime;
                    y3_2 sessionTimer = tracker.sessionTimer;
                    sessionTimer.a(elapsed, false, false);
                    ((IdleTimeout) sessionTimer.f).cancel();
                }
                long timestamp = event.timestampMillis;
                MeasurementCore.ensureInitialized(log);
                log.verbose.logValue(timestamp, "Application backgrounded at: timestamp_millis");
                com.google.android.gms.measurement.internal.b triggers = core.triggerRegistry;
                MeasurementCore.ensureComponentInitialized(triggers);
                triggers.checkOnWorkerThread();
                MeasurementCore triggerCore = (MeasurementCore) triggers.core;
                triggers.checkInitialized();
                // The client must be on the worker thread and initialized before the
                // remote-service version is read.
                ServiceClient client = triggerCore.getServiceClient();
                client.checkOnWorkerThread();
                client.checkInitialized();
                // A remote service older than version 242600 does not take the app info.
                boolean sendAppInfo = true;
                if (client.isUsingRemoteService()) {
                    MeasurementUtils utils = ((MeasurementCore) client.core).utils;
                    MeasurementCore.ensureNotNull(utils);
                    if (utils.getGmsVersion() < 242600) {
                        sendAppInfo = false;
                    }
                }
                // Builds app info with the true flag and queues AppInfoTask variant 2. The task
                // runs once the client is connected rather than right now.
                if (sendAppInfo) {
                    ServiceClient appInfoClient = triggerCore.getServiceClient();
                    appInfoClient.checkOnWorkerThread();
                    appInfoClient.checkInitialized();
                    zzr appInfo = appInfoClient.buildAppInfo(true);
                    appInfoClient.runWhenConnected(new AppInfoTask(appInfoClient, appInfo, 2));
                }
                // Batch upload scheduling applies only when the SGTM batch upload flag is on.
                if (config.isEnabled(null, MeasurementFlags.SGTM_BATCH_UPLOAD)) {
                    MeasurementUtils utils = core.utils;
                    MeasurementCore.ensureNotNull(utils);
                    long latency;
                    // A preview package always waits 1000 ms. Any other package uses the
                    // per-package latency flag, so a configured value of 5000 schedules the upload
                    // no sooner than 5000 ms.
                    if (utils.isPreviewPackage(context.getPackageName(), config.overrides)) {
                        latency = 1000L;
                    } else {
                        latency = config.getLong(context.getPackageName(), MeasurementFlags.SGTM_UPLOAD_LATENCY);
                    }
                    MeasurementCore.ensureInitialized(log);
                    log.trace.logValue(latency, "[sgtm] Scheduling batch upload with minimum latency in millis");
                    // batchScheduler must be present before schedule is called with the chosen
                    // latency.
                    MeasurementCore.ensurePresent(core.batchScheduler);
                    core.batchScheduler.schedule(latency);
                }
                return;
            }
            case 8: {
                com.google.android.gms.measurement.internal.d service = (com.google.android.gms.measurement.internal.d) this.payload;
                // Setup must run on the worker thread. The order matters: each component is
                // constructed, initialized, and only then stored on the service.
                service.b().checkOnWorkerThread();
                service.v = new UploadMonitor(service);
                MeasurementDatabase database = new MeasurementDatabase(service);
                database.initialize();
                service.f = database;
                ConfigSource source = service.b_2;
                MeasurementConfig config = service.d0();
                Preconditions.checkNotNull(source);
                // The config reads from the service's config source, which must be non-null.
                config.source = source;
                UploadPrefs uploadPrefs = new UploadPrefs(service);
                uploadPrefs.initialize();
                service.t = uploadPrefs;
                UploadStore store = new UploadStore(service);
                store.initialize();
                service.n = store;
                UploadFetcher fetcher = new UploadFetcher(service, 1);
                fetcher.initialize();
                service.s = fetcher;
                UploadEvaluator evaluator = new UploadEvaluator(service);
                evaluator.initialize();
                service.m = evaluator;
                service.j = new UploadRetry(service);
                // C and D are compared after every component is created, and a mismatch is logged
                // with both values. Initialization still continues and is marked complete.
                if (service.C != service.D) {
                    service.a().error.logValues("Not all upload components initialized", service.C, service.D);
                }
                // x is set only after all components are stored, so code checking x sees a fully
                // built controller.
                service.x.set(true);
                service.a().trace.log("UploadController is now fully initialized");
                service.b().checkOnWorkerThread();
                MeasurementDatabase firstDatabase = service.f;
                com.google.android.gms.measurement.internal.d.T(firstDatabase);
                // The database is fetched again for each step, and T checks it before each use.
                firstDatabase.ensureReady();
                MeasurementDatabase secondDatabase = service.f;
                com.google.android.gms.measurement.internal.d.T(secondDatabase);
                secondDatabase.checkOnWorkerThread();
                secondDatabase.checkInitialized();
                // Stale trigger URI cleanup runs only when the database file exists and the
                // max-age flag is non-zero.
                if (secondDatabase.databaseExists()) {
                    Flag maxAge = MeasurementFlags.TRIGGER_URI_MAX_AGE;
                    if (((Long) maxAge.get(null)).longValue() != 0L) {
                        SQLiteDatabase sqlDatabase = secondDatabase.getWritableDatabase();
                        MeasurementCore core = (MeasurementCore) secondDatabase.core;
                        core.clock.getClass();
                        // Rows are deleted when their timestamp is more than max age away from now
                        // in either direction. With now at 10,000, a max age of 3,000 removes rows
                        // at 6,000 and 14,000 and keeps 8,000.
                        int delete = sqlDatabase.delete("trigger_uris",
                                "abs(timestamp_millis - ?) > cast(? as integer)",
                                new String[]{String.valueOf(System.currentTimeMillis()),
                                String.valueOf(maxAge.get(null))});
                        if (delete > 0) {
                            MeasurementLog log = core.logger;
                            MeasurementCore.ensureInitialized(log);
                            log.trace.logValue(delete, "Deleted stale trigger uris. rowsDeleted");
                        }
                    }
                }
                // initTime is written only while it is still 0, so the first initialization time
                // is kept across later runs.
                if (service.t.initTime.get() == 0L) {
                    LongPref initTime = service.t.initTime;
                    ((DefaultClock) service.e()).getClass();
                    initTime.set(System.currentTimeMillis());
                }
                service.N();
                return;
            }
            case 9: {
                // The core is held in field b of the jc payload.
                MeasurementCore core = (MeasurementCore) ((jc) this.payload).b;
                MeasurementCore.ensurePresent(core.batchScheduler);
                // The delay comes from the BATCH_UPLOAD_DELAY flag, read with a null package.
                core.batchScheduler.schedule((Long) MeasurementFlags.BATCH_UPLOAD_DELAY.get(null));
                return;
            }
            case 10: {
                MeasurementCore core = (MeasurementCore) this.payload;
                MeasurementUtils utils = core.utils;
                com.google.android.gms.measurement.internal.b triggers = core.triggerRegistry;
                MeasurementCore.ensureNotNull(utils);
                utils.checkOnWorkerThread();
                // Only an eligibility value of 1 registers triggers. Any other value logs a
                // warning and does nothing else.
                if (utils.getEligibility() == 1L) {
                    MeasurementCore.ensureComponentInitialized(triggers);
                    triggers.checkOnWorkerThread();
                    TriggerObserver observer = triggers.w;
                    // Any existing trigger observer is stopped before TriggerTask variant 3 starts
                    // on a new thread, so two observers never run at once from this path.
                    if (observer != null) {
                        observer.stop();
                    }
                    MeasurementCore.ensureComponentInitialized(triggers);
                    new Thread(new TriggerTask(triggers, 3)).start();
                } else {
                    MeasurementLog log = core.logger;
                    MeasurementCore.ensureInitialized(log);
                    log.warn.log("registerTrigger called but app not eligible");
                }
                return;
            }
            case 11: {
                ValueUpdateRunnable update = (ValueUpdateRunnable) this.payload;
                // Converts the zero-based index to one-based for display. With value = 0 and five
                // images, the title shows position 1 and count 5.
                int position = update.value + 1;
                ((CropImageActivity) update.target).galleryTitle
                        .setText(android.support.v4.media.StringConcat.builderWithNumber(position, "Photo Crop (", "/")
                        .append(((CropImageActivity) update.target).imageList.size()).append(")").toString());
                return;
            }
            case 12: {
                ImageLoadTask task = (ImageLoadTask) this.payload;
                // Runs only when task.extra is null.
                if ((Bundle) task.extra == null) {
                    Uri source = (Uri) task.source;
                    // A real, non-empty URI is loaded into the crop view asynchronously. If
                    // storage permission is needed, it is requested first with request code 201.
                    if (source != null && !source.equals(Uri.EMPTY)) {
                        if (CropIntentUtils.needsReadPermission((CropImageActivity) task.activity, source)) {
                            ((CropImageActivity) task.activity)
                                    .requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 201);
                        } else {
                            ((CropImageActivity) task.activity).cropView.setImageUriAsync(source);
                        }
                    } else if (CropIntentUtils.needsCameraPermission((CropImageActivity) task.activity)) {
                        ((CropImageActivity) task.activity)
                                .requestPermissions(new String[]{"android.permission.CAMERA"}, 2011);
                    } else {
                        CropIntentUtils.startPickImage((CropImageActivity) task.activity);
                    }
                }
                return;
            }
            case 13: {
                ImageLoadTask task = (ImageLoadTask) this.payload;
                CropImageActivity activity = (CropImageActivity) task.activity;
                String path = (String) task.source;
                File file = new File(path);
                // A missing source file skips the whole step. Nothing is written, and no next
                // image is queued.
                if (file.exists()) {
                    try {
                        Bitmap previous = activity.previewBitmap;
                        // The previous bitmap is recycled before decoding, so two full images are
                        // not held in memory at once.
                        if (previous != null) {
                            previous.recycle();
                        }
                        activity.previewBitmap = null;
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // First pass reads only the image size. inSampleSize is then computed
                        // against the frame width and height, and the second pass decodes
                        // the subsampled pixels.
                        options.inJustDecodeBounds = true;
                        activity.previewBitmap = BitmapFactory.decodeFile(path, options);
                        int width = StoragePaths.targetWidth;
                        int height = StoragePaths.targetHeight;
                        options.inSampleSize = BitmapUtils.calculateInSampleSize(options, width, height);
                        options.inJustDecodeBounds = false;
                        activity.previewBitmap = BitmapFactory.decodeFile(path, options);
                        File sourceFile = new File(path);
                        activity.previewBitmap = BitmapUtils.rotateByExif(activity.previewBitmap, sourceFile);
                        new Canvas();
                        new Paint();
                        new Rect(0, 0, width, height);
                        Bitmap scaled = TaskHelpers.centerCropBitmap(activity.previewBitmap, width, height);
                        Bitmap decoded = activity.previewBitmap;
                        // copy with true returns a mutable bitmap, which a Canvas needs in order
                        // to draw into it.
                        Bitmap frame = scaled.copy(scaled.getConfig(), true);
                        AppUtils.blur(frame);
                        Canvas canvas = new Canvas(frame);
                        Paint paint = new Paint();
                        new Rect(0, 0, width, height);
                        // The decoded image, scaled to the frame size, is drawn at the origin of
                        // the frame copy.
                        canvas.drawBitmap(CropImageActivity.fitBitmap(decoded, width, height), 0.0F, 0.0F, paint);
                        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
                        activity.previewBitmap = frame;
                        // Frames are numbered with five zero-padded digits, so frameIndex 7 writes
                        // frame_00007.jpg. The index is advanced before the write, so a failed
                        // write still uses up its number.
                        File frameFile = new File(activity.cacheDirPath,
                                "frame_" + String.format(Locale.US, "%05d", Integer.valueOf(activity.frameIndex)) + ".jpg");
                        activity.frameIndex++;
                        try {
                            FileOutputStream stream = new FileOutputStream(frameFile);
                            // JPEG quality 100.
                            activity.previewBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                            stream.flush();
                            stream.close();
                            // Each saved path is appended to the shared static list in processing
                            // order, and the video step later reads that list.
                            DashboardManager.cachedItems.add(frameFile.getAbsolutePath());
                            Log.e("saved path", "=" + frameFile.getAbsolutePath());
                            Bitmap saved = activity.previewBitmap;
                            // The frame bitmap is recycled and cleared once it is on disk.
                            if (saved != null) {
                                saved.recycle();
                                activity.previewBitmap = null;
                            }
                            // The source file is removed once its frame is written.
                            if (new File(frameFile.getAbsolutePath()).exists()) {
                                file.delete();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // A non-null Uri in extra marks a batch run that continues to the next
                        // image. An exception in the outer block ends the crop screen through its
                        // failed-load path (result 204) instead of leaving the run stalled.
                        if ((Uri) task.extra != null) {
                            Log.e("Size ", "==" + activity.currentIndex);
                            // On the last index the collected frame paths are handed to video
                            // generation and the crop screen finishes. With three images, that
                            // happens when currentIndex is 2.
                            if (activity.currentIndex == activity.imageList.size() - 1) {
                                ArrayList paths = DashboardManager.cachedItems;
                                Log.e("Size ", "==" + paths.size());
                                VideoGenerateActivity.start(activity, paths);
                                activity.finish();
                            } else {
                                // The index is advanced before its title update and image load are
                                // queued, so both work on the new position.
                                int next = ++activity.currentIndex;
                                try {
                                    ValueUpdateRunnable update = new ValueUpdateRunnable(activity, next, 11);
                                    BackgroundExecutor.executor.execute(update);
                                } catch (Exception ignored) {
                                }
                                Bundle state = activity.savedInstanceState;
                                Uri uri = ((ImageSelect) activity.imageList.get(activity.currentIndex)).uri;
                                // ImageLoadTask variant 16 is queued on the background executor
                                // for the next image's URI, using the activity's saved state.
                                ImageLoadTask loadTask = new ImageLoadTask(activity, state, uri, 16, false);
                                BackgroundExecutor.executor.execute(loadTask);
                            }
                        }
                    } catch (Exception e) {
                        activity.runOnUiThread(() -> activity.onSetImageUriComplete(e));
                    }
                }
                return;
            }
            case 14:
                // Re-posts this same runnable, wrapped in MainThreadTask, to the UI thread.
                UiThreadUtil.post(new MainThreadTask(this));
                return;
            case 15: {
                IOException timeout = new IOException("TIMEOUT");
                // The RPC is failed with an IOException whose message is "TIMEOUT". The warning is
                // logged only when fail returns true.
                if (((PendingRpc) this.payload).fail(timeout)) {
                    Log.w("Rpc", "No response");
                }
                return;
            }
            case 16: {
                WakeLockHolder holder = (WakeLockHolder) this.payload;
                Object lock = holder.lock;
                // All checks and releases happen under the holder's lock, so no acquire or release
                // can run between them.
                synchronized (lock) {
                    if (holder.isHeld()) {
                        Log.e("WakeLock", String.valueOf(holder.tag).concat(" ** IS FORCE-RELEASED ON TIMEOUT **"));
                        holder.forceRelease();
                        // If the lock is still held after the forced release, heldCount is reset
                        // to 1 so that a single releaseOnce finishes it.
                        if (holder.isHeld()) {
                            holder.heldCount = 1;
                            holder.releaseOnce();
                        }
                    }
                }
                return;
            }
            case 17:
                // onCanceled runs while the task's lock is held, so it cannot interleave with
                // other code that synchronizes on the same lock.
                synchronized (((CancelListenerTask) this.payload).lock) {
                    ((CancelListener) ((CancelListenerTask) this.payload).listener).onCanceled();
                }
                return;
            case 18: {
                // Simulates a tap on the text field's end icon. jumpDrawablesToCurrentState then
                // skips the icon's state-change animation.
                View endIcon = ((TextInputLayout) this.payload).findViewById(com.google.android.material.R.id.text_input_end_icon);
                endIcon.performClick();
                endIcon.jumpDrawablesToCurrentState();
                return;
            }
            case 19: {
                ArgumentPair pair = (ArgumentPair) this.payload;
                AllStatus status = (AllStatus) pair.second;
                // The music copy is attempted only when the file in the pair's first slot does not
                // exist.
                if (!((File) pair.first).exists()) {
                    int musicStatusCode = AllStatus.statusCode;
                    // An existing music file at musicPath is kept and not overwritten.
                    if (new File(status.musicPath).exists()) {
                        Log.e("===Music Copying ...", "already copy..");
                    } else {
                        Log.e("===Music Copying ...", " copy..");
                        InputStream stream = status.getResources().openRawResource(R.raw.sunnyafternoon);
                        try {
                            FileOutputStream output = new FileOutputStream(status.musicPath);
                            byte[] buffer = new byte[1024];
                            try {
                                try {
                                    while (true) {
                                        // The resource is copied in 1024-byte chunks until read
                                        // returns 0 or less; InputStream.read returns -1 at end of
                                        // stream.
                                        int read = stream.read(buffer);
                                        if (read <= 0) {
                                            break;
                                        }
                                        output.write(buffer, 0, read);
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            } finally {
                                // Both streams are closed in the finally block even if the copy
                                // loop failed. Close errors are logged but not rethrown.
                                try {
                                    stream.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    Log.e("==", "" + e.getMessage());
                                }
                                try {
                                    output.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    Log.e("==", "" + e.getMessage());
                                }
                            }
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                            Log.e("==", "" + e.getMessage());
                        }
                    }
                }
                int statusCode = AllStatus.statusCode;
                File themeDir = new File(StoragePaths.getThemesDir(status));
                Boolean themesCopied;
                // A missing theme directory is created and counted as not yet copied. An existing
                // one counts as copied only if it lists at least one entry.
                if (!themeDir.exists()) {
                    themeDir.mkdirs();
                    themesCopied = Boolean.FALSE;
                } else {
                    String[] existing = themeDir.list();
                    Log.e("==already directory", "==" + existing.length);
                    themesCopied = existing.length > 0 ? Boolean.TRUE : Boolean.FALSE;
                }
                if (themesCopied) {
                    Log.e("==theme already copying", "==");
                } else {
                    Log.e("==theme copying", "==");
                    String themePath = StoragePaths.getThemesDir(status);
                    File themeFolder = new File(StoragePaths.getThemesDir(status));
                    // A .nomedia file stops the Android media scanner from indexing the copied
                    // assets.
                    File noMedia = new File(themeFolder, ".nomedia");
                    try {
                        if (!noMedia.exists()) {
                            noMedia.createNewFile();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    String[] themeFiles = null;
                    try {
                        themeFiles = status.getAssets().list("theme");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    int length = themeFiles.length;
                    for (int i = 0; i < length; i++) {
                        String name = themeFiles[i];
                        try (InputStream stream = status.getAssets().open("theme/" + name)) {
                            // Assets already present under the theme path are skipped, so an
                            // interrupted earlier copy is resumed file by file.
                            if (!new File(themePath + "/" + name).exists()) {
                                OutputStream output = new FileOutputStream(themePath + "/" + name);
                                byte[] buffer = new byte[1024];
                                while (true) {
                                    int read = stream.read(buffer);
                                    if (read <= 0) {
                                        break;
                                    }
                                    output.write(buffer, 0, read);
                                }
                                output.close();
                                stream.close();
                            }
                        } catch (IOException ignored) {
                        }
                    }
                }
                // The skip decision checks livedesign1 under the base directory. The archive
                // itself is copied and unpacked under the animation directory.
                String animationPath = StoragePaths.getAnimationDirPath(status) + "livedesign1";
                File animationDir = new File(animationPath);
                Boolean animationCopied;
                if (!animationDir.exists()) {
                    animationDir.mkdirs();
                    animationCopied = Boolean.FALSE;
                } else {
                    animationCopied = animationDir.listFiles().length > 0 ? Boolean.TRUE : Boolean.FALSE;
                }
                if (animationCopied) {
                    Log.e("==Animaton skip", "already copying...");
                } else {
                    Log.e("==Animaton enter", "just copying...");
                    String animationRoot = StoragePaths.getAnimationDir(status);
                    File animationFolder = new File(animationRoot);
                    File noMedia = new File(animationFolder, ".nomedia");
                    try {
                        if (!noMedia.exists()) {
                            noMedia.createNewFile();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    try (InputStream stream = status.getAssets().open("animation/livedesign1.zip")) {
                        // The bundled archive is copied only if it is not already in the animation
                        // directory.
                        if (!new File(animationRoot + "/livedesign1.zip").exists()) {
                            OutputStream output = new FileOutputStream(animationRoot + "/livedesign1.zip");
                            byte[] buffer = new byte[1024];
                            while (true) {
                                int read = stream.read(buffer);
                                if (read <= 0) {
                                    break;
                                }
                                output.write(buffer, 0, read);
                            }
                            output.close();
                            stream.close();
                        }
                    } catch (IOException ignored) {
                    }
                    try {
                        // The archive is unpacked into a livedesign1 folder next to it. Unzip
                        // failures are ignored, and the archive then stays in place because the
                        // folder check below fails.
                        AllStatus.unzip(new File(animationRoot + "/livedesign1.zip"), new File(animationRoot + "/livedesign1"));
                    } catch (Exception ignored) {
                    }
                    // The archive is removed once it has been unpacked.
                    if (new File(android.support.v4.media.StringConcat.concat(animationRoot, "/livedesign1")).isDirectory()) {
                        File archive = new File(android.support.v4.media.StringConcat.concat(animationRoot, "/livedesign1.zip"));
                        if (archive.exists()) {
                            archive.delete();
                        }
                    }
                }
                return;
            }
            case 20:
                ((AllStatus) ((TaskRunnable) this.payload).payload).onCopyFinished();
                return;
            case 21:
                // The new id-20 runnable wraps this one, so onCopyFinished runs on the UI thread
                // against this runnable's AllStatus payload.
                UiThreadUtil.post(new TaskRunnable(this, 20));
                return;
            case 22: {
                // Same offline snackbar as case 0, but anchored to the connectivity check's
                // activity.
                MessageBar snackbar = MessageBar.make(((ConnectivityCheck) this.payload).activity.rootView, 0, "No Internet Connection !");
                snackbar.setAction("View", new ClickHandler(snackbar, 3));
                snackbar.show();
                return;
            }
            case 23: {
                MessageBar snackbar = MessageBar.make(((ConnectivityCheck) this.payload).activity.rootView, 0, "No Internet Connection !");
                snackbar.setAction("View", new ClickHandler(snackbar, 4));
                snackbar.show();
                return;
            }
            case 24: {
                AvailabilityTask task = (AvailabilityTask) this.payload;
                AvailabilityUtil util = task.util;
                Context context = task.context;
                util.getClass();
                // The static flag is set with getAndSet, so the notification cancel runs at most
                // once per process however many tasks run.
                if (!AvailabilityState.notificationsCanceled.getAndSet(true)) {
                    try {
                        NotificationManager systemService = (NotificationManager) context.getSystemService("notification");
                        if (systemService != null) {
                            // A null NotificationManager skips the cancel. A SecurityException is
                            // logged at debug level and suppressed.
                            systemService.cancel(10436);
                        }
                    } catch (SecurityException e) {
                        Log.d("GooglePlayServicesUtil",
                                "Suppressing Security Exception %s in cancelAvailabilityErrorNotifications.", e);
                    }
                }
                return;
            }
            // Forwards to the connection's dispatch on whatever thread runs this task.
            case 25:
                ((ClientConnection) this.payload).dispatch();
                return;
            case 26: {
                ApiClient client = ((ClientConnection) ((TaskHolder) this.payload).connection).client;
                // The disconnect reason is the client's class name followed by the signed-out
                // message.
                client.disconnect(client.getClass().getName().concat(" disconnecting because it was signed out."));
                return;
            }
            // Reports a connection failure to the manager's callbacks with a ConnectionResult
            // of SIGN_IN_REQUIRED.
            case 27:
                ((ConnectionManager) this.payload).callbacks.onConnectionFailed(new ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED));
                return;
            // Ids with no case, such as 28 from the first constructor, return without doing
            // anything.
            default:
                return;
        }
    }
}
