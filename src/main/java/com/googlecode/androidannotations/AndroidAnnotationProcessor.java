/*
 * Re-exposes the internal annotation processor under this package name without adding any
 * behaviour.
 */
package com.googlecode.androidannotations;

public class AndroidAnnotationProcessor extends org.androidannotations.internal.AndroidAnnotationProcessor {
}
