/*
 * A link in the permission screen's terms line: kind 0 opens the terms of service, any other kind
 * the privacy policy, in the browser.
 */
package helpers;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.style.ClickableSpan;
import android.view.View;

import com.valnolio.videoeditor.R;

public final class PrivacyLinkClick extends ClickableSpan {
    public final Activity activity;
    public final int kind;

    public PrivacyLinkClick(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View widget) {
        String url = activity.getString(kind == 0 ? R.string.terms_url : R.string.privacy_url);
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
