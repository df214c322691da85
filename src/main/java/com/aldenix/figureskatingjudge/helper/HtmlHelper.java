/*
 * Turns an HTML string into a Spanned, choosing the Html.fromHtml overload by the running API
 * level so that legacy mode is used where the flag exists.
 */
package com.aldenix.figureskatingjudge.helper;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;

public class HtmlHelper {

    public static Spanned fromHtml(String html){
        Spanned result;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // for 24 api and more
            result = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            // or for older api
            result = Html.fromHtml(html);
        }
        return result;
    }
}
