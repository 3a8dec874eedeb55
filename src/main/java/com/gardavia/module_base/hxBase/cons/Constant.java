/*
 * Holds the shared Position enum with left, center and right values.
 */
package com.gardavia.module_base.hxBase.cons;

public class Constant {

    public enum Position { LEFT, CENTER, RIGHT }
}
