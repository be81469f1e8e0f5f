/*
 * Declares an empty public class with no fields or methods.
 */
package com.quatenor.chery.bean;

public class Mybean {
}
