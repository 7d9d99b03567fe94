/*
 * Forwards preload events from the internal zzcg hooks to a caller-supplied PreloadCallbackV2,
 * passing the ad unit id through unchanged; the three hooks map to preloaded, exhausted and
 * failed.
 */
package ads.preload;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.internal.client.zzcg;
import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.ads.internal.client.zzea;
import com.google.android.gms.ads.preload.PreloadCallbackV2;
import com.google.android.gms.ads.preload.zzb;

public final class PreloadCallbackAdapter extends zzcg {

  public final PreloadCallbackV2 callback;

  public PreloadCallbackAdapter(zzb zzb, PreloadCallbackV2 callback) {
    this.callback = callback;
  }

  @Override
  public final void zze(String adUnitId, zzea zzea) {
    // Wraps the internal zzea record as a public ResponseInfo, so the callback receives only the
    // public type; the failure hook converts its zze the same way through zzb().
    ResponseInfo responseInfo = ResponseInfo.zzb(zzea);
    callback.onAdPreloaded(adUnitId, responseInfo);
  }

  @Override
  public final void zzf(String adUnitId) {
    callback.onAdsExhausted(adUnitId);
  }

  @Override
  public final void zzg(String adUnitId, zze zze) {
    LoadAdError loadAdError = zze.zzb();
    callback.onAdFailedToPreload(adUnitId, loadAdError);
  }
}
