/*
 * Subclasses FileProvider without changes, giving a distinct provider class name.
 */
package com.synelio.nbsmt.provider;

import android.support.v4.content.FileProvider;

public class UMFileProvider extends FileProvider {
}
