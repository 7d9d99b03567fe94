/*
 * Bundles several unrelated callbacks behind one class, and the int type picks how each call
 * behaves. The static block builds one shared constant per type, and each interface method
 * switches on that type. select compares two version numbers fetched through the VersionSource it
 * is given, zza() reads one flag value chosen by type, and zza(Object) turns an IBinder into an
 * interface proxy chosen by type. The remaining overrides return fixed values, and loadImage wraps
 * Glide.
 */
package app.helpers;

import android.content.Context;
import android.net.Uri;
import android.os.IBinder;
import android.os.IInterface;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.android.gms.ads.internal.client.zzbu;
import com.google.android.gms.ads.internal.client.zzdc;
import com.google.android.gms.ads.internal.client.zzdx;
import com.google.android.gms.ads.internal.util.client.zzq;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.internal.ads.ik;
import com.google.android.gms.internal.ads.jk;
import com.google.android.gms.internal.ads.kk;
import com.google.android.gms.internal.ads.sr;
import com.google.android.gms.internal.ads.tr;
import com.google.android.gms.internal.ads.ur;
import com.google.android.gms.internal.measurement.a7_2;
import com.google.android.gms.internal.measurement.e7_2;
import com.google.android.gms.internal.measurement.f7_2;
import com.google.android.gms.internal.measurement.g7_2;
import com.google.android.gms.internal.measurement.g9;
import com.google.android.gms.internal.measurement.h9;
import com.google.android.gms.internal.measurement.i9;
import com.google.android.gms.internal.measurement.t7;
import com.google.android.gms.internal.measurement.u7;
import com.google.android.gms.internal.measurement.v6_2;
import com.google.android.gms.internal.measurement.v7;
import com.google.android.gms.internal.measurement.w6_2;
import com.google.android.gms.internal.measurement.x6_2;
import com.google.android.gms.internal.measurement.y6;

import java.util.List;

import consent.ConsentDefaults;
import consent.InstanceFactory;
import flags.FlagLookup;
import flags.FlagRegistry;
import flags.FlagSupplier;
import versions.VersionSelector;
import versions.VersionSource;
import versions.VersionUtils;

/**
 * One object serves every interface, and the result of a call depends on type, so a caller must
 * hold the instance whose type selects the branch it wants.
 */
public final class ServiceFactory implements zzq, VersionSource, VersionSelector, InstanceFactory, RewardItem, FlagSupplier, FlagLookup {

    public static final ServiceFactory TYPE_2;
    public static final ServiceFactory TYPE_3;
    public static final ServiceFactory TYPE_4;
    public static final ServiceFactory TYPE_5;
    public static final ServiceFactory TYPE_6;
    public static final ServiceFactory TYPE_13;
    public static final ServiceFactory TYPE_14;
    public static final ServiceFactory TYPE_15;
    public static final ServiceFactory TYPE_16;
    public static final ServiceFactory TYPE_17;
    public static final ServiceFactory TYPE_18;
    public static final ServiceFactory TYPE_19;
    public static final ServiceFactory TYPE_20;
    public static final ServiceFactory TYPE_21;
    public static final ServiceFactory TYPE_22;
    public static final ServiceFactory TYPE_23;
    public static final ServiceFactory TYPE_24;
    public static final ServiceFactory TYPE_25;
    public static final ServiceFactory TYPE_26;
    public static final ServiceFactory TYPE_27;
    public static final ServiceFactory TYPE_28;
    public static final ServiceFactory TYPE_29;
    /**
     * Set only in the constructor and read by every switch here; a value without its own case
     * falls into the default branch of each switch.
     */
    public final int type;
    /**
     * Created lazily by getInstance with type 0, which no case names, so this instance always
     * takes each default branch.
     */
    public static ServiceFactory instance;


    static {
      TYPE_2 =  new ServiceFactory(2);
      TYPE_3= new ServiceFactory(3);
      TYPE_4= new ServiceFactory(4);
      TYPE_5= new ServiceFactory(5);
      TYPE_6= new ServiceFactory(6);
      TYPE_13= new ServiceFactory(13);
      TYPE_14= new ServiceFactory(14);
      TYPE_15= new ServiceFactory(15);
      TYPE_16= new ServiceFactory(16);
      TYPE_17= new ServiceFactory(17);
      TYPE_18= new ServiceFactory(18);
      TYPE_19= new ServiceFactory(19);
      TYPE_20= new ServiceFactory(20);
      TYPE_21= new ServiceFactory(21);
      TYPE_22= new ServiceFactory(22);
      TYPE_23= new ServiceFactory(23);
      TYPE_24= new ServiceFactory(24);
      TYPE_25= new ServiceFactory(25);
      TYPE_26= new ServiceFactory(26);
      TYPE_27= new ServiceFactory(27);
      TYPE_28= new ServiceFactory(28);
      TYPE_29= new ServiceFactory(29) ;
    }

    public ServiceFactory(int type) {
        this.type = type;
    }


    /**
     * The unlocked null check skips locking once the instance exists. The second check inside the
     * lock stops two threads that both saw null from each creating an instance.
     */
    public static ServiceFactory getInstance() {
        if (instance == null) {
            synchronized (ServiceFactory.class) {
                if (instance == null) {
                    instance = new ServiceFactory(0);
                }
            }
        }
        return instance;
    }


        /**
         * Builds an e from two version numbers read through source, so callers can plug in any
         * VersionSource; this object's own readVersion and queryVersion are used only when it is
         * itself passed as source.
         */
        @Override
    public final com.google.android.gms.internal.ads.e select(Context context, String str, VersionSource source) {
        switch (this.type) {
            // Type 8 queries the second number only when the first read returned 0, and sets c to
            // 1 if that query is non-zero. Any non-zero first value sets c to -1. When both are 0,
            // c keeps whatever e's constructor left.
            case 8:
                com.google.android.gms.internal.ads.e result = new com.google.android.gms.internal.ads.e();
                result.a = source.readVersion(context, str);
                if (result.a == 0) {
                    result.b = source.queryVersion(context, str, true);
                    if (result.b != 0) {
                        result.c = 1;
                    }
                } else {
                    result.c = -1;
                }
                return result;
            default:
                com.google.android.gms.internal.ads.e selection = new com.google.android.gms.internal.ads.e();
                selection.a = source.readVersion(context, str);
                // The flag passed to queryVersion is false when the first read found a non-zero
                // value and true when it returned 0.
                if (selection.a != 0) {
                    selection.b = source.queryVersion(context, str, false);
                } else {
                    selection.b = source.queryVersion(context, str, true);
                }
                // 0 when neither version is present, -1 when the first is not lower, 1 otherwise
                if (selection.a == 0 && selection.b == 0) {
                    selection.c = 0;
                    return selection;
                } else if (selection.a >= selection.b) {
                    selection.c = -1;
                    return selection;
                } else {
                    selection.c = 1;
                    return selection;
                }
        }


    }

    @Override
    public int queryVersion(Context context, String str, boolean z) {
        // Passes straight through to VersionUtils, so this object can itself serve as the
        // VersionSource handed to select.
        return VersionUtils.queryVersion(context, str, z);
    }

    @Override
    public int readVersion(Context context, String str) {
        return VersionUtils.readVersion(context, str);
    }

    /**
     * Loads the image at the Uri into view with a cross-fade; Glide.with(context) ties the request
     * to that context's lifecycle.
     */
    public void loadImage(Context context, Uri image, ImageView view) {
        Glide.with(context).load(image).
                transition(DrawableTransitionOptions.withCrossFade()).into(view);
    }

    /**
     * Fixed answers: an empty type string and an amount of 1, whatever the instance's type.
     */
    @Override
    public String getType() {
        return "";
    }

    @Override
    public int getAmount() {
        return 1;
    }

    /**
     * Returns null for every pair of arguments, so a FlagLookup backed by this object never finds
     * a value.
     */
    @Override
    public String lookup(String str, String str2) {
        return null;
    }

    /**
     * Returns one setting picked by type. Type 10 gives a new ConsentDefaults, and each other case
     * reads one static flag holder and returns its value. Types with no case, including 29 and the
     * getInstance instance's 0, fall to the default branch, which reads a7_2.Q.
     */
    @Override
    public Object zza() {
        switch (this.type) {
            case 10:
                return new ConsentDefaults();
            case 14: {
                ((g7_2) (f7_2) e7_2.e.b.get()).getClass();
                // The cast and unboxing throw NullPointerException if b() yields null; otherwise
                // the value is boxed again into a new Boolean.
                boolean booleanValue = (Boolean) g7_2.b.b();
                return new Boolean(booleanValue);
            }
            case 15: {
                ((v7) (u7) t7.e.b.get()).getClass();
                boolean booleanValue = (Boolean) v7.a.b();
                return new Boolean(booleanValue);
            }
            case 16: {
                List allFlags = FlagRegistry.flags;
                ((a7_2) y6.e.get()).getClass();
                Long value = (Long) a7_2.b.b();
                // value.getClass() throws NullPointerException when the flag is null, so the Long
                // and Boolean branches that make this call never return null.
                value.getClass();
                return value;
            }
            case 17: {
                List allFlags = FlagRegistry.flags;
                ((i9) (h9) g9.e.b.get()).getClass();
                Boolean enabled = (Boolean) i9.a.b();
                enabled.getClass();
                return enabled;
            }
            case 18: {
                List allFlags = FlagRegistry.flags;
                ((a7_2) y6.e.get()).getClass();
                // The String branches return whatever b() yields, null included, with no null
                // check.
                return (String) a7_2.e.b();
            }
            case 19: {
                List allFlags = FlagRegistry.flags;
                ((x6_2) (w6_2) v6_2.e.b.get()).getClass();
                Boolean enabled = (Boolean) x6_2.a.b();
                enabled.getClass();
                return enabled;
            }
            case 20: {
                List allFlags = FlagRegistry.flags;
                ((a7_2) y6.e.get()).getClass();
                // The Long is narrowed to int, and values outside the int range wrap; for example,
                // 4294967297L becomes 1. A null Long throws NullPointerException on unboxing.
                return (int) ((Long) a7_2.o0.b()).longValue();
            }
            case 21: {
                List allFlags = FlagRegistry.flags;
                ((a7_2) y6.e.get()).getClass();
                return (int) ((Long) a7_2.q0.b()).longValue();
            }
            case 22: {
                List allFlags = FlagRegistry.flags;
                ((a7_2) y6.e.get()).getClass();
                return (String) a7_2.u0.b();
            }
            case 23: {
                List allFlags = FlagRegistry.flags;
                ((a7_2) y6.e.get()).getClass();
                return (String) a7_2.M.b();
            }
            case 24: {
                List allFlags = FlagRegistry.flags;
                ((a7_2) y6.e.get()).getClass();
                Long value = (Long) a7_2.T.b();
                value.getClass();
                return value;
            }
            case 25: {
                List allFlags = FlagRegistry.flags;
                ((a7_2) y6.e.get()).getClass();
                Long value = (Long) a7_2.U.b();
                value.getClass();
                return value;
            }
            case 26: {
                List allFlags = FlagRegistry.flags;
                ((a7_2) y6.e.get()).getClass();
                Long value = (Long) a7_2.L.b();
                value.getClass();
                return value;
            }
            case 27: {
                List allFlags = FlagRegistry.flags;
                ((a7_2) y6.e.get()).getClass();
                return (int) ((Long) a7_2.P.b()).longValue();
            }
            case 28: {
                List allFlags = FlagRegistry.flags;
                ((a7_2) y6.e.get()).getClass();
                Long value = (Long) a7_2.S.b();
                value.getClass();
                return value;
            }
            // Also covers type 29 and every type without a case of its own.
            default: {
                List allFlags = FlagRegistry.flags;
                ((a7_2) y6.e.get()).getClass();
                Long value = (Long) a7_2.Q.b();
                value.getClass();
                return value;
            }
        }


    }

    /**
     * Turns an IBinder into a typed interface for the descriptor tied to type. A null binder gives
     * null. A local object that already has the expected type is returned as is; otherwise a new
     * proxy wraps the binder. A non-null obj that is not an IBinder throws ClassCastException.
     */
    @Override
    public Object zza(Object obj) {

        switch (type) {
            case 2: {
                IBinder iBinder = (IBinder) obj;
                if (iBinder == null) {
                    return null;
                }
                // queryLocalInterface returns the in-process implementation when the binder lives
                // in this process and null for a remote one; null fails the instanceof test, so a
                // proxy is built.
                IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IOutOfContextTesterCreator");
                if (queryLocalInterface instanceof zzdx) {
                    return (zzdx) queryLocalInterface;
                }
                return new zzdx(iBinder, "com.google.android.gms.ads.internal.client.IOutOfContextTesterCreator");
            }
            case 3: {
                IBinder iBinder = (IBinder) obj;
                // reading the static field initializes tr
                int classInit = tr.b;
                // The static read above runs before this null check, so tr is initialized even
                // when the binder is null.
                if (iBinder == null) {
                    return null;
                }
                IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.offline.IOfflineUtilsCreator");
                if (queryLocalInterface instanceof ur) {
                    return (ur) queryLocalInterface;
                }
                return new sr(iBinder, "com.google.android.gms.ads.internal.offline.IOfflineUtilsCreator");
            }
            case 4: {
                IBinder iBinder = (IBinder) obj;
                if (iBinder == null) {
                    return null;
                }
                IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAdLoaderBuilderCreator");
                if (queryLocalInterface instanceof zzbu) {
                    return (zzbu) queryLocalInterface;
                }
                return new zzbu(iBinder);
            }
            case 5: {
                IBinder iBinder = (IBinder) obj;
                if (iBinder == null) {
                    return null;
                }
                IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IMobileAdsSettingManagerCreator");
                if (queryLocalInterface instanceof zzdc) {
                    return (zzdc) queryLocalInterface;
                }
                return new zzdc(iBinder);
            }
            // Handles type 6 and every other type without its own case; jk is initialized before
            // the null check, as tr is in type 3.
            default: {
                IBinder iBinder = (IBinder) obj;
                // reading the static field initializes jk
                int classInit = jk.b;
                if (iBinder == null) {
                    return null;
                }
                IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeAdViewHolderDelegateCreator");
                if (queryLocalInterface instanceof kk) {
                    return (kk) queryLocalInterface;
                }
                return new ik(iBinder);
            }
        }
    }
}
