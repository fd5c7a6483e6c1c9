/*
 * Declares an empty public class isrun, with no fields or methods.
 */
package com.tordeto;

public class isrun {
}
