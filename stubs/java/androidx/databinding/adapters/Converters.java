// Stand-in for the unserved androidx data-binding adapters, written for this app's generated
// binding classes: a color int used where a Drawable is expected.
package androidx.databinding.adapters;

import android.graphics.drawable.ColorDrawable;

public class Converters {

    public static ColorDrawable convertColorToDrawable(int color) {
        return new ColorDrawable(color);
    }
}
