/* Stand-in for the rich text library's RichText: renders an HTML string into a TextView (through
 * Html.fromHtml). Images are not fetched; initCacheDir only prepares the cache folder. */
package com.zzhoujay.richtext;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import java.io.File;

public class RichText {

    private static File sCacheDir;

    private final String source;

    private RichText(String source) {
        this.source = source;
    }

    /** Uses a "richText" folder in the app's cache directory. */
    public static void initCacheDir(Context context) {
        if (sCacheDir != null || context == null) {
            return;
        }
        File dir = new File(context.getCacheDir(), "richText");
        if (dir.isDirectory() || dir.mkdirs()) {
            sCacheDir = dir;
        }
    }

    public static Builder from(String source) {
        return new Builder(source == null ? "" : source);
    }

    @SuppressWarnings("deprecation")
    private Spanned render() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY);
        }
        return Html.fromHtml(source);
    }

    public static final class Builder {
        private final String source;

        private Builder(String source) {
            this.source = source;
        }

        /** Ties image loading to an owner object; nothing to tie here, as no images are fetched. */
        public Builder bind(Object tag) {
            return this;
        }

        /** Border around images; no effect, as no images are fetched. */
        public Builder showBorder(boolean showBorder) {
            return this;
        }

        /** Image size; no effect, as no images are fetched. */
        public Builder size(int width, int height) {
            return this;
        }

        public RichText into(TextView textView) {
            RichText richText = new RichText(source);
            textView.setText(richText.render());
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            return richText;
        }
    }
}
