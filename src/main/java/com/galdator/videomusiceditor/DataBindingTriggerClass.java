/*
 * An empty public class with no fields or methods, with its unused warning suppressed.
 */
package com.galdator.videomusiceditor;

@SuppressWarnings("unused")
public class DataBindingTriggerClass {
}
