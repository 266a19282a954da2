// Stand-in for the unserved Crystal range seekbar library (com.crystal.crystalrangeseekbar), written for this app.
package com.crystal.crystalrangeseekbar.interfaces;

/**
 * Told the value of a CrystalSeekbar (a Long) when the finger leaves it.
 */
public interface OnSeekbarFinalValueListener {

    void finalValue(Number value);
}
