/*
 * Subclasses FileProvider unchanged, adding no behaviour of its own.
 */
package com.cyrorel.rent.service.view;

import android.support.v4.content.FileProvider;

public class ImagePickerProvider extends FileProvider {
}
