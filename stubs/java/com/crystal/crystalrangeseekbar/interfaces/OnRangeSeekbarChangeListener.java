// Stand-in for the unserved Crystal range seekbar library (com.crystal.crystalrangeseekbar), written for this app.
package com.crystal.crystalrangeseekbar.interfaces;

/**
 * Told the selected range of a CrystalRangeSeekbar; both values are Longs.
 */
public interface OnRangeSeekbarChangeListener {

    void valueChanged(Number minValue, Number maxValue);
}
