/*
 * The views of a DialogBuilder's layout, reached by id from a ViewConvertListener.
 */
package holders;

import android.view.View;
import android.widget.TextView;

public class DialogViewHolder {
    public final View convertView;

    public DialogViewHolder(View convertView) {
        this.convertView = convertView;
    }

    public void setText(int viewId, CharSequence text) {
        ((TextView) convertView.findViewById(viewId)).setText(text);
    }

    public void setOnClickListener(int viewId, View.OnClickListener listener) {
        convertView.findViewById(viewId).setOnClickListener(listener);
    }
}
