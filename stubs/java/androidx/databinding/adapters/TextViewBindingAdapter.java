// Stand-in for the unserved androidx data-binding adapters, written for this app's generated
// binding classes: the android:text setter.
package androidx.databinding.adapters;

import android.widget.TextView;

public class TextViewBindingAdapter {

    public static void setText(TextView view, CharSequence text) {
        view.setText(text);
    }
}
