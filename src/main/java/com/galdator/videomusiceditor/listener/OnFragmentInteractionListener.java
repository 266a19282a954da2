/*
 * Single-method callback that hands a Uri to whoever implements it.
 */
package com.galdator.videomusiceditor.listener;

import android.net.Uri;

public interface OnFragmentInteractionListener {
    void onFragmentInteraction(Uri uri);
}
