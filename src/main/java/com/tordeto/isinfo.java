/*
 * Declares an empty public class isinfo, with no fields or methods.
 */
package com.tordeto;

public class isinfo {
}
