/*
 * Runs one of many unrelated deferred jobs through a single Runnable. The constructor stores a
 * payload and an integer id, and run() switches on the id, casts the payload to the type that
 * branch expects, and acts on it. The branches cover bottom-sheet settling, ad and callback
 * notifications, the video editor's transition, timeline, music and playback updates, and deleting
 * saved videos through MediaStore. Several ids come in pairs: one branch only wraps this runnable
 * in a new TaskRunnable and posts it through UiThreadUtil, so its partner branch finds the real
 * payload one level deeper. Any id without its own case falls to a branch that clears an expired
 * app set ID.
 */
package com.valnolio.videoeditor.taskscheduler;

import android.app.Dialog;
import android.app.PendingIntent;
import android.app.RecoverableSecurityException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.RemoteException;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.customview.widget.ViewDragHelper;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.internal.client.zzbk;
import com.google.android.gms.ads.internal.client.zzfk;
import com.google.android.gms.ads.internal.client.zzfm;
import com.google.android.gms.ads.internal.overlay.zzab;
import com.google.android.gms.ads.internal.overlay.zzl;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zzb;
import com.google.android.gms.ads.internal.util.zzj;
import com.google.android.gms.internal.ads.mn;
import com.google.android.gms.internal.ads.yt;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.makevideo.imageeditor.IEManager;
import com.makevideo.imageeditor.transitions.AbstractTransition;
import com.makevideo.imageeditor.transitions.AngularTransition;
import com.makevideo.imageeditor.transitions.BounceTransition;
import com.makevideo.imageeditor.transitions.BowTieHorizontalTransition;
import com.makevideo.imageeditor.transitions.BowTieVerticalTransition;
import com.makevideo.imageeditor.transitions.BurnTransition;
import com.makevideo.imageeditor.transitions.ButterflyWaveScrawlerTransition;
import com.makevideo.imageeditor.transitions.CannabisLeafTransition;
import com.makevideo.imageeditor.transitions.CircleCropTransition;
import com.makevideo.imageeditor.transitions.CircleOpenTransition;
import com.makevideo.imageeditor.transitions.CircleTransition;
import com.makevideo.imageeditor.transitions.ColorDistanceTransition;
import com.makevideo.imageeditor.transitions.ColorPhaseTransition;
import com.makevideo.imageeditor.transitions.CrazyParametricFunTransition;
import com.makevideo.imageeditor.transitions.CrossHatchTransition;
import com.makevideo.imageeditor.transitions.CrossWarpTransition;
import com.makevideo.imageeditor.transitions.CrossZoomTransition;
import com.makevideo.imageeditor.transitions.CubeTransition;
import com.makevideo.imageeditor.transitions.DirectionalTransition;
import com.makevideo.imageeditor.transitions.DirectionalWarpTransition;
import com.makevideo.imageeditor.transitions.DirectionalWipeTransition;
import com.makevideo.imageeditor.transitions.DoomScreenTransition;
import com.makevideo.imageeditor.transitions.DoorWayTransition;
import com.makevideo.imageeditor.transitions.DreamyTransition;
import com.makevideo.imageeditor.transitions.DreamyZoomTransition;
import com.makevideo.imageeditor.transitions.FadeColorTransition;
import com.makevideo.imageeditor.transitions.FadeGrayScaleTransition;
import com.makevideo.imageeditor.transitions.FadeTransition;
import com.makevideo.imageeditor.transitions.FlyEyeTransition;
import com.makevideo.imageeditor.transitions.GlitchDisplaceTransition;
import com.makevideo.imageeditor.transitions.GlitchMemoriesTransition;
import com.makevideo.imageeditor.transitions.GridFlipTransition;
import com.makevideo.imageeditor.transitions.HeartTransition;
import com.makevideo.imageeditor.transitions.HexagonalTransition;
import com.makevideo.imageeditor.transitions.InvertedPageCurlTransition;
import com.makevideo.imageeditor.transitions.KaleidoScopeTransition;
import com.makevideo.imageeditor.transitions.LinearBlurTransition;
import com.makevideo.imageeditor.transitions.LuminanceMeltTransition;
import com.makevideo.imageeditor.transitions.MorphTransition;
import com.makevideo.imageeditor.transitions.MosaicTransition;
import com.makevideo.imageeditor.transitions.MultiplyBlendTransition;
import com.makevideo.imageeditor.transitions.PerlinTransition;
import com.makevideo.imageeditor.transitions.PinWheelTransition;
import com.makevideo.imageeditor.transitions.PixelizeTransition;
import com.makevideo.imageeditor.transitions.PolarFunctionTransition;
import com.makevideo.imageeditor.transitions.PolkaDotsCurtainTransition;
import com.makevideo.imageeditor.transitions.RadialTransition;
import com.makevideo.imageeditor.transitions.RandomSquaresTransition;
import com.makevideo.imageeditor.transitions.RippleTransition;
import com.makevideo.imageeditor.transitions.RotateScaleFadeTransition;
import com.makevideo.imageeditor.transitions.SimpleZoomTransition;
import com.makevideo.imageeditor.transitions.SquaresWireTransition;
import com.makevideo.imageeditor.transitions.SqueezeTransition;
import com.makevideo.imageeditor.transitions.StereoViewerTransition;
import com.makevideo.imageeditor.transitions.SwapTransition;
import com.makevideo.imageeditor.transitions.SwirlTransition;
import com.makevideo.imageeditor.transitions.UndulatingBurnOutTransition;
import com.makevideo.imageeditor.transitions.WaterDropTransition;
import com.makevideo.imageeditor.transitions.WindTransition;
import com.makevideo.imageeditor.transitions.WindowBlindsTransition;
import com.makevideo.imageeditor.transitions.WindowSliceTransition;
import com.makevideo.imageeditor.transitions.WipeDownTransition;
import com.makevideo.imageeditor.transitions.WipeLeftTransition;
import com.makevideo.imageeditor.transitions.WipeRightTransition;
import com.makevideo.imageeditor.transitions.WipeUpTransition;
import com.makevideo.imageeditor.transitions.ZoomInCirclesTransition;
import com.makevideo.imageeditor.utils.UiThreadUtil;
import com.valnolio.makevideo.VideoGenerateActivity;
import com.valnolio.videoeditor.AllStatus;
import com.valnolio.videoeditor.DashboardManager;
import com.valnolio.videoeditor.R;
import com.valnolio.videoeditor.mymovie.MyPlayer;
import com.valnolio.videoeditor.mymovie.OfficeListedMovie;
import com.valnolio.videoeditor.mymovie.StatusPlayer;
import com.valnolio.videoeditor.mymovie.VideoPlayer;

import adload.AdLoadHolder;
import app.callbacks.DialogClickListener;
import filetasks.FileDeleteRequest;
import sheet.SheetSettleTask;
import tasks.ImageLoadTask;
import future.utils.DismissTask;
import app.threading.ActivityUpdateTimerTask;
import app.threading.BackgroundExecutor;
import threading.SnackbarActionListener;
import app.threading.VideoGenerateTask;
import app.threading.VideoSaveListener;
import app.threading.VideoSeekBarListener;
import app.videolist.VideoRowClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Both fields are final and set once in the constructor, so each instance always runs the same
 * branch on the same payload, however many times it is posted.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Chooses the branch in run(). Values 0 to 28 have their own case, and every other value,
     * negatives included, reaches default.
     */
    public final int taskId;
    /**
     * Its runtime type must match what the chosen branch casts to, or run() throws
     * ClassCastException. For ids 15, 18, 22 and 26 it is itself a TaskRunnable that wraps the
     * real object.
     */
    public final Object payload;

    /**
     * The payload comes first and the id second, matching calls such as new TaskRunnable(this, 15)
     * in the reposting branches.
     */
    public TaskRunnable(Object payload, int taskId) {
        this.taskId = taskId;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // Each case returns as soon as its work is done, so no case falls through into the next
        // one.
        switch (taskId) {
            case 0:
                ((BackgroundTask) this.payload).onCancelled();
                return;
            case 1: {
                SheetSettleTask sheetSettleTask = (SheetSettleTask) this.payload;
                // The sheet's drag helper and settled state are its own; only the flag is cleared.
                sheetSettleTask.settling = false;
                return;
            }
            case 2: {
                AdLoadHolder adLoadHolder = (AdLoadHolder) this.payload;
                // A null b means nothing is notified. A RemoteException from zzc is logged and
                // swallowed, not rethrown.
                zzbk adListener = adLoadHolder.adRequest.b;
                if (adListener != null) {
                    try {
                        adListener.zzc(1);
                        return;
                    } catch (RemoteException e) {
                        zzo.zzj("Could not notify onAdFailedToLoad event.", e);
                        return;
                    }
                }
                return;
            }
            case 3: {
                // Follows the same notification path as case 2, but b is read directly from the
                // zzfk payload instead of through an AdLoadHolder.
                zzfk adLoader = (zzfk) this.payload;
                zzbk adListener = adLoader.b;
                if (adListener != null) {
                    try {
                        adListener.zzc(1);
                        return;
                    } catch (RemoteException e) {
                        zzo.zzj("Could not notify onAdFailedToLoad event.", e);
                        return;
                    }
                }
                return;
            }
            case 4: {
                zzfm initializer = (zzfm) this.payload;
                // l0 receives Collections.EMPTY_LIST, a shared immutable list, so a receiver that
                // tries to add to it gets UnsupportedOperationException.
                mn completeListener = initializer.b;
                if (completeListener != null) {
                    try {
                        completeListener.l0(Collections.EMPTY_LIST);
                        return;
                    } catch (RemoteException e) {
                        zzo.zzj("Could not notify onComplete event.", e);
                        return;
                    }
                }
                return;
            }
            case 5: {
                yt remoteCallback = (yt) this.payload;
                // Here the payload itself is null-checked, so a null yt payload does nothing.
                if (remoteCallback != null) {
                    try {
                        remoteCallback.zzf(1);
                        return;
                    } catch (RemoteException e) {
                        // Logged through zzl with its own message, and the exception is not
                        // rethrown.
                        zzo.zzl("#007 Could not call remote method.", e);
                        return;
                    }
                }
                return;
            }
            case 6: {
                zzab overlay = (zzab) this.payload;
                // finish is called on e only when r is true. Otherwise the branch does nothing.
                if (overlay.r) {
                    overlay.e.finish();
                    return;
                }
                return;
            }
            case 7:
                ((zzl) this.payload).C1();
                return;
            case 8: {
                zzb worker = (zzb) this.payload;
                // The result of Thread.currentThread() is thrown away. getClass() throws
                // NullPointerException on a null payload before zza can run.
                Thread.currentThread();
                worker.getClass();
                worker.zza();
                return;
            }
            case 9:
                ((zzj) this.payload).zzP();
                return;
            case 10: {
                // Runs once per VideoGenerateTask and rewrites the transition of every clip
                // currently in clipList.
                VideoGenerateTask videoGenerateTask = (VideoGenerateTask) this.payload;
                VideoGenerateActivity videoGenerateActivity = videoGenerateTask.activity;
                // Modes 0 to 9 draw from the matching ten-entry transitionSet array. Modes 10 to
                // 74 map to one fixed transition class, and any other value passes null.
                int transitionMode = videoGenerateActivity.selectedTransition;
                // Preset modes cycle through their ten transitions across the clips
                if (transitionMode == 0) {
                    // setIndex wraps at 10, so it always equals clipIndex mod 10. With 23 clips,
                    // clips 0 to 9 and 10 to 19 each get entries 0 to 9, and clips 20 to 22 get
                    // entries 0 to 2. An array shorter than ten entries would throw
                    // ArrayIndexOutOfBoundsException once setIndex passes its end.
                    int setIndex = 0;
                    for (int clipIndex = 0; clipIndex < videoGenerateActivity.clipList.size(); clipIndex++) {
                        if (setIndex == 10) {
                            setIndex = 0;
                        }
                        // resolveTransition maps the stored entry to the object handed to
                        // setTransition. Every clip gets the same 2000 and false arguments.
                        IEManager.getInstance().setTransition(clipIndex, VideoGenerateActivity.resolveTransition(videoGenerateActivity, videoGenerateActivity.transitionSet0[setIndex]), 2000, false);
                        setIndex += 1;
                    }
                    return;
                } else if (transitionMode == 1) {
                    // Uses the same wrap-at-10 cycling as mode 0, but reads transitionSet1.
                    int setIndex = 0;
                    for (int clipIndex = 0; clipIndex < videoGenerateActivity.clipList.size(); clipIndex++) {
                        if (setIndex == 10) {
                            setIndex = 0;
                        }
                        IEManager.getInstance().setTransition(clipIndex, VideoGenerateActivity.resolveTransition(videoGenerateActivity, videoGenerateActivity.transitionSet1[setIndex]), 2000, false);
                        setIndex += 1;
                    }
                    return;
                } else if (transitionMode == 2) {
                    // Modes 2 through 8 follow the same pattern, each reading the set array that
                    // carries its own number.
                    int setIndex = 0;
                    for (int clipIndex = 0; clipIndex < videoGenerateActivity.clipList.size(); clipIndex++) {
                        if (setIndex == 10) {
                            setIndex = 0;
                        }
                        IEManager.getInstance().setTransition(clipIndex, VideoGenerateActivity.resolveTransition(videoGenerateActivity, videoGenerateActivity.transitionSet2[setIndex]), 2000, false);
                        setIndex += 1;
                    }
                    return;
                } else if (transitionMode == 3) {
                    int setIndex = 0;
                    for (int clipIndex = 0; clipIndex < videoGenerateActivity.clipList.size(); clipIndex++) {
                        if (setIndex == 10) {
                            setIndex = 0;
                        }
                        IEManager.getInstance().setTransition(clipIndex, VideoGenerateActivity.resolveTransition(videoGenerateActivity, videoGenerateActivity.transitionSet3[setIndex]), 2000, false);
                        setIndex += 1;
                    }
                    return;
                } else if (transitionMode == 4) {
                    int setIndex = 0;
                    for (int clipIndex = 0; clipIndex < videoGenerateActivity.clipList.size(); clipIndex++) {
                        if (setIndex == 10) {
                            setIndex = 0;
                        }
                        IEManager.getInstance().setTransition(clipIndex, VideoGenerateActivity.resolveTransition(videoGenerateActivity, videoGenerateActivity.transitionSet4[setIndex]), 2000, false);
                        setIndex += 1;
                    }
                    return;
                } else if (transitionMode == 5) {
                    int setIndex = 0;
                    for (int clipIndex = 0; clipIndex < videoGenerateActivity.clipList.size(); clipIndex++) {
                        if (setIndex == 10) {
                            setIndex = 0;
                        }
                        IEManager.getInstance().setTransition(clipIndex, VideoGenerateActivity.resolveTransition(videoGenerateActivity, videoGenerateActivity.transitionSet5[setIndex]), 2000, false);
                        setIndex += 1;
                    }
                    return;
                } else if (transitionMode == 6) {
                    int setIndex = 0;
                    for (int clipIndex = 0; clipIndex < videoGenerateActivity.clipList.size(); clipIndex++) {
                        if (setIndex == 10) {
                            setIndex = 0;
                        }
                        IEManager.getInstance().setTransition(clipIndex, VideoGenerateActivity.resolveTransition(videoGenerateActivity, videoGenerateActivity.transitionSet6[setIndex]), 2000, false);
                        setIndex += 1;
                    }
                    return;
                } else if (transitionMode == 7) {
                    int setIndex = 0;
                    for (int clipIndex = 0; clipIndex < videoGenerateActivity.clipList.size(); clipIndex++) {
                        if (setIndex == 10) {
                            setIndex = 0;
                        }
                        IEManager.getInstance().setTransition(clipIndex, VideoGenerateActivity.resolveTransition(videoGenerateActivity, videoGenerateActivity.transitionSet7[setIndex]), 2000, false);
                        setIndex += 1;
                    }
                    return;
                } else if (transitionMode == 8) {
                    int setIndex = 0;
                    for (int clipIndex = 0; clipIndex < videoGenerateActivity.clipList.size(); clipIndex++) {
                        if (setIndex == 10) {
                            setIndex = 0;
                        }
                        IEManager.getInstance().setTransition(clipIndex, VideoGenerateActivity.resolveTransition(videoGenerateActivity, videoGenerateActivity.transitionSet8[setIndex]), 2000, false);
                        setIndex += 1;
                    }
                    return;
                } else if (transitionMode != 9) {
                    // Reached for modes 10 and above and for negative modes. The mode is logged
                    // once, before the loop starts.
                    Log.e("IDDD", "==" + videoGenerateActivity.selectedTransition);
                    // A single transition type is applied to every clip
                    for (int clipIndex = 0; clipIndex < videoGenerateActivity.clipList.size(); clipIndex++) {
                        // A new transition object is built for each clip, so no two clips ever
                        // share an instance.
                        IEManager manager = IEManager.getInstance();
                        AbstractTransition transition;
                        // Mode 10 gives WindowSliceTransition, and the cases run in order up to
                        // 74. Adding a mode means adding a case here and keeping the preset checks
                        // above in step with it.
                        switch (videoGenerateActivity.selectedTransition) {
                            case 10:
                                transition = new WindowSliceTransition();
                                break;
                            case 11:
                                transition = new InvertedPageCurlTransition();
                                break;
                            case 12:
                                transition = new AngularTransition();
                                break;
                            case 13:
                                transition = new BounceTransition();
                                break;
                            case 14:
                                transition = new BowTieHorizontalTransition();
                                break;
                            case 15:
                                transition = new BowTieVerticalTransition();
                                break;
                            case 16:
                                transition = new BurnTransition();
                                break;
                            case 17:
                                transition = new ButterflyWaveScrawlerTransition();
                                break;
                            case 18:
                                transition = new CannabisLeafTransition();
                                break;
                            case 19:
                                transition = new CircleTransition();
                                break;
                            case 20:
                                transition = new CircleCropTransition();
                                break;
                            case 21:
                                transition = new CircleOpenTransition();
                                break;
                            case 22:
                                transition = new ColorPhaseTransition();
                                break;
                            case 23:
                                transition = new ColorDistanceTransition();
                                break;
                            case 24:
                                transition = new CrazyParametricFunTransition();
                                break;
                            case 25:
                                transition = new CrossHatchTransition();
                                break;
                            case 26:
                                transition = new CrossWarpTransition();
                                break;
                            case 27:
                                transition = new CrossZoomTransition();
                                break;
                            case 28:
                                transition = new CubeTransition();
                                break;
                            case 29:
                                transition = new DirectionalTransition();
                                break;
                            case 30:
                                transition = new DirectionalWarpTransition();
                                break;
                            case 31:
                                transition = new DirectionalWipeTransition();
                                break;
                            case 32:
                                transition = new DoomScreenTransition();
                                break;
                            case 33:
                                transition = new DoorWayTransition();
                                break;
                            case 34:
                                transition = new DreamyTransition();
                                break;
                            case 35:
                                transition = new DreamyZoomTransition();
                                break;
                            case 36:
                                transition = new FadeTransition();
                                break;
                            case 37:
                                transition = new FadeColorTransition();
                                break;
                            case 38:
                                transition = new FadeGrayScaleTransition();
                                break;
                            case 39:
                                transition = new FlyEyeTransition();
                                break;
                            case 40:
                                transition = new GlitchDisplaceTransition();
                                break;
                            case 41:
                                transition = new GlitchMemoriesTransition();
                                break;
                            case 42:
                                transition = new GridFlipTransition();
                                break;
                            case 43:
                                transition = new HeartTransition();
                                break;
                            case 44:
                                transition = new HexagonalTransition();
                                break;
                            case 45:
                                transition = new KaleidoScopeTransition();
                                break;
                            case 46:
                                transition = new LinearBlurTransition();
                                break;
                            case 47:
                                transition = new LuminanceMeltTransition();
                                break;
                            case 48:
                                transition = new MorphTransition();
                                break;
                            case 49:
                                transition = new MosaicTransition();
                                break;
                            case 50:
                                transition = new MultiplyBlendTransition();
                                break;
                            case 51:
                                transition = new PerlinTransition();
                                break;
                            case 52:
                                transition = new PinWheelTransition();
                                break;
                            case 53:
                                transition = new PixelizeTransition();
                                break;
                            case 54:
                                transition = new PolarFunctionTransition();
                                break;
                            case 55:
                                transition = new PolkaDotsCurtainTransition();
                                break;
                            case 56:
                                transition = new RadialTransition();
                                break;
                            case 57:
                                transition = new RandomSquaresTransition();
                                break;
                            case 58:
                                transition = new RippleTransition();
                                break;
                            case 59:
                                transition = new RotateScaleFadeTransition();
                                break;
                            case 60:
                                transition = new SimpleZoomTransition();
                                break;
                            case 61:
                                transition = new SquaresWireTransition();
                                break;
                            case 62:
                                transition = new SqueezeTransition();
                                break;
                            case 63:
                                transition = new StereoViewerTransition();
                                break;
                            case 64:
                                transition = new SwapTransition();
                                break;
                            case 65:
                                transition = new SwirlTransition();
                                break;
                            case 66:
                                transition = new UndulatingBurnOutTransition();
                                break;
                            case 67:
                                transition = new WaterDropTransition();
                                break;
                            case 68:
                                transition = new WindTransition();
                                break;
                            case 69:
                                transition = new WindowBlindsTransition();
                                break;
                            case 70:
                                transition = new WipeDownTransition();
                                break;
                            case 71:
                                transition = new WipeUpTransition();
                                break;
                            case 72:
                                transition = new WipeLeftTransition();
                                break;
                            case 73:
                                transition = new WipeRightTransition();
                                break;
                            case 74:
                                transition = new ZoomInCirclesTransition();
                                break;
                            default:
                                // Modes outside 10 to 74, for example a negative value or 75,
                                // reach setTransition with a null transition for every clip.
                                transition = null;
                                break;
                        }
                        manager.setTransition(clipIndex, transition, 2000, false);
                    }
                    return;
                } else {
                    // Mode 9 is tested last but cycles transitionSet9 exactly as the other presets
                    // cycle theirs.
                    int setIndex = 0;
                    for (int clipIndex = 0; clipIndex < videoGenerateActivity.clipList.size(); clipIndex++) {
                        if (setIndex == 10) {
                            setIndex = 0;
                        }
                        IEManager.getInstance().setTransition(clipIndex, VideoGenerateActivity.resolveTransition(videoGenerateActivity, videoGenerateActivity.transitionSet9[setIndex]), 2000, false);
                        setIndex += 1;
                    }
                    return;
                }
            }
            case 11: {
                ImageLoadTask imageLoadTask = (ImageLoadTask) this.payload;
                // The activity, file and Intent are kept in untyped fields of ImageLoadTask and
                // cast here. The activity must be a VideoGenerateActivity.
                VideoGenerateActivity activity = (VideoGenerateActivity) imageLoadTask.activity;
                // Whether the chosen file exists decides between turning music on and rejecting
                // the selection.
                if (((File) imageLoadTask.source).exists()) {
                    activity.musicLayout.setVisibility(View.VISIBLE);
                    activity.noMusicLayout.setVisibility(View.GONE);
                    // Each put has its own commit, so the flag is written to storage before the
                    // path is.
                    DashboardManager.editor.putBoolean("ismusic", true);
                    DashboardManager.editor.commit();
                    // The stored path is read from the static musicFilePath, not from the file
                    // object checked above.
                    DashboardManager.editor.putString("music", VideoGenerateActivity.musicFilePath);
                    DashboardManager.editor.commit();
                    // String concatenation turns a missing audioname extra into the text null.
                    activity.musicNameText.setText("" + ((Intent) imageLoadTask.extra).getStringExtra("audioname"));
                    // The playback start is reset to zero in both the activity and
                    // DashboardManager before refreshMusicState runs. The seek bar is moved to
                    // match afterwards.
                    activity.playbackPosition = 0;
                    DashboardManager.setTime(0);
                    activity.startTimeText.setText("Start : 00:00");
                    activity.refreshMusicState();
                    activity.seekBar.setProgress(activity.playbackPosition);
                    return;
                }
                // When the file is missing, music is switched off and stored as off, and then a
                // snackbar asks for a different file.
                activity.noMusicLayout.setVisibility(View.VISIBLE);
                activity.musicLayout.setVisibility(View.GONE);
                DashboardManager.editor.putBoolean("ismusic", false);
                DashboardManager.editor.commit();
                Snackbar snackbar = Snackbar.make(activity.rootView, "Select different audio file ... !", Snackbar.LENGTH_LONG);
                snackbar.setAction("Ok", new SnackbarActionListener());
                // The platform red is applied to the action view of the snackbar's first child,
                // which must be a SnackbarContentLayout or the cast fails.
                int color = activity.getResources().getColor(android.R.color.holo_red_light);
                ((SnackbarContentLayout) ((android.view.ViewGroup) snackbar.getView()).getChildAt(0)).getActionView().setTextColor(color);
                // Shown only after the action and its colour have been set.
                snackbar.show();
                return;
            }
            case 12: {
                VideoSaveListener videoSaveListener = (VideoSaveListener) this.payload;
                // Only resets the export progress and status text. No export work happens in this
                // branch.
                videoSaveListener.activity.progressBar.setProgress(0);
                videoSaveListener.activity.exportStatusText.setText("Export video . Please wait...");
                return;
            }
            case 13: {
                // The shared static scroll offset is rewound before the list is scrolled back to
                // its start.
                VideoGenerateActivity.scrollOffset = 0;
                VideoGenerateTask videoGenerateTask = (VideoGenerateTask) this.payload;
                videoGenerateTask.activity.thumbnailList.onScrollChanged(2, 0, 0, 0);
                // The timer is cancelled and playing is cleared before stopPlayback. A timer tick
                // that still runs afterwards therefore takes the not-playing path of case 14.
                videoGenerateTask.activity.timer.cancel();
                videoGenerateTask.activity.playIcon.setVisibility(View.VISIBLE);
                VideoGenerateActivity stoppedActivity = videoGenerateTask.activity;
                stoppedActivity.playing = false;
                stoppedActivity.stopPlayback();
                VideoGenerateActivity activity = videoGenerateTask.activity;
                MediaPlayer mediaPlayer = activity.mediaPlayer;
                if (mediaPlayer != null) {
                    // The player is moved back to playbackPosition only when one exists. A null
                    // player is skipped.
                    mediaPlayer.seekTo(activity.playbackPosition);
                }
                // The click comes last, so the play button's handler sees playback already stopped
                // and rewound.
                videoGenerateTask.activity.playButton.performClick();
                return;
            }
            case 14: {
                ActivityUpdateTimerTask activityUpdateTimerTask = (ActivityUpdateTimerTask) this.payload;
                VideoGenerateActivity activity = activityUpdateTimerTask.activity;
                // Each tick has three outcomes. Not playing cancels the timer. Playing with an
                // idle list scrolls the strip. Playing with a busy list stops everything.
                boolean playing = activity.playing;
                if (!playing) {
                    Log.e("1", "");
                    activityUpdateTimerTask.activity.timer.cancel();
                } else if (playing && !activity.thumbnailList.isBusy) {
                    // Advances the thumbnail strip in small steps while playing
                    activityUpdateTimerTask.activity.thumbnailList.autoScroll = true;
                    // Starting from offset 0, the four calls pass 2, 3, 5 and 6 as the first
                    // argument and 0, 2, 3 and 5 as the second. The offset then jumps by 7, so
                    // each tick moves the strip 7 steps.
                    activityUpdateTimerTask.activity.thumbnailList.onScrollChanged(VideoGenerateActivity.scrollOffset + 2, VideoGenerateActivity.scrollOffset, 0, 0);
                    activityUpdateTimerTask.activity.thumbnailList.onScrollChanged(VideoGenerateActivity.scrollOffset + 3, VideoGenerateActivity.scrollOffset + 2, 0, 0);
                    activityUpdateTimerTask.activity.thumbnailList.onScrollChanged(VideoGenerateActivity.scrollOffset + 5, VideoGenerateActivity.scrollOffset + 3, 0, 0);
                    activityUpdateTimerTask.activity.thumbnailList.onScrollChanged(VideoGenerateActivity.scrollOffset + 6, VideoGenerateActivity.scrollOffset + 5, 0, 0);
                    // The stage shows the slide at the play position: the offset grows by 7 each
                    // 100 ms tick, and the preview starts over after the last slide.
                    Glide.with(activity).load(activity.clipList.get(VideoGenerateActivity.scrollOffset / 7 * 100 / VideoGenerateActivity.clipDurationMs % activity.clipList.size())).into((ImageView) activity.findViewById(R.id.stage));
                    // scrollOffset is static, so every VideoGenerateActivity shares it. It must be
                    // reset to 0 when playback stops, as cases 13 and 14 do.
                    VideoGenerateActivity.scrollOffset += 7;
                    return;
                } else {
                    // A busy list ends playback the same way case 13 does, except that play is not
                    // clicked again.
                    VideoGenerateActivity.scrollOffset = 0;
                    activityUpdateTimerTask.activity.thumbnailList.onScrollChanged(2, 0, 0, 0);
                    activityUpdateTimerTask.activity.timer.cancel();
                    activityUpdateTimerTask.activity.playIcon.setVisibility(View.VISIBLE);
                    VideoGenerateActivity stoppedActivity = activityUpdateTimerTask.activity;
                    stoppedActivity.playing = false;
                    stoppedActivity.stopPlayback();
                    MediaPlayer mediaPlayer = activityUpdateTimerTask.activity.mediaPlayer;
                    if (mediaPlayer != null) {
                        mediaPlayer.seekTo(activityUpdateTimerTask.activity.playbackPosition);
                    }
                    // The animation stops only when getAnimationPhoto returns 1. intValue on a
                    // null result would throw NullPointerException.
                    if (DashboardManager.getAnimationPhoto().intValue() == 1) {
                        activityUpdateTimerTask.activity.animationPlayer.stop();
                        return;
                    }
                    return;
                }
                return;
            }
            case 15: {
                int clipIndex = 0;
                // The payload is the TaskRunnable posted by case 16, and that runnable's own
                // payload is the VideoSeekBarListener.
                VideoSeekBarListener videoSeekBarListener = (VideoSeekBarListener) ((TaskRunnable) this.payload).payload;
                long startTime = 0;
                try {
                    videoSeekBarListener.activity.totalDuration = 0;
                    while (clipIndex < videoSeekBarListener.activity.clipList.size()) {
                        // Clip i starts at i times clipDurationMs and ends one duration later.
                        // With 3000 and three clips, the ranges are 0 to 3000, 3000 to 6000 and
                        // 6000 to 9000.
                        IEManager.getInstance().setClipDuration(clipIndex, VideoGenerateActivity.clipDurationMs, startTime, startTime + VideoGenerateActivity.clipDurationMs);
                        startTime += VideoGenerateActivity.clipDurationMs;
                        VideoGenerateActivity activity = videoSeekBarListener.activity;
                        // totalDuration starts from 0, so the loop leaves it at clipList.size
                        // times clipDurationMs.
                        activity.totalDuration += VideoGenerateActivity.clipDurationMs;
                        clipIndex++;
                    }
                    videoSeekBarListener.activity.updateDuration();
                    // A VideoGenerateTask with id 3 is queued on the shared executor only after
                    // every clip has its range and the timeline has been refreshed.
                    BackgroundExecutor.executor.execute(new VideoGenerateTask(videoSeekBarListener.activity, 3));
                    return;
                } catch (Exception e) {
                    return;
                }
            }
            case 16:
                // Wraps this runnable rather than its payload, which is why case 15 has to unwrap
                // two levels.
                UiThreadUtil.post(new TaskRunnable(this, 15));
                return;
            case 17:
                ((VideoGenerateTask) this.payload).activity.playButton.performClick();
                return;
            case 18: {
                // The stored videoPath is parsed, and its path part is used to find the MediaStore
                // video row whose _data column matches it exactly.
                Uri uri = Uri.parse(((MyPlayer) ((DialogClickListener) ((TaskRunnable) this.payload).payload).target).videoPath);
                MyPlayer context = (MyPlayer) ((DialogClickListener) ((TaskRunnable) this.payload).payload).target;
                String[] projection = {"_id"};
                ContentResolver contentResolver = context.getContentResolver();
                Uri contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                String[] selectionArgs = {uri.getPath()};
                Cursor cursor = contentResolver.query(contentUri, projection, "_data=?", selectionArgs, null);
                // Stays 0 when no row matches; the file itself is then deleted instead of a row.
                long mediaId = 0;
                if (cursor != null && cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    mediaId = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
                }
                if (cursor != null) cursor.close();
                // The id is narrowed to int before it is appended to the external video collection
                // URI.
                Uri deleteUri = Uri.withAppendedPath(contentUri, String.valueOf((int) mediaId));
                Log.e("=File=====", "==" + deleteUri);
                MyPlayer player = (MyPlayer) ((DialogClickListener) ((TaskRunnable) this.payload).payload).target;
                ActivityResultLauncher launcher = player.resultLauncher;
                ContentResolver deleteResolver = player.getContentResolver();
                try {
                    Log.e("Try", "==" + player.videoPath);
                    // On success, the progress dialog is dismissed if it is showing, the movie
                    // list opens and this player finishes.
                    if (mediaId != 0) deleteResolver.delete(deleteUri, null, null); else new File(uri.getPath()).delete();
                    Dialog dialog = player.progressDialog;
                    if (dialog != null && dialog.isShowing()) {
                        player.progressDialog.dismiss();
                    }
                    Intent intent = new Intent(player, OfficeListedMovie.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    player.startActivity(intent);
                    player.finish();
                    return;
                } catch (Exception exception) {
                    // Scoped storage: ask the user to confirm the deletion
                    PendingIntent pendingIntent = null;
                    // On API 30 and up, a system delete request is always built for the URI. On
                    // API 29, there is one only when the exception is a
                    // RecoverableSecurityException. Below 29, the failure is dropped.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        Log.e("1", "==" + player.videoPath);
                        ArrayList<Uri> uris = new ArrayList<>();
                        uris.add(deleteUri);
                        pendingIntent = MediaStore.createDeleteRequest(deleteResolver, uris);
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        Log.e("2", "==" + player.videoPath);
                        if (exception instanceof RecoverableSecurityException) {
                            pendingIntent = ((RecoverableSecurityException) exception).getUserAction().getActionIntent();
                        }
                    }
                    if (pendingIntent != null) {
                        // The launcher asks the user to confirm. On this path the branch neither
                        // dismisses the dialog nor finishes the activity.
                        launcher.launch(new IntentSenderRequest.Builder(pendingIntent.getIntentSender()).build());
                        return;
                    }
                    return;
                }
            }
            case 19:
                // Posts case 18 with this runnable as its payload, which case 18 unwraps to reach
                // the DialogClickListener and its MyPlayer target.
                UiThreadUtil.post(new TaskRunnable(this, 18));
                return;
            case 20: {
                MyPlayer player = (MyPlayer) this.payload;
                Dialog dialog = player.progressDialog;
                if (dialog != null && dialog.isShowing()) {
                    player.progressDialog.dismiss();
                }
                // Pending afterDelete callbacks are removed before leaving, so none of them run
                // after this activity finishes.
                player.handler.removeCallbacks(player.afterDelete);
                Intent intent = new Intent(player, OfficeListedMovie.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                player.startActivity(intent);
                player.finish();
                return;
            }
            case 21:
                // The activity is taken from DismissTask and must be an OfficeListedMovie for the
                // cast to succeed.
                Toast.makeText((OfficeListedMovie) ((DismissTask) this.payload).activity, "Video Deleted Successfully", Toast.LENGTH_SHORT).show();
                return;
            case 22: {
                // Follows the same lookup, delete and fallback as case 18, but for a StatusPlayer,
                // whose launcher is held in intentSenderLauncher.
                Uri uri = Uri.parse(((StatusPlayer) ((DialogClickListener) ((TaskRunnable) this.payload).payload).target).videoPath);
                StatusPlayer context = (StatusPlayer) ((DialogClickListener) ((TaskRunnable) this.payload).payload).target;
                String[] projection = {"_id"};
                ContentResolver contentResolver = context.getContentResolver();
                Uri contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                String[] selectionArgs = {uri.getPath()};
                Cursor cursor = contentResolver.query(contentUri, projection, "_data=?", selectionArgs, null);
                long mediaId = 0;
                if (cursor != null && cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    mediaId = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
                }
                if (cursor != null) cursor.close();
                Uri deleteUri = Uri.withAppendedPath(contentUri, String.valueOf((int) mediaId));
                Log.e("=File=====", "==" + deleteUri);
                StatusPlayer player = (StatusPlayer) ((DialogClickListener) ((TaskRunnable) this.payload).payload).target;
                ActivityResultLauncher launcher = player.intentSenderLauncher;
                ContentResolver deleteResolver = player.getContentResolver();
                try {
                    Log.e("Try", "==" + player.videoPath);
                    if (mediaId != 0) deleteResolver.delete(deleteUri, null, null); else new File(uri.getPath()).delete();
                    Dialog dialog = player.progressDialog;
                    if (dialog != null && dialog.isShowing()) {
                        player.progressDialog.dismiss();
                    }
                    // Success returns to OfficeListedMovie, as in case 18.
                    Intent intent = new Intent(player, OfficeListedMovie.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    player.startActivity(intent);
                    player.finish();
                    return;
                } catch (Exception exception) {
                    // Scoped storage: ask the user to confirm the deletion
                    PendingIntent pendingIntent = null;
                    // The version split matches case 18. A failure below API 29 is dropped without
                    // notice.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        Log.e("1", "==" + player.videoPath);
                        ArrayList<Uri> uris = new ArrayList<>();
                        uris.add(deleteUri);
                        pendingIntent = MediaStore.createDeleteRequest(deleteResolver, uris);
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        Log.e("2", "==" + player.videoPath);
                        if (exception instanceof RecoverableSecurityException) {
                            pendingIntent = ((RecoverableSecurityException) exception).getUserAction().getActionIntent();
                        }
                    }
                    if (pendingIntent != null) {
                        launcher.launch(new IntentSenderRequest.Builder(pendingIntent.getIntentSender()).build());
                        return;
                    }
                    return;
                }
            }
            case 23:
                // Counterpart of case 19 for StatusPlayer.
                UiThreadUtil.post(new TaskRunnable(this, 22));
                return;
            case 24: {
                StatusPlayer player = (StatusPlayer) this.payload;
                Dialog dialog = player.progressDialog;
                if (dialog != null && dialog.isShowing()) {
                    player.progressDialog.dismiss();
                }
                // Removes the pending afterDelete, as the MyPlayer branch does, before leaving the
                // screen.
                player.handler.removeCallbacks(player.afterDelete);
                Intent intent = new Intent(player, OfficeListedMovie.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                player.startActivity(intent);
                player.finish();
                return;
            }
            case 25: {
                FileDeleteRequest fileDeleteRequest = (FileDeleteRequest) this.payload;
                DialogClickListener dialogClickListener = (DialogClickListener) fileDeleteRequest.dialogListener;
                // When the file is already gone, nothing happens and the dialog held in
                // fileDeleteRequest stays open.
                if (((File) fileDeleteRequest.file).exists()) {
                    // The path string comes from the request itself, and the context comes from
                    // the adapter behind the row listener.
                    Uri uri = Uri.parse((String) fileDeleteRequest.path);
                    Context context = ((VideoRowClickListener) dialogClickListener.target).adapter.activity;
                    String[] projection = {"_id"};
                    ContentResolver contentResolver = context.getContentResolver();
                    Uri contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    String[] selectionArgs = {uri.getPath()};
                    Cursor cursor = contentResolver.query(contentUri, projection, "_data=?", selectionArgs, null);
                    long mediaId = 0;
                    if (cursor != null && cursor.getCount() > 0) {
                        cursor.moveToFirst();
                        mediaId = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
                    }
                    if (cursor != null) cursor.close();
                    Uri deleteUri = Uri.withAppendedPath(contentUri, String.valueOf((int) mediaId));
                    OfficeListedMovie officeListedMovie = ((VideoRowClickListener) dialogClickListener.target).adapter.activity;
                    ActivityResultLauncher launcher = officeListedMovie.intentSenderLauncher;
                    ContentResolver deleteResolver = officeListedMovie.getContentResolver();
                    // The dialog dismiss sits after both the try and the catch, so it runs whether
                    // the delete succeeded or a confirmation was launched.
                    try {
                        // Success calls showDeleteProgress on the list activity instead of opening
                        // a new screen.
                        if (mediaId != 0) deleteResolver.delete(deleteUri, null, null); else new File(uri.getPath()).delete();
                        officeListedMovie.showDeleteProgress();
                    } catch (Exception exception) {
                        // Scoped storage: ask the user to confirm the deletion
                        PendingIntent pendingIntent = null;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            ArrayList<Uri> uris = new ArrayList<>();
                            uris.add(deleteUri);
                            pendingIntent = MediaStore.createDeleteRequest(deleteResolver, uris);
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && (exception instanceof RecoverableSecurityException)) {
                            pendingIntent = ((RecoverableSecurityException) exception).getUserAction().getActionIntent();
                        }
                        if (pendingIntent != null) {
                            launcher.launch(new IntentSenderRequest.Builder(pendingIntent.getIntentSender()).build());
                        }
                    }
                    ((DialogInterface) fileDeleteRequest.dialog).dismiss();
                    return;
                }
                return;
            }
            case 26: {
                // Same steps as case 18 for a VideoPlayer, except that success opens AllStatus
                // instead of OfficeListedMovie.
                Uri uri = Uri.parse(((VideoPlayer) ((DialogClickListener) ((TaskRunnable) this.payload).payload).target).videoPath);
                VideoPlayer context = (VideoPlayer) ((DialogClickListener) ((TaskRunnable) this.payload).payload).target;
                String[] projection = {"_id"};
                ContentResolver contentResolver = context.getContentResolver();
                Uri contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                String[] selectionArgs = {uri.getPath()};
                Cursor cursor = contentResolver.query(contentUri, projection, "_data=?", selectionArgs, null);
                long mediaId = 0;
                if (cursor != null && cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    mediaId = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
                }
                if (cursor != null) cursor.close();
                Uri deleteUri = Uri.withAppendedPath(contentUri, String.valueOf((int) mediaId));
                Log.e("=File=====", "==" + deleteUri);
                VideoPlayer player = (VideoPlayer) ((DialogClickListener) ((TaskRunnable) this.payload).payload).target;
                ActivityResultLauncher launcher = player.resultLauncher;
                ContentResolver deleteResolver = player.getContentResolver();
                try {
                    Log.e("Try", "==" + player.videoPath);
                    if (mediaId != 0) deleteResolver.delete(deleteUri, null, null); else new File(uri.getPath()).delete();
                    Dialog dialog = player.progressDialog;
                    if (dialog != null && dialog.isShowing()) {
                        player.progressDialog.dismiss();
                    }
                    Intent intent = new Intent(player, AllStatus.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    player.startActivity(intent);
                    player.finish();
                    return;
                } catch (Exception exception) {
                    // Scoped storage: ask the user to confirm the deletion
                    PendingIntent pendingIntent = null;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        Log.e("1", "==" + player.videoPath);
                        ArrayList<Uri> uris = new ArrayList<>();
                        uris.add(deleteUri);
                        pendingIntent = MediaStore.createDeleteRequest(deleteResolver, uris);
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        Log.e("2", "==" + player.videoPath);
                        if (exception instanceof RecoverableSecurityException) {
                            pendingIntent = ((RecoverableSecurityException) exception).getUserAction().getActionIntent();
                        }
                    }
                    if (pendingIntent != null) {
                        launcher.launch(new IntentSenderRequest.Builder(pendingIntent.getIntentSender()).build());
                        return;
                    }
                    return;
                }
            }
            case 27:
                // Counterpart of cases 19 and 23 for VideoPlayer.
                UiThreadUtil.post(new TaskRunnable(this, 26));
                return;
            case 28: {
                VideoPlayer player = (VideoPlayer) this.payload;
                Dialog dialog = player.progressDialog;
                if (dialog != null && dialog.isShowing()) {
                    player.progressDialog.dismiss();
                }
                // Removes afterDelete callbacks. This branch opens OfficeListedMovie, while
                // success in case 26 opens AllStatus.
                player.handler.removeCallbacks(player.afterDelete);
                Intent intent = new Intent(player, OfficeListedMovie.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                player.startActivity(intent);
                player.finish();
                return;
            }
            default: {
                // Clears the stored app set ID once it has gone unused past its expiry window
                com.google.android.gms.internal.appset.b appSetIdStore = (com.google.android.gms.internal.appset.b) this.payload;
                // Every unknown task id lands here, so the cast throws ClassCastException for any
                // other payload type. A new task id needs its own case above.
                Context context = appSetIdStore.b;
                long expiryTime = -1;
                // -1 marks a missing last-used time. In that case expiryTime stays -1 and nothing
                // is cleared.
                long lastUsedTime = com.google.android.gms.internal.appset.b.b(context).getLong("app_set_id_last_used_time", -1L);
                if (lastUsedTime != -1) {
                    // The expiry is the last-used time plus a fixed 33696000000 milliseconds. With
                    // a last use at 1000, the ID is cleared once the clock passes 33696001000.
                    expiryTime = lastUsedTime + 33696000000L;
                }
                if (expiryTime != -1 && System.currentTimeMillis() > expiryTime) {
                    // The ID is removed through b(context).edit(), while the timestamp below is
                    // removed from app_set_id_storage. The second removal is still attempted when
                    // the first one fails.
                    if (!com.google.android.gms.internal.appset.b.b(context).edit().remove("app_set_id").commit()) {
                        String packageName = context.getPackageName();
                        // The capacity is the package name length plus the 45 characters of the
                        // fixed prefix. StringBuilder grows anyway if that is too small.
                        StringBuilder message = new StringBuilder(packageName.length() + 45);
                        message.append("Failed to clear app set ID generated for App ");
                        message.append(packageName);
                        Log.e("AppSet", message.toString());
                    }
                    // A successful commit ends the task quietly. Only a failure is logged.
                    if (context.getSharedPreferences("app_set_id_storage", 0).edit().remove("app_set_id_last_used_time").commit()) {
                        return;
                    }
                    String packageName = context.getPackageName();
                    StringBuilder message = new StringBuilder(packageName.length() + 52);
                    message.append("Failed to clear app set ID last used time for App ");
                    message.append(packageName);
                    Log.e("AppSet", message.toString());
                    return;
                }
                return;
            }
        }
    }
}
