/*
 * Bundles a target object and an integer kind into one callback that implements many unrelated
 * listener, factory and task interfaces, so a call site can hand in a small adapter instead of its
 * own class. Each interface method casts target to the type it needs and forwards to it; methods
 * with several behaviours switch on kind, while the rest ignore kind entirely. Both fields are
 * fixed in the constructor, so the kind and target chosen there decide every later call, and
 * invoking a method whose cast does not match the stored target throws ClassCastException. Besides
 * forwarding, it handles consent results for several screens, posts gzip-compressed JSON over
 * HTTP, and clears dropped-event records in a single database transaction.
 */
package androidx.core.view.inputmethod;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.media3.common.FlagSet;
import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.text.CuesWithTiming;

import results.ActivityResultData;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.ads.i5_2;
import com.google.android.gms.internal.measurement.AppUtils;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener;
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.valnolio.music.AudioActivity;
import com.valnolio.reshufflepic.ReshuffleActivity;
import com.valnolio.videoeditor.easyphotos.ui.PuzzleSelectorActivity;
import com.valnolio.videoeditor.storymaker.ReelPhotoActivity;
import com.valnolio.videoeditor.storymaker.StoryMakerActivity;

import cues.CuesListener;

import future.utils.ErrorReporter;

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
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import audio.ui.InterstitialLoadListener;
import audio.ui.BannerLayoutListener;


import transport.TransportConfig;

import payload.EncodeableRequest;
import payload.ResponseParser;

import okhttp3.Call;
import okhttp3.EventListener;

import callbacks.TaskCallback;

import services.ServiceHolder;

import storage.DatabaseHolder;

import tasks.TaskListener;
import tasks.TaskSource;
import tasks.Task;

import events.EventFactory;

import app.helpers.EventHandler;

import app.stack.MatchResultHolder;

import ads.tasks.AdsInitListener;

import app.handlers.ReelBannerLayoutListener;
import app.handlers.StoryBannerLayoutListener;

import adrequest.RequestConfigurator;

public final class MultiDispatchCallback implements ListenerSet.IterationFinishedEvent, ErrorReporter, Consumer, Deferred.DeferredHandler, TaskListener, TaskSource, TaskCallback, EventHandler, EventListener.Factory, EventFactory {
    // Selects which behaviour the shared callback methods perform.
    public final int kind;
    /**
     * Receiver of every forwarded call; its runtime type must match what the invoked method casts
     * it to, for example a TransportConfig for sendRequest or a ServiceHolder for execute.
     */
    public final Object target;

    public MultiDispatchCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Runs when a consent request completes, for the screen chosen by kind: 22 puzzle selector, 23
     * reel photo, 24 story maker, 25 audio, and any other value is treated as the reshuffle
     * screen. A non-null result is logged as a warning with its code and message, but the flow
     * continues either way, so ads can still start after an error if the gate allows them.
     */
    @Override
    public final void handleResult(ActivityResultData activityResultData) {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 22:
                PuzzleSelectorActivity puzzleSelectorActivity = (PuzzleSelectorActivity) obj;
                if (activityResultData != null) {
                    Log.w("====", activityResultData.errorCode + ": " + activityResultData.message);
                }
                // The ads SDK starts only when the gate reports that requests are permitted;
                // otherwise only the menu check below runs.
                if (puzzleSelectorActivity.consentManager.adGate.canRequestAds()) {
                    Log.e("SDK LOAD", "SDK LOAD");
                    MobileAds.initialize(puzzleSelectorActivity, new AdsInitListener(0));
                    RequestConfigurator.setTestDeviceIds(MobileAds.getRequestConfiguration().toBuilder(), Arrays.asList(new String[]{"TEST_DEVICE_ID_PLACEHOLDER"}));
                }
                // Invalidating the options menu makes the activity rebuild it so it can reflect
                // that privacy options are required; when they are not, the current menu is left
                // as it is.
                if (puzzleSelectorActivity.consentManager.isPrivacyOptionsRequired()) {
                    puzzleSelectorActivity.invalidateOptionsMenu();
                    return;
                }
                return;
            case 23:
                ReelPhotoActivity reelPhotoActivity = (ReelPhotoActivity) obj;
                if (activityResultData != null) {
                    Log.w("====", activityResultData.errorCode + ": " + activityResultData.message);
                }
                if (reelPhotoActivity.consentManager.adGate.canRequestAds()) {
                    Log.e("SDK LOAD", "SDK LOAD");
                    MobileAds.initialize(reelPhotoActivity, new AdsInitListener(5));
                    RequestConfigurator.setTestDeviceIds(MobileAds.getRequestConfiguration().toBuilder(), Arrays.asList(new String[]{"TEST_DEVICE_ID_PLACEHOLDER"}));
                    // Banner setup is deferred to a global layout listener so it runs once the
                    // container has been laid out; the puzzle selector branch (kind 22) registers
                    // no such listener.
                    reelPhotoActivity.adLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ReelBannerLayoutListener(reelPhotoActivity, 1));
                }
                if (reelPhotoActivity.consentManager.isPrivacyOptionsRequired()) {
                    reelPhotoActivity.invalidateOptionsMenu();
                    return;
                }
                return;
            case 24:
                StoryMakerActivity storyMakerActivity = (StoryMakerActivity) obj;
                if (activityResultData != null) {
                    Log.w("====", activityResultData.errorCode + ": " + activityResultData.message);
                }
                if (storyMakerActivity.consentManager.adGate.canRequestAds()) {
                    Log.e("SDK LOAD", "SDK LOAD");
                    MobileAds.initialize(storyMakerActivity, new AdsInitListener(6));
                    RequestConfigurator.setTestDeviceIds(MobileAds.getRequestConfiguration().toBuilder(), Arrays.asList(new String[]{"TEST_DEVICE_ID_PLACEHOLDER"}));
                    storyMakerActivity.adLayout.getViewTreeObserver().addOnGlobalLayoutListener(new StoryBannerLayoutListener(storyMakerActivity, 1));
                }
                if (storyMakerActivity.consentManager.isPrivacyOptionsRequired()) {
                    storyMakerActivity.invalidateOptionsMenu();
                    return;
                }
                return;
            case 25:
                AudioActivity audioActivity = (AudioActivity) obj;
                if (activityResultData != null) {
                    Log.w("====", activityResultData.errorCode + ": " + activityResultData.message);
                }
                if (audioActivity.consentManager.adGate.canRequestAds()) {
                    Log.e("SDK LOAD", "SDK LOAD");
                    MobileAds.initialize(audioActivity, new InterstitialLoadListener(audioActivity, 0));
                    RequestConfigurator.setTestDeviceIds(MobileAds.getRequestConfiguration().toBuilder(), Arrays.asList(new String[]{"TEST_DEVICE_ID_PLACEHOLDER"}));
                    audioActivity.adContainer.getViewTreeObserver().addOnGlobalLayoutListener(new BannerLayoutListener(audioActivity, 1));
                }
                if (audioActivity.consentManager.isPrivacyOptionsRequired()) {
                    audioActivity.invalidateOptionsMenu();
                    return;
                }
                return;
            // Reached for every kind outside 22 to 25, so target must then be a ReshuffleActivity.
            default:
                ReshuffleActivity reshuffleActivity = (ReshuffleActivity) obj;
                if (activityResultData != null) {
                    Log.w("====", activityResultData.errorCode + ": " + activityResultData.message);
                }
                if (reshuffleActivity.consentManager.adGate.canRequestAds()) {
                    Log.e("SDK LOAD", "SDK LOAD");
                    MobileAds.initialize(reshuffleActivity, new AdsInitListener(7));
                    RequestConfigurator.setTestDeviceIds(MobileAds.getRequestConfiguration().toBuilder(), Arrays.asList(new String[]{"TEST_DEVICE_ID_PLACEHOLDER"}));
                    reshuffleActivity.adContainer.getViewTreeObserver().addOnGlobalLayoutListener(new app.reshuffle.BannerLayoutListener(reshuffleActivity, 1));
                }
                if (reshuffleActivity.consentManager.isPrivacyOptionsRequired()) {
                    reshuffleActivity.invalidateOptionsMenu();
                    return;
                }
                return;
        }
    }

    /**
     * Posts one encoded request to the URL in the holder and returns a result built from a status
     * code, an optional redirect URL and a next-request delay. The body is JSON written through
     * gzip, with 30000 ms (30 s) to connect and the configured read timeout. For example, a 200
     * reply with a gzip Content-Encoding header is decompressed and parsed for its delay, while a
     * 404 returns 404 with no URL and a delay of 0.
     */
    public i5_2 sendRequest(MatchResultHolder matchResultHolder) throws IOException {
        TransportConfig transportConfig = (TransportConfig) this.target;
        URL url = (URL) matchResultHolder.url;
        String tag = AppUtils.logTag("CctTransportBackend");
        if (Log.isLoggable(tag, Log.INFO)) {
            Log.i(tag, String.format("Making request to: %s", url));
        }
        HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
        httpURLConnection.setConnectTimeout(30000);
        httpURLConnection.setReadTimeout(transportConfig.readTimeout);
        httpURLConnection.setDoOutput(true);
        // Without this the connection would follow redirects itself, and the Location branch below
        // would never see 301, 302 or 307.
        httpURLConnection.setInstanceFollowRedirects(false);
        httpURLConnection.setRequestMethod("POST");
        httpURLConnection.setRequestProperty("User-Agent", "datatransport/3.3.0 android/");
        httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
        httpURLConnection.setRequestProperty("Content-Type", "application/json");
        httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
        String apiKey = (String) matchResultHolder.apiKey;
        // The key header is sent only when the holder carries a key; a null key leaves it off.
        if (apiKey != null) {
            httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }
        // Only failures while opening the connection or writing the body are mapped to status codes.
        try (OutputStream outputStream = httpURLConnection.getOutputStream();
             GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(outputStream)) {
            transportConfig.encoder.encode((EncodeableRequest) matchResultHolder.request, new BufferedWriter(new OutputStreamWriter(gZIPOutputStream)));
        } catch (ConnectException | UnknownHostException exception) {
            // Handled ahead of the general IOException catch because both types are IOException
            // subclasses; a refused connection or unresolved host maps to 500.
            AppUtils.logError("CctTransportBackend", "Couldn't open connection, returning with 500", exception);
            return new i5_2(500, null, 0L);
        } catch (EncodingException | IOException exception) {
            // Any other failure while opening the stream or encoding the body maps to 400.
            AppUtils.logError("CctTransportBackend", "Couldn't encode request, returning with 400", exception);
            return new i5_2(400, null, 0L);
        }
        // Closing the gzip stream at the end of the try block writes its trailer, so the complete
        // body is sent before the response code is read; IOExceptions from here on are not caught
        // and reach the caller.
        int responseCode = httpURLConnection.getResponseCode();
        String statusTag = AppUtils.logTag("CctTransportBackend");
        if (Log.isLoggable(statusTag, Log.INFO)) {
            Log.i(statusTag, String.format("Status Code: %d", responseCode));
        }
        AppUtils.logDebug("CctTransportBackend", "Content-Type: %s", httpURLConnection.getHeaderField("Content-Type"));
        AppUtils.logDebug("CctTransportBackend", "Content-Encoding: %s", httpURLConnection.getHeaderField("Content-Encoding"));
        // Redirects return the new location instead of a parsed body.
        if (responseCode != 302 && responseCode != 301) {
            if (responseCode != 307) {
                // Any status other than 200 or a redirect returns at once without reading the
                // body.
                if (responseCode != 200) {
                    return new i5_2(responseCode, null, 0L);
                }
                // The reply is decompressed only when the server labels it gzip; otherwise the raw
                // stream is parsed, and only its nextRequestDelay is kept.
                try (InputStream inputStream = httpURLConnection.getInputStream();
                     InputStream gZIPInputStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream) {
                    return new i5_2(responseCode, null, ResponseParser.parse(new BufferedReader(new InputStreamReader(gZIPInputStream))).nextRequestDelay);
                }
            }
        }
        // Only 301, 302 and 307 reach this line; the Location header becomes the redirect URL and
        // the delay is 0.
        return new i5_2(responseCode, new URL(httpURLConnection.getHeaderField("Location")), 0L);
    }

    /**
     * Ignores kind; target must be a ConfigFetchHandler.FetchResponse and the incoming value a
     * ConfigContainer.
     */
    @Override // tasks.TaskSource
    public final Task then(Object obj) {
        return ConfigFetchHandler.b((ConfigFetchHandler.FetchResponse) this.target, (ConfigContainer) obj);
    }

    /**
     * Continuation for a finished task whose handling depends on kind: 14 passes it with a
     * SessionReportingCoordinator target, 15 with a CountDownLatch, 16 with a Runnable, and every
     * other kind treats target as a TaskSource. Whatever the delegated call returns is returned
     * unchanged.
     */
    @Override // tasks.TaskListener
    public final Object continueWith(Task task) {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 14:
                return SessionReportingCoordinator.b((SessionReportingCoordinator) obj, task);
            case 15:
                return Utils.a((CountDownLatch) obj, task);
            case 16:
                return CrashlyticsWorker.d((Runnable) obj, task);
            default:
                return CrashlyticsWorker.e((TaskSource) obj, task);
        }
    }

    /**
     * Clears every dropped-event row and records the current clock time as the last metrics
     * upload, inside one transaction so both changes land together or not at all. The time is
     * appended to the SQL as a number; for a clock reading of 1000 the update sets
     * last_metrics_upload_ms=1000.
     */
    @Override
    public final Object execute() {
        DatabaseHolder databaseHolder = (DatabaseHolder) ((ServiceHolder) this.target).store;
        SQLiteDatabase database = databaseHolder.getDatabase();
        database.beginTransaction();
        try {
            database.compileStatement("DELETE FROM log_event_dropped").execute();
            database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + databaseHolder.clock.getTime()).execute();
            // Marking success before endTransaction commits the work; if either statement throws,
            // the catch ends the transaction without this mark, so both changes are rolled back
            // and the exception is rethrown.
            database.setTransactionSuccessful();
            database.endTransaction();
            return null;
        } catch (Throwable th) {
            database.endTransaction();
            throw th;
        }
    }

    /**
     * Kind 12 hands the provider over with a native-component proxy target; any other kind expects
     * a CrashlyticsRemoteConfigListener target.
     */
    @Override // com.google.firebase.inject.Deferred.DeferredHandler
    public final void handle(Provider provider) {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 12:
                CrashlyticsNativeComponentDeferredProxy.b((CrashlyticsNativeComponentDeferredProxy) obj, provider);
                return;
            default:
                RemoteConfigDeferredProxy.a((CrashlyticsRemoteConfigListener) obj, provider);
                return;
        }
    }

    /**
     * Called once listener iteration finishes; obj must be a Player.Listener and target a
     * SimpleBasePlayer.
     */
    @Override // androidx.media3.common.util.ListenerSet.IterationFinishedEvent
    public void invoke(Object obj, FlagSet flagSet) {
        ((Player.Listener) obj).onEvents((SimpleBasePlayer) this.target, new Player.Events(flagSet));
    }

    /**
     * Hands the cues straight to a CuesListener's onCues, so obj must be a CuesWithTiming.
     */
    @Override // androidx.media3.common.util.Consumer
    public void accept(Object obj) {
        ((CuesListener) this.target).onCues((CuesWithTiming) obj);
    }

    /**
     * Builds the listener for each call from the stored EventListener target.
     */
    @Override // okhttp3.EventListener.Factory
    public EventListener create(Call call) {
        return (EventListener) this.target;
    }
}
