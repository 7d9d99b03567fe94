/*
 * Chooses which API client to build from a numeric kind, so one factory class serves several APIs.
 * c() builds the telemetry client for kind 0 and a j1.b client with 300 for kind 1. b() builds a
 * sign-in client for kind 2. Every other combination falls back to h1.e.
 */
package app.client;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.internal.measurement.i4_2;

import x0.h_2;
import x0.i_2;

import z0.k_2;

public final class ApiClientFactory extends h1.e {
    /**
     * Fixed at construction; both overrides switch on it.
     */
    public final int kind;

	public ApiClientFactory(int kind){
		super();
		this.kind=kind;
	}

	@Override
	public x0.c c(Context context,Looper looper,i4_2 settings,Object options,h_2 callbacks,i_2 listener){
		switch(this.kind){
			case 0:
			// options must be a k_2 here, or the cast throws ClassCastException.
			k_2 loggingOptions=(k_2)options;
			return new TelemetryServiceClient(context,looper,settings,loggingOptions,callbacks,listener);
			case 1:
			return new j1.b(context,looper,300,settings,callbacks,listener);
			default:
			return super.c(context,looper,settings,options,callbacks,listener);
		}
	}

		@Override
	public x0.c b(Context context,Looper looper,i4_2 settings,Object options,h_2 callbacks,i_2 listener){
		switch(this.kind){
			default: return super.b(context,looper,settings,options,callbacks,listener);
			case 3:
			options.getClass();
			throw new ClassCastException();
			case 2: {
				t1.a_2 varA=(t1.a_2)options;
				settings.getClass();
				// sessionId is added only when settings.r is non-null. The other sign-in keys get
				// fixed values, and usePromptModeForAuthCode is the only one set to true.
				Integer r=(Integer) settings.r;
				Bundle bundle=new Bundle();
				bundle.putParcelable("com.google.android.gms.signin.internal.clientRequestedAccount",null);
				if (r != null) {
					bundle.putInt("com.google.android.gms.common.internal.ClientSettings.sessionId", r);
				}
				bundle.putBoolean("com.google.android.gms.signin.internal.offlineAccessRequested",false);
				bundle.putBoolean("com.google.android.gms.signin.internal.idTokenRequested",false);
				bundle.putString("com.google.android.gms.signin.internal.serverClientId",null);
				bundle.putBoolean("com.google.android.gms.signin.internal.usePromptModeForAuthCode", true);
				bundle.putBoolean("com.google.android.gms.signin.internal.forceCodeForRefreshToken",false);
				bundle.putString("com.google.android.gms.signin.internal.hostedDomain",null);
				bundle.putString("com.google.android.gms.signin.internal.logSessionId",null);
				bundle.putBoolean("com.google.android.gms.signin.internal.waitForAccessTokenRefresh",false);
				return new u1.a_2(context,looper,settings,bundle,callbacks,listener);
			}
		}
	}
}
