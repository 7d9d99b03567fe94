/*
 * Implements many unrelated callback interfaces in one class. Each instance wraps a single target
 * object and casts it to whatever type the called method needs. The kind field records the role an
 * instance was built for, but only zza() and the int-only constructor read it. Every other method
 * assumes the caller paired it with a matching target, so a mismatch shows up as a
 * ClassCastException. Roles include sending TelemetryData over a binder, writing JSON request
 * params, relaying player and render-view calls, and passing task results on to the target through
 * resumeWith.
 */
package app.client;

import adconsent.ConsentDismissCallback;
import results.ActivityResultData;
import a3.m_2;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.util.JsonWriter;
import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.internal.client.zzbd;
import com.google.android.gms.ads.internal.client.zzex;
import com.google.android.gms.ads.internal.overlay.zzl;
import com.google.android.gms.ads.internal.overlay.zzy;
import com.google.android.gms.ads.internal.util.client.zzf;
import com.google.android.gms.ads.internal.zzk;
import com.google.android.gms.ads.nonagon.signalgeneration.zzbj;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.internal.ads.a51;
import com.google.android.gms.internal.ads.a80;
import com.google.android.gms.internal.ads.au0;
import com.google.android.gms.internal.ads.gh;
import com.google.android.gms.internal.ads.gz;
import com.google.android.gms.internal.ads.hz0;
import com.google.android.gms.internal.ads.l31;
import com.google.android.gms.internal.ads.ly;
import com.google.android.gms.internal.ads.mh;
import com.google.android.gms.internal.ads.te1;
import com.google.android.gms.internal.ads.tv;
import com.google.android.gms.internal.ads.v8;
import com.google.android.gms.internal.ads.yu0;
import com.google.android.gms.internal.ads.zzapq;
import com.google.android.gms.internal.measurement.w_2;
import com.google.android.gms.measurement.internal.zzji;
import com.valnolio.player.AudioPlayerView;
import com.valnolio.player.PausableChronometer;

import f0.s_2;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

import n1.c0;
import n1.d0_2;
import n1.e0_2;
import n1.f0_2;
import n1.j_2;
import n1.n_2;
import n1.x_2;

import s1.d1_2;
import s1.j1_2;
import s1.n0_2;
import s1.p0;
import s1.r1_2;
import s1.s3_2;
import s1.u_2;
import s1.v_2;

import coroutine.CancellableImpl;

import tasks.Task;
import tasks.TaskImpl;

import app.tasks.TaskHelpers;

import xyz.doikki.videoplayer.player.AbstractPlayer;
import xyz.doikki.videoplayer.player.BaseVideoView;
import xyz.doikki.videoplayer.render.IRenderView;
import xyz.doikki.videoplayer.render.TextureRenderView;

import y0.h_2;

import z0.g;

/** Backs many small callbacks; {@code kind} selects which one an instance serves. */
public final class Dispatcher implements h_2, w1.d, au0, e2.b, InitializationStatus, gz, v8, i0.a_2, w1.b, l31, c3.e, c3.d, d0_2, IRenderView, r.b, s3_2 {
	/**
	 * Fixed at construction; zza() branches on it, while the other methods ignore it.
	 */
	public final int kind;
	/**
	 * Held untyped and cast inside each method; it is public and non-final, so it can be replaced
	 * after construction.
	 */
	public Object target;

	public Dispatcher(Object target,int kind){
		this.kind=kind;
		this.target=target;
	}

	/**
	 * Kind 21 leaves target null; every other kind starts with an empty ConcurrentHashMap of
	 * initial capacity 16.
	 */
	public Dispatcher(int kind){
		this.kind=kind;
		switch(kind){
			case 21:
				return;
			default:
				this.target=new ConcurrentHashMap<>(16);
				return;
		}
	}

	/**
	 * Always kind 14, and only the first map is stored; the other four arguments are not kept.
	 */
	public Dispatcher(Map target,Map map,Map map1,Map map2,Map map3){
		this.kind=14;
		this.target=target;
	}

	/**
	 * Kind 5; setAccessible(true) runs once here, so the field can be read or written reflectively
	 * regardless of its declared access.
	 */
	public Dispatcher(Field target){
		this.kind=5;
		this.target=target;
		target.setAccessible(true);
	}

	@Override
	public void release(){
		((TextureRenderView)this.target).release();
	}

	@Override
	public void setScaleType(int i){}//no-op

	@Override
	public View getView(){
		return ((TextureRenderView)this.target).getView();
	}

	/**
	 * Sends the wrapped TelemetryData as binder transaction 1 to the client's service, then calls
	 * b(null) on the second argument. Any Throwable, checked or not, is rethrown unchanged through
	 * sneakyThrow, since this interface method cannot declare RemoteException.
	 */
	@Override
	public void accept(Object arg0,Object arg1){
		try{
			g client=(TelemetryServiceClient)arg0;
			TaskImpl task=(TaskImpl)arg1;
			w_2 service=(ServiceProxy)client.getService();
			Parcelable data=(TelemetryData)this.target;
			// getClass() only forces a NullPointerException for a null service, before any parcel
			// is obtained.
			service.getClass();
			Parcel parcel=Parcel.obtain();
			// The interface token must be written first so the receiving side can check the
			// descriptor before it reads the data.
			parcel.writeInterfaceToken(service.f);
			// presence flag, then the parcelable itself
			if(data==null){
				parcel.writeInt(0);
			}else{
				parcel.writeInt(1);
				data.writeToParcel(parcel,0);
			}
			try{
				// A one-way call: no reply parcel is passed and the call does not wait. The finally block returns the parcel to the pool even if transact
				// throws.
				service.e.transact(1,parcel,null,IBinder.FLAG_ONEWAY);
			}finally{
				parcel.recycle();
			}
			task.setResult(null);
		}catch(Throwable thrown){
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * A non-empty first argument is rejected with IllegalStateException. Otherwise the bundle is
	 * passed to q as an "_err" event with origin "auto", stamped with the current wall-clock time.
	 */
	@Override
	public void zza(String str,String str2,Bundle bundle){
		com.google.android.gms.measurement.internal.b measurement=(com.google.android.gms.measurement.internal.b)this.target;
		if(!TextUtils.isEmpty(str)){
			measurement.getClass();
			throw new IllegalStateException("Unexpected call on client side");
		}
		((j1_2)measurement.b_2).v.getClass();
		measurement.q("auto","_err",bundle,true,true,System.currentTimeMillis());
	}

	/**
	 * Writes a params object holding the body when its raw byte length is under 10000, and
	 * otherwise only a digest. For example, a 9999-byte body writes "body", while a 10000-byte
	 * body writes "bodydigest", or neither key if zzf.zzf returns null. bodylength, the raw byte
	 * count, is always written.
	 */
	@Override
	public void g(JsonWriter out) throws IOException {
		out.name("params").beginObject();
		byte[] body=(byte[])this.target;
		int length=body.length;
		// Base64.DEFAULT inserts line breaks. Encoding happens before the size
		// check because the digest is taken over the encoded string.
		String encoded=Base64.encodeToString(body, Base64.DEFAULT);
		// small bodies are written as is, larger ones only as a digest
		if(length<10000){
			out.name("body").value(encoded);
		}else{
			String digest=zzf.zzf(encoded);
			if(digest!=null){
				out.name("bodydigest").value(digest);
			}
		}
		out.name("bodylength").value(length);
		out.endObject();
	}

	/**
	 * All four arguments are ignored; the only action is calling m() on the overlay's listener f
	 * when one is set.
	 */
	@Override
	public void e(int arg0,String arg1, String arg2, boolean arg3){
		ly listener=((zzl)this.target).f;
		if(listener!=null){
			listener.m();
		}
	}

	@Override
	public Bitmap doScreenShot(){
		return ((TextureRenderView)this.target).doScreenShot();
	}

	/**
	 * Kind 18: a consent form that could not be loaded ends the form's dismiss callback with the
	 * error.
	 */
	public void deliver(ActivityResultData error){
		((ConsentDismissCallback)this.target).onDismissed(error);
	}

	/**
	 * A playback position polled from the MediaPlayer, in milliseconds, shown on the audio player
	 * view.
	 */
	public void onProgress(int position){
		setPlaybackPosition(position);
	}

	/**
	 * Maps codes -1 to 3 to names for the log line and updates the buttons and chronometer; any
	 * other code is only logged as N/A. RESET and COMPLETED both show play, hide pause and
	 * zero the chronometer. PLAYING starts it and PAUSED only stops it. A
	 * null chronometer skips the timing steps but still updates the buttons.
	 */
	public void updatePlaybackState(int state){
		AudioPlayerView playerView=(AudioPlayerView)this.target;
		String stateString=state==-1?"INVALID":state==0?"PLAYING":state==1?"PAUSED":state==2?"RESET":state==3?"COMPLETED":"N/A";
		Log.i("AudioPlayerView","onStateChanged("+stateString+")");
		if(state==2){// RESET
			playerView.playButton.setVisibility(View.VISIBLE);
			playerView.pauseButton.setVisibility(View.GONE);
			PausableChronometer pausableChronometer=playerView.chronometer;
			if(pausableChronometer!=null){
				pausableChronometer.stop();
				// Rebasing to the current elapsed time makes the chronometer read zero, and
				// currentTime is cleared along with it.
				pausableChronometer.setBase(SystemClock.elapsedRealtime());
				pausableChronometer.currentTime=0;
			}
		}else if(state==3){// COMPLETED
			playerView.playButton.setVisibility(View.VISIBLE);
			playerView.pauseButton.setVisibility(View.GONE);
			PausableChronometer pausableChronometer=playerView.chronometer;
			if(pausableChronometer!=null){
				pausableChronometer.stop();
				pausableChronometer.setBase(SystemClock.elapsedRealtime());
				pausableChronometer.currentTime=0;
			}
		}else if(state==0){// PLAYING
			PausableChronometer pausableChronometer=playerView.chronometer;
			if(pausableChronometer!=null){
				pausableChronometer.start();
			}
		}else if(state==1){// PAUSED
			PausableChronometer pausableChronometer=playerView.chronometer;
			if(pausableChronometer!=null){
				pausableChronometer.stop();
			}
		}
	
	}

	/**
	 * Updates are dropped while seeking is true, so position ticks do not overwrite the seek bar
	 * during a seek; the true argument animates the change.
	 */
	public void setPlaybackPosition(int currentPosition){
		AudioPlayerView playerView=(AudioPlayerView)this.target;
		if(!playerView.seeking){
			playerView.seekBar.setProgress(currentPosition,true);
			Log.d("AudioPlayerView",String.format("setPlaybackPosition: setProgress(%d)",currentPosition));
		}
	}

	/**
	 * Picks one logger from the n field of the target's j1_2 by i and the flags, and j1_2.l(p)
	 * runs before every field read. i=1 uses x, i=4 uses y and any unlisted i uses w. For i=2,
	 * primary gives r, else secondary gives n, else s. For i=5, primary gives u, else secondary
	 * gives t, else v.
	 */
	public void dispatchCallback(int i,String message,List list,boolean primary,boolean secondary){
		q7.b holder=(d1_2)this.target;
		n0_2 logger;
		switch(i){
			case 1: {
				p0 p=((j1_2)holder.b_2).n;
				j1_2.l(p);
				logger=p.x;
				break;
			}
			case 2:
					if(primary){
						p0 p=((j1_2)holder.b_2).n;
						j1_2.l(p);
						logger=p.r;
					}else if(secondary){
						p0 p=((j1_2)holder.b_2).n;
						j1_2.l(p);
						logger=p.n;
					}else{
						p0 p=((j1_2)holder.b_2).n;
						j1_2.l(p);
						logger=p.s;
					}
					break;
			case 4: {
					p0 p=((j1_2)holder.b_2).n;
					j1_2.l(p);
					logger=p.y;
					break;
			}
			case 5:
					if(primary){
						p0 p=((j1_2)holder.b_2).n;
						j1_2.l(p);
						logger=p.u;

					}else if(!secondary){
						p0 p=((j1_2)holder.b_2).n;
						j1_2.l(p);
						logger=p.v;
					}else{
					p0 p=((j1_2)holder.b_2).n;
						j1_2.l(p);
						logger=p.t;			
					}
				break;
			default: {
				p0 p=((j1_2)holder.b_2).n;
						j1_2.l(p);
						logger=p.w;
				break;
			}
							}
							// The list size picks the overload. One item calls b with the item
							// first; two or three items call c or d with message first, e.g. [x,
							// y] calls c(message, x, y). An empty list or more than three items
							// logs only message, and a null list throws NullPointerException.
							int size=list.size();
							if(size==1){
								logger.b(list.get(0),message);
							}else if(size==2){
								logger.c(message,list.get(0),list.get(1));
							}else if(size==3){
								logger.d(message,list.get(0),list.get(1),list.get(2));
							}else{
								logger.a(message);
							}

	}

	/**
	 * Converts the absolute load time into elapsed milliseconds; e.g. now 5000 and loadTime 3800
	 * report 1200, passed to s.e together with i and adFormat.
	 */
	@Override
	public void T(int i,String adFormat,long loadTime){
		long elapsed=System.currentTimeMillis()-loadTime;
		((zzk)this.target).s.e(i,elapsed,null,null,adFormat);
	}

	/**
	 * Wraps the throwable's message, which may be null, in an a51 with second argument 5. It then
	 * calls V0 while holding the target's monitor.
	 */
	@Override
	public void U(Throwable th){
		te1 zza = (a80) this.target;
		a51 error = new a51(th.getMessage(),5);
		synchronized(zza){
			zza.V0(error);
		}
	}

	/**
	 * Same locking as U, but wraps the zzbj in a yu0 with second argument 17.
	 */
	@Override
	public void a(Object zzbjVar){
		te1 zza=(a80)this.target;
		zzbj zzbj=(zzbj)zzbjVar;
		yu0 error=new yu0(zzbj,17);
		synchronized(zza){
			zza.V0(error);
		}
	}

	@Override
	public void d(n1.i_2 value){
		((AtomicReference)this.target).set(value);
	}

	@Override
	public void b(c3.c conf){
		((x4.g)this.target).a(conf);
	}

	@Override
	public void setVideoRotation(int degree){
		((TextureRenderView)this.target).setVideoRotation(degree);
	}

	/**
	 * Non-positive dimensions are ignored, leaving both size and scale type unchanged. Portrait
	 * video, where height exceeds width, gets center crop and anything else the default. For
	 * example, 1080x1920 selects center crop, while 1920x1080 or 1080x1080 selects the default.
	 */
	@Override
	public void setVideoSize(int videoWidth,int videoHeight){
		TextureRenderView textureRenderView=(TextureRenderView)this.target;
		if(videoWidth>0&&videoHeight>0){
			textureRenderView.setVideoSize(videoWidth,videoHeight);
			if(videoHeight>videoWidth){
				textureRenderView.setScaleType(BaseVideoView.SCREEN_SCALE_CENTER_CROP);
			}else{
				textureRenderView.setScaleType(BaseVideoView.SCREEN_SCALE_DEFAULT);
			}
		}
	}

	/**
	 * requireNonNull throws for a null target. Otherwise a fresh map with exactly one entry, keyed
	 * by the MobileAds class name, is built on each call.
	 */
	@Override
	public Map getAdapterStatusMap(){
		HashMap hashMap = new HashMap();
		Objects.requireNonNull((zzex) this.target);
		hashMap.put("com.google.android.gms.ads.MobileAds",new s_2());
		return hashMap;
	}

	/**
	 * Kind 20 wraps the Application from the target's zza() in a new n_2. Kind 19 passes the
	 * static n1.w_2.b to x_2.c, then pairs it with the target in a new j_2. Every other kind
	 * delegates to the target's zza() and throws IllegalStateException when target is null.
	 */
	@Override
	public Object zza(){
		switch(this.kind){
			case 20: {
				Application application = (Application) ((f0_2) this.target).zza();
				return new n_2(application);
			}
			case 19: {
				n1.v_2 e = n1.w_2.b;
				x_2.c(e);
				return new j_2((n1.b) this.target, e);
			}
			default: {
				c0 e = (c0) this.target;
				if (e != null) {
					return e.zza();
				}
				throw new IllegalStateException();
			}
		}
	}

	/**
	 * Builds a new a6.d on every call from the Context in the target's b field, plus fresh u_2 and
	 * v_2 instances; nothing is cached.
	 */
	@Override
	public Object get(){
			Context context = (Context) ((e0_2) this.target).b;
			return new a6.d(context, 
					new u_2(14), new v_2(13), 10);
	}

	/**
	 * A task that succeeded, or was canceled, is returned as is. An ApiException with
	 * status 43001, 43002, 43003 or API_NOT_CONNECTED returns the fallback client's task instead.
	 * Status 43000 or TIMEOUT becomes a failed task with a message, and any other status or exception type returns the
	 * original task. For example, 43002 yields client.a(), while status 8 yields source.
	 */
	@Override
	public Object c(Task source){
		m_2 appSetHolder=(m_2)this.target;
		boolean complete = source.isSuccessful();
		Task task = source;
		if (!complete && !((TaskImpl) task).canceled) {
			Exception e = task.getException();
			if (e instanceof ApiException) {
				ApiException apiException = (ApiException) e;
				int statusCode = apiException.getStatusCode();
				if (statusCode != 43001 && statusCode != 43002 && statusCode != 43003 && statusCode != CommonStatusCodes.API_NOT_CONNECTED) {
					if (statusCode == 43000) {
						return TaskHelpers.forException(new Exception("Failed to get app set ID due to an internal error. Please try again later."));
					} else if (statusCode == CommonStatusCodes.TIMEOUT) {
						return TaskHelpers.forException(new Exception("The operation to get app set ID timed out. Please try again later."));
					}
				} else {
					// retry through the fallback client
					com.google.android.gms.internal.appset.b client = (com.google.android.gms.internal.appset.b) appSetHolder.f;
					task = client.a();
					return task;
				}
			}
		}
		return task;
	}

	@Override
	public void f(zzapq zzapq){
		((tv)this.target).b(zzapq);
	}
	@Override
	public void attachToPlayer(AbstractPlayer abstractPlayer){
		((TextureRenderView)this.target).attachToPlayer(abstractPlayer);
	}
	/**
	 * Like T, reports the time elapsed since j (now minus j), here through s.b with i.
	 */
	@Override
	public void h(int i,long j){
		long elapsed=System.currentTimeMillis()-j;
		((zzk)this.target).s.b(i,elapsed);
	}

	/**
	 * A non-empty b from the event is stored in the target's a only while the nc flag read through
	 * zzbd.zzc() is false. Codes 8152, 8153 and 8155 report the opened, clicked and close events
	 * with empty parameters. 8157 clears a, b and e without reporting anything. 8160 to 8162
	 * report a failure whose error parameter is the code as text, e.g. "8161". Other codes are
	 * ignored.
	 */
	public void handleOverlayEvent(hz0 hz0) {
				zzy zzy=(zzy)this.target;
			zzy.getClass();
			String str = hz0.b;
			int i = hz0.a;
			if (!TextUtils.isEmpty(str)) {
				gh nc = mh.nc;
				if (!((Boolean) zzbd.zzc().a(nc)).booleanValue()) {
					zzy.a = str;
				}
			}
			switch (i) {
				case 8152:
					zzy.b("onLMDOverlayOpened",new HashMap());
					break;
				case 8153:
					zzy.b("onLMDOverlayClicked",new HashMap());
					break;
				case 8155:
					zzy.b("onLMDOverlayClose",new HashMap());
					break;
				case 8157:
					zzy.a = null;
					zzy.b = null;
					zzy.e = false;
					break;
				case 8160:
				case 8161:
				case 8162:
					HashMap hashMap5 = new HashMap();
					hashMap5.put("error", String.valueOf(i));
					zzy.b("onLMDOverlayFailedToOpen",hashMap5);
					break;
				default:
					break;
		}
	}

	/**
	 * Hands the task outcome to the target once. With no exception, a canceled task cancels it and
	 * otherwise resumeWith(getResult()) runs. With an exception, resumeWith receives what kotlin.b.a
	 * builds from it. The early returns keep a second call from following.
	 */
	@Override
	public void onComplete(Task source){
		Exception e = source.getException();
		Task task = source;
		if(e==null){
			if(((TaskImpl)task).canceled){
				((CancellableImpl)this.target).cancel(null);
				return;
			}
			((CancellableImpl)this.target).resumeWith(task.getResult());
			return;
		}
		((CancellableImpl)this.target).resumeWith(kotlin.b.a(e));
	}
	
	/**
	 * Only a single-character string is converted, through r1_2.e; null, empty and longer strings
	 * all become zzji.UNINITIALIZED, e.g. "ab" has length 2. The result is wrapped as kind 25.
	 */
	public static Dispatcher fromString(String s){
		boolean empty = TextUtils.isEmpty(s);
		zzji state = !empty && s.length() <= 1? r1_2.e(s.charAt(0)): zzji.UNINITIALIZED;
		return new Dispatcher(state, 25);
	}

	// Rethrows a checked exception without declaring it.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is unchecked and erased, so any Throwable passes through. Callers write
		// "throw sneakyThrow(x)" so the compiler sees a RuntimeException, although the call never
		// returns normally.
		throw (T) thrown;
	}
}
