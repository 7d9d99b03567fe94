/*
 * Runs one of several deferred tasks on a stored target, chosen by an integer tag when the
 * Callable is built. Tags 0 to 5 forward to platform or library helpers and return their result
 * unchanged. Tags 6 to 17, and every other value, read a raw JSON resource through the target's
 * activity, walk its categories array and return an ArrayList of CatItem objects in array order.
 * The target is stored as Object and cast per tag, so a tag paired with the wrong target type
 * throws ClassCastException from call.
 */
package androidx.webkit.internal;

import android.content.Context;

import androidx.work.impl.utils.IdGenerator;

import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.remoteconfig.internal.ConfigStorageClient;
import com.valnolio.music.online.categories.CatItem;
import com.valnolio.videoeditor.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.tabs.BeatsFragment;
import app.tabs.BirthdayFragment;
import app.tabs.BlueFragment;
import app.tabs.ChildrenFragment;
import app.tabs.DynamicFragment;
import app.tabs.EpicFragment;
import app.tabs.FestivalFragment;
import app.tabs.GeneralFragment;
import app.tabs.HappyFragment;
import app.tabs.LoveFragment;
import app.tabs.SoftFragment;
import app.tabs.TravelFragment;
import app.tabs.VlogFragment;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewRendererBoundaryInterface;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Both fields are final, so one instance always runs the same branch; a different task needs a new
 * instance.
 */
public final class MusicCategoryLoader implements Callable {
    // Selects the task to run on the target object.
    public final int kind;
    /**
     * Object the chosen branch casts and works on: a boundary interface, a generator, a client, or
     * a fragment or source whose activity supplies the resources.
     */
    public final Object target;

    /**
     * Arguments come as target then tag; the JSON branches call getActivity only when call runs,
     * so the target's state at that moment decides which activity is used.
     */
    public MusicCategoryLoader(Object target, int type) {
        this.kind = type;
        this.target = target;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws IOException, JSONException {
        switch (this.kind) {
            // Cases 0 to 2 wrap or ask the target, cases 3 and 4 pass it to a static helper of the
            // matching class and return its result; case 5 calls read on the target itself.
            case 0:
                return new JavaScriptReplyProxyImpl((JsReplyProxyBoundaryInterface) this.target);
            case 1:
                return new WebViewRenderProcessImpl((WebViewRendererBoundaryInterface) this.target);
            case 2:
                return ((IdGenerator) this.target).nextAlarmManagerId();
            case 3:
                return CrashlyticsCore.b((CrashlyticsCore) this.target);
            case 4:
                return FirebaseInstallations.a((FirebaseInstallations) this.target);
            case 5:
                return ((ConfigStorageClient) this.target).read();
            // The remaining cases load a bundled JSON list of music items for one category tab.
            case 6: {
                // The activity is looked up at call time; it is the Context whose resources hold
                // the beats JSON.
                Context activity = ((BeatsFragment) this.target).getActivity();
                // Declared outside the try so that the parsed object is visible to the loop below.
                JSONObject root = null;
                try {
                    InputStream stream = activity.getResources().openRawResource(R.raw.beats);
                    // The buffer length is taken from available() before reading and one read call
                    // fills it; for example, a report of 2048 bytes gives a 2048-byte array.
                    byte[] bytes = new byte[stream.available()];
                    stream.read(bytes);
                    // The stream is closed before parsing starts, so the resource is released even
                    // when the JSON text is rejected.
                    stream.close();
                    // The bytes are decoded as UTF-8, and the whole text must form a single JSON
                    // object.
                    root = new JSONObject(new String(bytes, "UTF-8"));
                } catch (Exception ex) {
                    // A failed read or parse leaves call with its own exception, which the load's
                    // error consumer receives.
                    throw ex;
                }
                // The object must hold a categories array; if that key is missing or is not an
                // array, getJSONArray throws JSONException out of call.
                JSONArray categories = root.getJSONArray("categories");
                ArrayList items = new ArrayList();
                // Entries are visited in array order, so the list keeps the file's order; an empty
                // array yields an empty list.
                for (int i = 0; i < categories.length(); i++) {
                    JSONObject entry = categories.getJSONObject(i);
                    String name = entry.getString("name");
                    String copyright = entry.getString("copyright");
                    String category = entry.getString("category");
                    items.add(new CatItem(name, copyright, category, entry.getString("path"), entry.getString("size")));
                }
                // The untyped ArrayList of CatItem becomes the Callable's result.
                return items;
            }
            case 7: {
                // The load matches the beats branch, but the target is cast to BirthdayFragment
                // and the birthday raw resource is read; a target of another type throws
                // ClassCastException before any file is opened.
                Context activity = ((BirthdayFragment) this.target).getActivity();
                JSONObject root = null;
                try {
                    InputStream stream = activity.getResources().openRawResource(R.raw.birthday);
                    byte[] bytes = new byte[stream.available()];
                    stream.read(bytes);
                    stream.close();
                    root = new JSONObject(new String(bytes, "UTF-8"));
                } catch (Exception ex) {
                    throw ex;
                }
                JSONArray categories = root.getJSONArray("categories");
                ArrayList items = new ArrayList();
                for (int i = 0; i < categories.length(); i++) {
                    JSONObject entry = categories.getJSONObject(i);
                    String name = entry.getString("name");
                    String copyright = entry.getString("copyright");
                    String category = entry.getString("category");
                    items.add(new CatItem(name, copyright, category, entry.getString("path"), entry.getString("size")));
                }
                return items;
            }
            case 8: {
                Context activity = ((BlueFragment) this.target).getActivity();
                JSONObject root = null;
                try {
                    // Only the resource differs from the branches above: the blue raw file, opened
                    // through BlueFragment's activity, feeds the same categories loop.
                    InputStream stream = activity.getResources().openRawResource(R.raw.blue);
                    byte[] bytes = new byte[stream.available()];
                    stream.read(bytes);
                    stream.close();
                    root = new JSONObject(new String(bytes, "UTF-8"));
                } catch (Exception ex) {
                    throw ex;
                }
                // All category files are read with the same key names, so each JSON file must
                // share that schema.
                JSONArray categories = root.getJSONArray("categories");
                ArrayList items = new ArrayList();
                for (int i = 0; i < categories.length(); i++) {
                    JSONObject entry = categories.getJSONObject(i);
                    String name = entry.getString("name");
                    String copyright = entry.getString("copyright");
                    String category = entry.getString("category");
                    items.add(new CatItem(name, copyright, category, entry.getString("path"), entry.getString("size")));
                }
                return items;
            }
            case 9: {
                // ChildrenFragment supplies the activity here; the children resource is read fully
                // into memory before parsing, so its size sets the length of the byte array.
                Context activity = ((ChildrenFragment) this.target).getActivity();
                JSONObject root = null;
                try {
                    InputStream stream = activity.getResources().openRawResource(R.raw.children);
                    byte[] bytes = new byte[stream.available()];
                    stream.read(bytes);
                    stream.close();
                    root = new JSONObject(new String(bytes, "UTF-8"));
                } catch (Exception ex) {
                    throw ex;
                }
                JSONArray categories = root.getJSONArray("categories");
                ArrayList items = new ArrayList();
                for (int i = 0; i < categories.length(); i++) {
                    JSONObject entry = categories.getJSONObject(i);
                    String name = entry.getString("name");
                    String copyright = entry.getString("copyright");
                    String category = entry.getString("category");
                    items.add(new CatItem(name, copyright, category, entry.getString("path"), entry.getString("size")));
                }
                return items;
            }
            case 10: {
                Context activity = ((DynamicFragment) this.target).getActivity();
                JSONObject root = null;
                try {
                    // The dynamic resource is read; as in every branch, the getString calls run in
                    // source order, name first, so a missing name is reported before a missing
                    // size.
                    InputStream stream = activity.getResources().openRawResource(R.raw.dynamic);
                    byte[] bytes = new byte[stream.available()];
                    stream.read(bytes);
                    stream.close();
                    root = new JSONObject(new String(bytes, "UTF-8"));
                } catch (Exception ex) {
                    throw ex;
                }
                JSONArray categories = root.getJSONArray("categories");
                ArrayList items = new ArrayList();
                for (int i = 0; i < categories.length(); i++) {
                    JSONObject entry = categories.getJSONObject(i);
                    String name = entry.getString("name");
                    String copyright = entry.getString("copyright");
                    String category = entry.getString("category");
                    items.add(new CatItem(name, copyright, category, entry.getString("path"), entry.getString("size")));
                }
                return items;
            }
            case 11: {
                Context activity = ((EpicFragment) this.target).getActivity();
                JSONObject root = null;
                try {
                    // EpicFragment's activity opens the epic resource; each call builds a new
                    // list, so calling again parses the file again.
                    InputStream stream = activity.getResources().openRawResource(R.raw.epic);
                    byte[] bytes = new byte[stream.available()];
                    stream.read(bytes);
                    stream.close();
                    root = new JSONObject(new String(bytes, "UTF-8"));
                } catch (Exception ex) {
                    throw ex;
                }
                JSONArray categories = root.getJSONArray("categories");
                ArrayList items = new ArrayList();
                for (int i = 0; i < categories.length(); i++) {
                    JSONObject entry = categories.getJSONObject(i);
                    String name = entry.getString("name");
                    String copyright = entry.getString("copyright");
                    String category = entry.getString("category");
                    items.add(new CatItem(name, copyright, category, entry.getString("path"), entry.getString("size")));
                }
                return items;
            }
            case 12: {
                Context activity = ((FestivalFragment) this.target).getActivity();
                JSONObject root = null;
                try {
                    // The festival resource follows the same path: read, decode as UTF-8, parse,
                    // then map each categories entry to a CatItem.
                    InputStream stream = activity.getResources().openRawResource(R.raw.festival);
                    byte[] bytes = new byte[stream.available()];
                    stream.read(bytes);
                    stream.close();
                    root = new JSONObject(new String(bytes, "UTF-8"));
                } catch (Exception ex) {
                    throw ex;
                }
                JSONArray categories = root.getJSONArray("categories");
                ArrayList items = new ArrayList();
                for (int i = 0; i < categories.length(); i++) {
                    JSONObject entry = categories.getJSONObject(i);
                    String name = entry.getString("name");
                    String copyright = entry.getString("copyright");
                    String category = entry.getString("category");
                    items.add(new CatItem(name, copyright, category, entry.getString("path"), entry.getString("size")));
                }
                return items;
            }
            case 13: {
                Context activity = ((GeneralFragment) this.target).getActivity();
                JSONObject root = null;
                try {
                    // GeneralFragment reads generalmusic, the one branch whose resource name does
                    // not simply repeat its target's prefix.
                    InputStream stream = activity.getResources().openRawResource(R.raw.generalmusic);
                    byte[] bytes = new byte[stream.available()];
                    stream.read(bytes);
                    stream.close();
                    root = new JSONObject(new String(bytes, "UTF-8"));
                } catch (Exception ex) {
                    throw ex;
                }
                JSONArray categories = root.getJSONArray("categories");
                ArrayList items = new ArrayList();
                for (int i = 0; i < categories.length(); i++) {
                    JSONObject entry = categories.getJSONObject(i);
                    String name = entry.getString("name");
                    String copyright = entry.getString("copyright");
                    String category = entry.getString("category");
                    items.add(new CatItem(name, copyright, category, entry.getString("path"), entry.getString("size")));
                }
                return items;
            }
            case 14: {
                Context activity = ((HappyFragment) this.target).getActivity();
                JSONObject root = null;
                try {
                    // HappyFragment maps to the happy resource; for example, a file with three
                    // category entries returns a list of three CatItem objects in that order.
                    InputStream stream = activity.getResources().openRawResource(R.raw.happy);
                    byte[] bytes = new byte[stream.available()];
                    stream.read(bytes);
                    stream.close();
                    root = new JSONObject(new String(bytes, "UTF-8"));
                } catch (Exception ex) {
                    throw ex;
                }
                JSONArray categories = root.getJSONArray("categories");
                ArrayList items = new ArrayList();
                for (int i = 0; i < categories.length(); i++) {
                    JSONObject entry = categories.getJSONObject(i);
                    String name = entry.getString("name");
                    String copyright = entry.getString("copyright");
                    String category = entry.getString("category");
                    items.add(new CatItem(name, copyright, category, entry.getString("path"), entry.getString("size")));
                }
                return items;
            }
            case 15: {
                Context activity = ((LoveFragment) this.target).getActivity();
                JSONObject root = null;
                try {
                    // LoveFragment's activity opens the love resource, which is parsed and mapped
                    // exactly as in the branches above.
                    InputStream stream = activity.getResources().openRawResource(R.raw.love);
                    byte[] bytes = new byte[stream.available()];
                    stream.read(bytes);
                    stream.close();
                    root = new JSONObject(new String(bytes, "UTF-8"));
                } catch (Exception ex) {
                    throw ex;
                }
                JSONArray categories = root.getJSONArray("categories");
                ArrayList items = new ArrayList();
                for (int i = 0; i < categories.length(); i++) {
                    JSONObject entry = categories.getJSONObject(i);
                    String name = entry.getString("name");
                    String copyright = entry.getString("copyright");
                    String category = entry.getString("category");
                    items.add(new CatItem(name, copyright, category, entry.getString("path"), entry.getString("size")));
                }
                return items;
            }
            case 16: {
                // From here the targets are SoftFragment, TravelFragment and VlogFragment; this one
                // reads the soft resource.
                Context activity = ((SoftFragment) this.target).getActivity();
                JSONObject root = null;
                try {
                    InputStream stream = activity.getResources().openRawResource(R.raw.soft);
                    byte[] bytes = new byte[stream.available()];
                    stream.read(bytes);
                    stream.close();
                    root = new JSONObject(new String(bytes, "UTF-8"));
                } catch (Exception ex) {
                    throw ex;
                }
                JSONArray categories = root.getJSONArray("categories");
                ArrayList items = new ArrayList();
                for (int i = 0; i < categories.length(); i++) {
                    JSONObject entry = categories.getJSONObject(i);
                    String name = entry.getString("name");
                    String copyright = entry.getString("copyright");
                    String category = entry.getString("category");
                    items.add(new CatItem(name, copyright, category, entry.getString("path"), entry.getString("size")));
                }
                return items;
            }
            case 17: {
                Context activity = ((TravelFragment) this.target).getActivity();
                JSONObject root = null;
                try {
                    // TravelFragment reads the travel resource through the same loop.
                    InputStream stream = activity.getResources().openRawResource(R.raw.travel);
                    byte[] bytes = new byte[stream.available()];
                    stream.read(bytes);
                    stream.close();
                    root = new JSONObject(new String(bytes, "UTF-8"));
                } catch (Exception ex) {
                    throw ex;
                }
                JSONArray categories = root.getJSONArray("categories");
                ArrayList items = new ArrayList();
                for (int i = 0; i < categories.length(); i++) {
                    JSONObject entry = categories.getJSONObject(i);
                    String name = entry.getString("name");
                    String copyright = entry.getString("copyright");
                    String category = entry.getString("category");
                    items.add(new CatItem(name, copyright, category, entry.getString("path"), entry.getString("size")));
                }
                return items;
            }
            // Every tag not matched above, including negative values and 18 or higher, lands here,
            // casts the target to VlogFragment and reads the vlog resource.
            default: {
                Context activity = ((VlogFragment) this.target).getActivity();
                JSONObject root = null;
                try {
                    InputStream stream = activity.getResources().openRawResource(R.raw.vlog);
                    byte[] bytes = new byte[stream.available()];
                    stream.read(bytes);
                    stream.close();
                    root = new JSONObject(new String(bytes, "UTF-8"));
                } catch (Exception ex) {
                    throw ex;
                }
                JSONArray categories = root.getJSONArray("categories");
                ArrayList items = new ArrayList();
                for (int i = 0; i < categories.length(); i++) {
                    JSONObject entry = categories.getJSONObject(i);
                    String name = entry.getString("name");
                    String copyright = entry.getString("copyright");
                    String category = entry.getString("category");
                    items.add(new CatItem(name, copyright, category, entry.getString("path"), entry.getString("size")));
                }
                return items;
            }
        }
    }
}
