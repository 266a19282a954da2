/*
 * Receives tap and long-press events, each identified by an integer position.
 */
package com.galdator.videomusiceditor.listener;

public interface ClickListner {
    void click(int position);
    void longClick(int position);
}
