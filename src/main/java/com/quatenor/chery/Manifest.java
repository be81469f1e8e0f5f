/*
 * Defines a custom permission name as a string constant inside a nested permission class.
 */
package com.quatenor.chery;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.quatenor.chery.permission.JPUSH_MESSAGE";
  }
}
