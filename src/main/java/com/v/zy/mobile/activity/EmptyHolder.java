/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.v.zy.mobile.activity;

class EmptyHolder {
}
