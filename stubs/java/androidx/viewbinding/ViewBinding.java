// Stand-in for the unserved androidx view binding library, written for this app's generated
// VideoViewControllerBinding.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {

    View getRoot();
}
