/*
 * Empty package-private class with no members or behaviour of its own.
 */
package com.v.zy.mobile.activity;

class EmptyPlaceholder {
}
