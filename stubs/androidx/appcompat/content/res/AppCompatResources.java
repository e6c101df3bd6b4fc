// Stand-in for androidx.appcompat.content.res.AppCompatResources (AndroidX appcompat, AAR-only): the framework Context lookups.
package androidx.appcompat.content.res;

import android.content.Context;
import android.content.res.ColorStateList;

public final class AppCompatResources {
    public static ColorStateList getColorStateList(Context context, int resId) {
        return context.getColorStateList(resId);
    }
}
