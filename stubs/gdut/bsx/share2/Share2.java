// Stands in for Share2 (gdut.bsx.share2, not served): shares a text or a file's content Uri
// through the system share sheet (ACTION_SEND in a chooser).
package gdut.bsx.share2;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

/**
 * Builder values are only stored; shareBySystem sends one ACTION_SEND through the chooser, with
 * the file Uri and read permission when set, else the text, and logs and returns when activity,
 * type or content is missing.
 */
public class Share2 {

    private static final String TAG = "Share2";

    private final Activity activity;
    private final String contentType;
    private final String title;
    private final Uri shareFileUri;
    private final String textContent;

    private Share2(Builder builder) {
        activity = builder.activity;
        contentType = builder.contentType;
        title = builder.title;
        shareFileUri = builder.shareFileUri;
        textContent = builder.textContent;
    }

    public void shareBySystem() {
        if (activity == null || TextUtils.isEmpty(contentType)) {
            Log.e(TAG, "activity or content type is missing");
            return;
        }
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType(contentType);
        if (shareFileUri != null) {
            share.putExtra(Intent.EXTRA_STREAM, shareFileUri);
            share.setClipData(ClipData.newRawUri("", shareFileUri));
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else if (!TextUtils.isEmpty(textContent)) {
            share.putExtra(Intent.EXTRA_TEXT, textContent);
        } else {
            Log.e(TAG, "nothing to share");
            return;
        }
        try {
            activity.startActivity(Intent.createChooser(share, title == null ? "" : title));
        } catch (ActivityNotFoundException e) {
            Log.e(TAG, "no share target", e);
        }
    }

    public static class Builder {
        private final Activity activity;
        private String contentType;
        private String title;
        private Uri shareFileUri;
        private String textContent;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setContentType(String contentType) {
            this.contentType = contentType;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setShareFileUri(Uri shareFileUri) {
            this.shareFileUri = shareFileUri;
            return this;
        }

        public Builder setTextContent(String textContent) {
            this.textContent = textContent;
            return this;
        }

        public Share2 build() {
            return new Share2(this);
        }
    }
}
